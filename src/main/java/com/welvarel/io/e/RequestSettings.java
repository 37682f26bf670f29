package com.welvarel.io.e;

/**
 * How requests are made.
 */
public final class RequestSettings {
  private final boolean retryOnConnectionFailure;

  public RequestSettings(boolean retryOnConnectionFailure) {
    this.retryOnConnectionFailure = retryOnConnectionFailure;
  }

  public boolean isRetryOnConnectionFailure() {
    return retryOnConnectionFailure;
  }
}
