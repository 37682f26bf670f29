package com.welvarel.io.managers;

/**
 * Gives the login pair the app uses for its account.
 */
public interface AuthManager {
  Credentials loadCredentials();
}
