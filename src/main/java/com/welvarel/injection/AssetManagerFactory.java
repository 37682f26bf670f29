/*
 * Supplies an AssetManager by forwarding every get() to the AppModule and throwing a
 * NullPointerException with a fixed message if the module returns null.
 */
package com.welvarel.injection;

import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see AppModule#providesAssetManager()
 */
public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;


  public AssetManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager();
  }

  public AssetManager providesAssetManager() {
    // The factory caches nothing, so each call asks the module again and returns whichever
    // instance it gives.
    return Preconditions.checkNotNull(module.providesAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetManager> create(AppModule module) {
    return new AssetManagerFactory(module);
  }
}
