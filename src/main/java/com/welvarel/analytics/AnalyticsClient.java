package com.welvarel.analytics;

import timber.log.Timber;

/**
 * Records app events (written to the log).
 */
public final class AnalyticsClient {

  public void trackCamera(String manufacturer, String model, String version, boolean rtsp, boolean manual) {
    // Only writes an info log line; the flags print as true or false.
    Timber.i("camera added: %s %s %s rtsp=%s manual=%s", manufacturer, model, version, rtsp, manual);
  }
}
