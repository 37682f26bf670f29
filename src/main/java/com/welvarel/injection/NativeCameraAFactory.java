/*
 * Supplies a NativeCameraA from a NativeModule by forwarding each get() to the module and throwing
 * a NullPointerException if the module yields null.
 */
package com.welvarel.injection;

import com.welvarel.owlrnative.NativeCameraA;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see NativeModule#providesNativeCameraA()
 */
public final class NativeCameraAFactory implements Factory<NativeCameraA> {
  private final NativeModule module;


  public NativeCameraAFactory(NativeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NativeCameraA get() {
    return providesNativeCameraA();
  }

  public NativeCameraA providesNativeCameraA() {
    // No instance is kept here, so each call asks the module again and returns whatever it gives.
    return Preconditions.checkNotNull(module.providesNativeCameraA(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeCameraA> create(NativeModule module) {
    return new NativeCameraAFactory(module);
  }
}
