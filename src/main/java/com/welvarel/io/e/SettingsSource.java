package com.welvarel.io.e;

import android.content.SharedPreferences;

/**
 * Request settings as stored in preferences.
 */
public final class SettingsSource {
  static final String RETRY_KEY = "com.welvarel.network.retry";

  private final SharedPreferences preferences;

  public SettingsSource(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public boolean retryOnConnectionFailure() {
    return preferences.getBoolean(RETRY_KEY, true);
  }
}
