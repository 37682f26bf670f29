package com.welvarel.app;

/**
 * Where the app's API server is (the api_base_url setting).
 */
public final class AppEnvironment {
  /**
   * Stored as given; callers get exactly the string passed in.
   */
  private final String apiBaseUrl;

  public AppEnvironment(String apiBaseUrl) {
    this.apiBaseUrl = apiBaseUrl;
  }

  public String getApiBaseUrl() {
    return apiBaseUrl;
  }
}
