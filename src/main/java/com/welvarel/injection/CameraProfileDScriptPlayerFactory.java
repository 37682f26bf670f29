/*
 * Turns a CameraProfileD into a CameraScriptPlayer. Each get() fetches the camera from its
 * provider, passes it to the builder's build method and throws a NullPointerException if that
 * returns null. Both collaborators are final and are set only by the constructor.
 */
package com.welvarel.injection;

import com.welvarel.io.cameras.CameraProfileD;
import com.welvarel.io.cameras.CameraScriptPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see CameraScriptPlayerBuilder#build(CameraProfileD)
 */
public final class CameraProfileDScriptPlayerFactory implements Factory<CameraScriptPlayer> {
  private final CameraScriptPlayerBuilder module;
  private final Provider<CameraProfileD> cameraProvider;


  public CameraProfileDScriptPlayerFactory(CameraScriptPlayerBuilder module, Provider<CameraProfileD> cameraProvider) {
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
    // Because no result is stored, repeated calls repeat both the provider lookup and the build.
    return Preconditions.checkNotNull(module.build(cameraProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<CameraScriptPlayer> create(
      CameraScriptPlayerBuilder module, Provider<CameraProfileD> cameraProvider) {
    return new CameraProfileDScriptPlayerFactory(module, cameraProvider);
  }
}
