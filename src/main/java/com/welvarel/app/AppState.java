package com.welvarel.app;

/**
 * The app's state, as handed to the screens.
 */
public final class AppState {
}
