/*
 * Supplies a Foscam89PushToTalk by forwarding each get() to the NativeModule's providesPushToTalk
 * and turning a null result into a NullPointerException.
 */
package com.welvarel.injection;

import com.welvarel.owlrnative.Foscam89PushToTalk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see NativeModule#providesPushToTalk()
 */
public final class PushToTalkFactory implements Factory<Foscam89PushToTalk> {
  private final NativeModule module;


  public PushToTalkFactory(NativeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Foscam89PushToTalk get() {
    return providesPushToTalk();
  }

  public Foscam89PushToTalk providesPushToTalk() {
    // The factory caches nothing, so whether calls share one object is up to the module method.
    return Preconditions.checkNotNull(module.providesPushToTalk(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Foscam89PushToTalk> create(NativeModule module) {
    return new PushToTalkFactory(module);
  }
}
