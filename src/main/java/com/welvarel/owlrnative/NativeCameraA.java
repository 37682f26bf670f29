package com.welvarel.owlrnative;

/**
 * Native camera client provided by NativeModule; nothing in the app calls it yet.
 */
public final class NativeCameraA {
}
