// Stands in for Firebase's FirebaseOptions (firebase-common); the in-memory stand-in needs no keys.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private FirebaseOptions() {
    }

    public static FirebaseOptions fromResource(Context context) {
        // Never null here; Firebase returns null when the app's resources lack its settings.
        return new FirebaseOptions();
    }
}
