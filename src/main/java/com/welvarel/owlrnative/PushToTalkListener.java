package com.welvarel.owlrnative;

/**
 * Told when a push to talk session starts and stops.
 */
public interface PushToTalkListener {

    void onTalkStarted();

    void onTalkStopped();
}
