/*
 * Gives DaggerAppComponent one build method per camera profile type; every overload returns a new
 * CameraScriptPlayer made with the no-argument constructor, so the profile argument only picks the
 * overload and the four players come out alike.
 */
package com.welvarel.injection;

import com.welvarel.io.cameras.CameraProfileA;
import com.welvarel.io.cameras.CameraProfileAa;
import com.welvarel.io.cameras.CameraProfileD;
import com.welvarel.io.cameras.CameraProfileW;
import com.welvarel.io.cameras.CameraScriptPlayer;

/**
 * A script player for each camera profile.
 */
public final class CameraScriptPlayerBuilder {

  public CameraScriptPlayer build(CameraProfileA profile) {
    return new CameraScriptPlayer();
  }

  public CameraScriptPlayer build(CameraProfileAa profile) {
    return new CameraScriptPlayer();
  }

  public CameraScriptPlayer build(CameraProfileD profile) {
    return new CameraScriptPlayer();
  }

  public CameraScriptPlayer build(CameraProfileW profile) {
    return new CameraScriptPlayer();
  }
}
