// Stand-in for the Firebase Realtime Database SDK and its server: data kept in memory, in the process.
package com.google.firebase.database;

public class DatabaseError {
}
