/*
 * Holds the SharedPreferences it is given; the class has no other state or behaviour.
 */
package com.welvarel.app;

import android.content.SharedPreferences;

/**
 * The app's stored preferences.
 */
public final class AppConfig {
  private final SharedPreferences preferences;

  public AppConfig(SharedPreferences preferences) {
    this.preferences = preferences;
  }
}
