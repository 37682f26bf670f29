/*
 * Supplies the Application, its AssetManager and a CameraRepository; DaggerAppComponent hands this
 * module to its providers.
 */
package com.welvarel.injection;

import android.app.Application;
import android.content.res.AssetManager;

import com.squareup.moshi.Moshi;
import com.welvarel.data.CameraRepository;

/**
 * The application and what comes straight from it.
 */
public final class AppModule {
  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  public Application providesApplication() {
    return application;
  }

  public AssetManager providesAssetManager() {
    return application.getAssets();
  }

  /**
   * Static, so it needs only the application and a Moshi, not a module instance.
   */
  public static CameraRepository providesCameraRepository(Application application, Moshi moshi) {
    return new CameraRepository(application, moshi);
  }
}
