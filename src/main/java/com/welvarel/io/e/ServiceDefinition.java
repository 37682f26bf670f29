package com.welvarel.io.e;

/**
 * A server the app talks to: how many bytes of its answers are cached.
 */
public final class ServiceDefinition {
  private final long cacheSize;

  public ServiceDefinition(long cacheSize) {
    this.cacheSize = cacheSize;
  }

  public long getCacheSize() {
    return cacheSize;
  }
}
