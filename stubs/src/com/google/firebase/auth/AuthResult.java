// Stands in for Firebase Authentication's AuthResult (firebase-auth): the result of a sign-in.
package com.google.firebase.auth;

/**
 * No getUser here, unlike Firebase's AuthResult.
 */
public interface AuthResult {
}
