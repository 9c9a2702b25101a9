// Stand-in for the Firebase Realtime Database SDK and its server, in memory.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) return valueType.cast(value);
        throw new DatabaseException("Failed to convert " + value + " to " + valueType.getName());
    }
}
