/*
 * Builds a CameraScriptPlayer for a CameraProfileA. Each get() first pulls a camera from the
 * injected provider and then passes it to the CameraScriptPlayerBuilder. A null player ends in a
 * NullPointerException. Both the builder and the provider are fixed at construction.
 */
package com.welvarel.injection;

import com.welvarel.io.cameras.CameraProfileA;
import com.welvarel.io.cameras.CameraScriptPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see CameraScriptPlayerBuilder#build(CameraProfileA)
 */
public final class CameraProfileAScriptPlayerFactory implements Factory<CameraScriptPlayer> {
  private final CameraScriptPlayerBuilder module;
  private final Provider<CameraProfileA> cameraProvider;


  public CameraProfileAScriptPlayerFactory(CameraScriptPlayerBuilder module, Provider<CameraProfileA> cameraProvider) {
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
    // The factory keeps no camera or player between calls, so every call asks the provider and
    // then build afresh.
    return Preconditions.checkNotNull(module.build(cameraProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<CameraScriptPlayer> create(
      CameraScriptPlayerBuilder module, Provider<CameraProfileA> cameraProvider) {
    return new CameraProfileAScriptPlayerFactory(module, cameraProvider);
  }
}
