// Stands in for Firebase Authentication (firebase-auth): accounts kept in memory per FirebaseApp
// by e-mail, each with its password. The returned Tasks are already complete.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new WeakHashMap<>();

    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(app, auth);
        }
        return auth;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        if (!users.containsKey(email)) {
            result.setException(new FirebaseAuthInvalidUserException(
                    "There is no user record with this e-mail."));
        } else if (!passwords.get(email).equals(password)) {
            // A wrong password fails here with IllegalStateException, whereas Firebase gives
            // FirebaseAuthInvalidCredentialsException.
            result.setException(new IllegalStateException("The password is invalid."));
        } else {
            signIn(result, users.get(email));
        }
        return result.getTask();
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        if (users.containsKey(email)) {
            // A taken e-mail fails with IllegalStateException rather than Firebase's
            // FirebaseAuthUserCollisionException. No password is rejected as weak, though Firebase
            // rejects those under six characters.
            result.setException(new IllegalStateException(
                    "The email address is already in use by another account."));
        } else {
            users.put(email, new FirebaseUser(UUID.randomUUID().toString().replace("-", "")));
            passwords.put(email, password);
            signIn(result, users.get(email));
        }
        return result.getTask();
    }

    private void signIn(TaskCompletionSource<AuthResult> result, final FirebaseUser user) {
        currentUser = user;
        result.setResult(new AuthResult() { });
    }
}
