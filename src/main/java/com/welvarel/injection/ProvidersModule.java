package com.welvarel.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.welvarel.provider.PreferenceStore;

/**
 * The app's preferences.
 */
public final class ProvidersModule {
  private ProvidersModule() {
  }

  public static PreferenceStore providesPreferenceStore(Application application) {
    return new PreferenceStore(providesSharedPreferences(application));
  }

  public static SharedPreferences providesSharedPreferences(Application application) {
    return application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }
}
