// Stand-in for the Firebase Realtime Database SDK and its server, in memory.
package com.google.firebase.database;

public class DatabaseError {
}
