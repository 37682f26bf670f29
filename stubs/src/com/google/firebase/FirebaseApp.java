// Stands in for Firebase's FirebaseApp (firebase-common): the named Firebase apps of this process.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (APPS) {
            FirebaseApp existing = APPS.get(name);
            // An app of another Application object belongs to an earlier process (as between
            // tests), so it is replaced; within one process a name can be used once.
            if (existing != null && existing.applicationContext == app) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            // The options are not kept, unlike Firebase, whose getOptions returns them.
            FirebaseApp created = new FirebaseApp(app);
            APPS.put(name, created);
            return created;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return app;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
