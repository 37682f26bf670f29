package com.welvarel.io.cameras;

/**
 * Finds the script player for a camera.
 */
public final class CameraScriptFinder {
}
