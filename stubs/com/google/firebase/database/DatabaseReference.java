// Stand-in for the Firebase Realtime Database SDK and its server, in memory.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static final Map<String, List<ValueEventListener>> LISTENERS = new HashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    public void setValue(Object value) {
        if (value == null) VALUES.remove(path); else VALUES.put(path, value);
        // Listeners run synchronously and only on this exact path, while the real SDK delivers
        // events asynchronously and also to ancestor paths.
        for (ValueEventListener listener : listeners()) listener.onDataChange(new DataSnapshot(value));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners().add(listener);
        listener.onDataChange(new DataSnapshot(VALUES.get(path)));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners().remove(listener);
    }

    private List<ValueEventListener> listeners() {
        return LISTENERS.computeIfAbsent(path, p -> new ArrayList<>());
    }
}
