package com.welvarel.owlrnative;

/**
 * Push to talk for the older Foscam cameras, provided by NativeModule; nothing in the app calls it
 * yet.
 */
public final class Foscam89PushToTalk {
}
