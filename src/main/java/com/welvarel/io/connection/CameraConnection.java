package com.welvarel.io.connection;

import okhttp3.OkHttpClient;

/**
 * The HTTP client the app reaches cameras through.
 */
public final class CameraConnection {
  private final OkHttpClient client;

  public CameraConnection(OkHttpClient client) {
    this.client = client;
  }
}
