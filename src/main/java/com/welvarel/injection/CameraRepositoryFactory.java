/*
 * Produces the CameraRepository by calling the static AppModule.providesCameraRepository with an
 * Application and a Moshi, each taken from its provider when get() runs. The module method is
 * static, so the factory holds no module instance, only the two providers. A null repository ends
 * in a NullPointerException with a fixed message.
 */
package com.welvarel.injection;

import android.app.Application;
import com.welvarel.data.CameraRepository;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see AppModule#providesCameraRepository(Application, Moshi)
 */
public final class CameraRepositoryFactory implements Factory<CameraRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<Moshi> moshiProvider;

  public CameraRepositoryFactory(
      Provider<Application> applicationProvider, Provider<Moshi> moshiProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CameraRepository get() {
    return providesCameraRepository();
  }

  public CameraRepository providesCameraRepository() {
    // Java evaluates the arguments left to right, so each call asks the Application provider
    // before the Moshi provider. Neither value is kept afterward.
    return Preconditions.checkNotNull(AppModule.providesCameraRepository(applicationProvider.get(), moshiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraRepository> create(
      Provider<Application> applicationProvider, Provider<Moshi> moshiProvider) {
    return new CameraRepositoryFactory(applicationProvider, moshiProvider);
  }
}
