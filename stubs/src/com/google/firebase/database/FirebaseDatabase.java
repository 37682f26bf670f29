// Stands in for Firebase Realtime Database (firebase-database): one in-memory JSON tree per
// FirebaseApp, seeded when first used from the app's *.json assets (each one a JSON export of the
// database root). Listeners are called on the writing thread, with the current value when they
// are added and again whenever the data they watch changes.
package com.google.firebase.database;

import android.content.res.AssetManager;

import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class FirebaseDatabase {
    private static final Map<FirebaseApp, FirebaseDatabase> INSTANCES = new WeakHashMap<>();
    private static final Object NOT_SENT = new Object();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(FirebaseApp app) {
        AssetManager assets = app.getApplicationContext().getAssets();
        try {
            for (String name : assets.list("")) {
                if (name.endsWith(".json")) {
                    try (InputStream in = assets.open(name)) {
                        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        Map<String, Object> data = (Map<String, Object>) toTree(fromJson(new JSONObject(text)));
                        for (Map.Entry<String, Object> table : data.entrySet()) {
                            root = put(root, Arrays.asList(table.getKey()), 0, table.getValue());
                        }
                    }
                }
            }
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot read the database seed: " + e);
        }
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        FirebaseDatabase database = INSTANCES.get(app);
        if (database == null) {
            database = new FirebaseDatabase(app);
            INSTANCES.put(app, database);
        }
        return database;
    }

    /** The tree lives in memory only; there is no disk cache to switch on or off. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /**
     * The level is ignored and nothing is logged, whereas Firebase applies the level to its
     * logger.
     */
    public void setLogLevel(Logger.Level level) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(path));
    }

    static List<String> parsePath(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(checkKey(part));
            }
        }
        return parts;
    }

    private static String checkKey(String key) {
        if (key.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + key
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
        return key;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String part : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return copy(node);
    }

    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, value);
        changed();
    }

    synchronized void update(List<String> path, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.add(entry.getKey());
            root = put(root, childPath, 0, toTree(entry.getValue()));
        }
        changed();
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener);
        if (!once) {
            registrations.add(registration);
        }
        registration.sendIfChanged();
    }

    synchronized void unlisten(Query query, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.query.path.equals(query.path)) {
                it.remove();
            }
        }
    }

    /** A listener may remove itself or others while it runs, so each is checked before it is called. */
    private void changed() {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registrations.contains(registration)) {
                registration.sendIfChanged();
            }
        }
    }

    /** Sets value at path below node and returns the new node; empty maps are dropped. */
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<String, Object>();
        Object child = put(map.get(path.get(index)), path, index + 1, value);
        if (child == null) {
            map.remove(path.get(index));
        } else {
            map.put(path.get(index), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            copy.put(child.getKey(), copy(child.getValue()));
        }
        return copy;
    }

    /** Turns what the app writes into tree values: String, Boolean, Long or a map of them. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Every number is cut to a long, so 2.5 is stored as 2, while Firebase keeps fractional
        // values as doubles.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(map, checkKey(String.valueOf(entry.getKey())), entry.getValue());
            }
        } else {
            try {
                // Only public get and is methods are read, so a public field is not written, as
                // Firebase would write it. A List becomes a map of its getter results rather than
                // Firebase's index-keyed array.
                for (Method getter : value.getClass().getMethods()) {
                    String name = getter.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix > 0 && name.length() > prefix && getter.getParameterTypes().length == 0
                            && !Modifier.isStatic(getter.getModifiers()) && !name.equals("getClass")) {
                        String key = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                        putChild(map, key, getter.invoke(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Cannot read " + value.getClass().getName() + ": " + e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object child = toTree(value);
        if (child != null) {
            map.put(key, child);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new TreeMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        return json == JSONObject.NULL ? null : json;
    }

    private final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object sent = NOT_SENT;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        void sendIfChanged() {
            Object value = query.currentValue();
            if (!Objects.equals(value, sent)) {
                sent = value;
                // The listener runs at once on the calling thread with the database lock held,
                // whereas Firebase posts events to the main thread.
                listener.onDataChange(new DataSnapshot(query.key(), value));
            }
        }
    }
}
