package com.welvarel.injection;

import com.welvarel.owlrnative.Foscam89PushToTalk;
import com.welvarel.owlrnative.FoscamHDPushToTalk;
import com.welvarel.owlrnative.NativeCameraA;

/**
 * The camera clients talking the cameras' own protocols.
 */
public final class NativeModule {

  public FoscamHDPushToTalk providesFoscamHDPushToTalk() {
    return FoscamHDPushToTalk.Companion.getInstance();
  }

  public NativeCameraA providesNativeCameraA() {
    return new NativeCameraA();
  }

  public Foscam89PushToTalk providesPushToTalk() {
    return new Foscam89PushToTalk();
  }
}
