// Stands in for Firebase Authentication's FirebaseAuthInvalidUserException (firebase-auth).
package com.google.firebase.auth;

/**
 * Extends Exception, with no error code; Firebase's extends FirebaseAuthException.
 */
public class FirebaseAuthInvalidUserException extends Exception {
    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
