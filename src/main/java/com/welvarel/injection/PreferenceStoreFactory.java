/*
 * Creates a PreferenceStore from the Application by calling the static ProvidersModule method, so
 * the factory keeps only the Application provider and no module. Each get() reads the Application
 * again and throws a NullPointerException if the store comes back null.
 */
package com.welvarel.injection;

import android.app.Application;
import com.welvarel.provider.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see ProvidersModule#providesPreferenceStore(Application)
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final Provider<Application> applicationProvider;


  public PreferenceStoreFactory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceStore get() {
    return providesPreferenceStore();
  }

  public PreferenceStore providesPreferenceStore() {
    // The Application is fetched before the module call on every invocation, and nothing from an
    // earlier call is reused.
    return Preconditions.checkNotNull(ProvidersModule.providesPreferenceStore(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(
      Provider<Application> applicationProvider) {
    return new PreferenceStoreFactory(applicationProvider);
  }
}
