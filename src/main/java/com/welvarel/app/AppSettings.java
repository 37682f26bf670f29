/*
 * Holds two timeouts fixed at construction. The getters only return them, with no range check, so
 * zero or negative values pass through unchanged.
 */
package com.welvarel.app;

/**
 * Network timeouts of the app, in seconds.
 */
public final class AppSettings {
  private final long connectTimeoutSeconds;
  private final long readTimeoutSeconds;

  public AppSettings(long connectTimeoutSeconds, long readTimeoutSeconds) {
    this.connectTimeoutSeconds = connectTimeoutSeconds;
    this.readTimeoutSeconds = readTimeoutSeconds;
  }

  public long getConnectTimeoutSeconds() {
    return connectTimeoutSeconds;
  }

  public long getReadTimeoutSeconds() {
    return readTimeoutSeconds;
  }
}
