package com.welvarel.io.e;

/**
 * A server the app talks to: its base URL and how many bytes of its answers are cached.
 */
public final class ServiceDefinition {
  private final String baseUrl;
  private final long cacheSize;

  public ServiceDefinition(String baseUrl, long cacheSize) {
    this.baseUrl = baseUrl;
    this.cacheSize = cacheSize;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public long getCacheSize() {
    return cacheSize;
  }
}
