/*
 * Hands out the FoscamHDPushToTalk object from a NativeModule. get() forwards to the module's
 * provides method and rejects a null result with a NullPointerException.
 */
package com.welvarel.injection;

import com.welvarel.owlrnative.FoscamHDPushToTalk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see NativeModule#providesFoscamHDPushToTalk()
 */
public final class FoscamHDPushToTalkFactory implements Factory<FoscamHDPushToTalk> {
  private final NativeModule module;


  public FoscamHDPushToTalkFactory(NativeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FoscamHDPushToTalk get() {
    return providesFoscamHDPushToTalk();
  }

  public FoscamHDPushToTalk providesFoscamHDPushToTalk() {
    // The factory stores only the module, so whether callers share one instance depends entirely
    // on what the module method returns.
    return Preconditions.checkNotNull(module.providesFoscamHDPushToTalk(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoscamHDPushToTalk> create(NativeModule module) {
    return new FoscamHDPushToTalkFactory(module);
  }
}
