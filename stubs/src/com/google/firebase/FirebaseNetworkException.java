// Stands in for Firebase's FirebaseNetworkException (firebase-common): a failure to reach the server.
package com.google.firebase;

/**
 * Extends Exception directly; Firebase's extends FirebaseException.
 */
public class FirebaseNetworkException extends Exception {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
