package com.welvarel.io.cameras;

/**
 * One family of camera scripts, played by a CameraScriptPlayer.
 */
public final class CameraProfileAa {
}
