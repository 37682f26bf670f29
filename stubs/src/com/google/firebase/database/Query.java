// Stands in for Firebase Realtime Database's Query (firebase-database): a location, optionally
// narrowed to the children whose value at a child path equals a given value.
package com.google.firebase.database;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, Object equalTo) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String path) {
        return new Query(database, this.path, path, null);
    }

    public Query equalTo(boolean value) {
        return new Query(database, path, orderByChild, value);
    }

    /** Every value is kept in memory, so there is nothing more to keep synced. */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The data at this location (a copy), narrowed by the child filter when one is set. */
    Object currentValue() {
        Object value = database.read(path);
        // Without equalTo the children stay in key order; Firebase orders them by the value at
        // orderByChild.
        if (equalTo == null || !(value instanceof Map)) {
            return value;
        }
        Map<String, Object> matching = new TreeMap<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
            Object field = child.getValue();
            for (String part : orderByChild.split("/")) {
                field = field instanceof Map ? ((Map<?, ?>) field).get(part) : null;
            }
            if (equalTo.equals(field)) {
                matching.put(child.getKey(), child.getValue());
            }
        }
        return matching.isEmpty() ? null : matching;
    }
}
