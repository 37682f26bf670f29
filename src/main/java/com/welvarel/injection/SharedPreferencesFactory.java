/*
 * Obtains SharedPreferences for the Application through the static ProvidersModule method, so the
 * factory holds only the Application provider and no module. Each get() fetches the Application
 * again, builds the preferences from it and throws a NullPointerException if the result is null.
 */
package com.welvarel.injection;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see ProvidersModule#providesSharedPreferences(Application)
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;


  public SharedPreferencesFactory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences();
  }

  public SharedPreferences providesSharedPreferences() {
    // The provider is asked on every call before the module method runs, and no SharedPreferences
    // instance is kept by this factory.
    return Preconditions.checkNotNull(ProvidersModule.providesSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(applicationProvider);
  }
}
