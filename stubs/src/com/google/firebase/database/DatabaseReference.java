// Stands in for Firebase Realtime Database's DatabaseReference (firebase-database): a location in
// the in-memory tree of FirebaseDatabase. Writes complete at once and return finished Tasks.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class DatabaseReference extends Query {
    /** Push keys grow with time, so children added later sort after earlier ones. */
    private static final AtomicLong PUSH_IDS = new AtomicLong(System.currentTimeMillis() * 1000);

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.parsePath(pathString));
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        // The key is '-' and 19 digits, unlike Firebase's 20-character push ids; both sort by
        // time.
        return child(String.format("-%019d", PUSH_IDS.incrementAndGet()));
    }

    public String getKey() {
        return key();
    }

    /** A bean or map is stored as a map of its values; null removes the location. */
    public Task<Void> setValue(Object value) {
        database.write(path, FirebaseDatabase.toTree(value));
        return done();
    }

    /** Sets the child named by each key; the other children stay as they are. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        database.update(path, update);
        return done();
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
        completion.setResult(null);
        return completion.getTask();
    }
}
