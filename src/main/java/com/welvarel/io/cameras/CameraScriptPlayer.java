package com.welvarel.io.cameras;

/**
 * Plays the scripts of one camera profile.
 */
public final class CameraScriptPlayer {

  /** Whether a camera's motion detection is to be switched on. */
  public static final class MotionDetection {
    private final boolean enabled;

    public MotionDetection(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean isEnabled() {
      return enabled;
    }
  }
}
