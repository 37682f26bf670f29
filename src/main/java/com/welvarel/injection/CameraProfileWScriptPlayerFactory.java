/*
 * Produces a CameraScriptPlayer for a CameraProfileW by pulling the camera from its provider on
 * each get() and building the player from it with CameraScriptPlayerBuilder. A null result becomes
 * a NullPointerException. The builder and the provider are fixed when the factory is created.
 */
package com.welvarel.injection;

import com.welvarel.io.cameras.CameraProfileW;
import com.welvarel.io.cameras.CameraScriptPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see CameraScriptPlayerBuilder#build(CameraProfileW)
 */
public final class CameraProfileWScriptPlayerFactory implements Factory<CameraScriptPlayer> {
  private final CameraScriptPlayerBuilder module;
  private final Provider<CameraProfileW> cameraProvider;


  public CameraProfileWScriptPlayerFactory(CameraScriptPlayerBuilder module, Provider<CameraProfileW> cameraProvider) {
    assert module != null;
    this.module = module;
    assert cameraProvider != null;
    this.cameraProvider = cameraProvider;
  }

  @Override
  public CameraScriptPlayer get() {
    return providesScriptPlayer();
  }

  public CameraScriptPlayer providesScriptPlayer() {
    // The camera is fetched before build runs. Nothing is cached, so each call starts again from
    // the provider.
    return Preconditions.checkNotNull(module.build(cameraProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<CameraScriptPlayer> create(
      CameraScriptPlayerBuilder module, Provider<CameraProfileW> cameraProvider) {
    return new CameraProfileWScriptPlayerFactory(module, cameraProvider);
  }
}
