/*
 * Makes a CameraScriptPlayer for a CameraProfileAa. get() takes a camera from the provider and
 * hands it to CameraScriptPlayerBuilder.build, and it rejects a null player with a
 * NullPointerException. The builder and the provider are the only state, and both are set once in
 * the constructor.
 */
package com.welvarel.injection;

import com.welvarel.io.cameras.CameraProfileAa;
import com.welvarel.io.cameras.CameraScriptPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see CameraScriptPlayerBuilder#build(CameraProfileAa)
 */
public final class CameraProfileAaScriptPlayerFactory implements Factory<CameraScriptPlayer> {
  private final CameraScriptPlayerBuilder module;
  private final Provider<CameraProfileAa> cameraProvider;


  public CameraProfileAaScriptPlayerFactory(CameraScriptPlayerBuilder module, Provider<CameraProfileAa> cameraProvider) {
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
    // The provider call comes first, because build needs its camera as an argument. Nothing is
    // reused from any earlier call.
    return Preconditions.checkNotNull(module.build(cameraProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<CameraScriptPlayer> create(
      CameraScriptPlayerBuilder module, Provider<CameraProfileAa> cameraProvider) {
    return new CameraProfileAaScriptPlayerFactory(module, cameraProvider);
  }
}
