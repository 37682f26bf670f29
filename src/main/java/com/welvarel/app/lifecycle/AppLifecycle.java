package com.welvarel.app.lifecycle;

/**
 * The app's lifecycle, as handed to the app-wide managers.
 */
public final class AppLifecycle {
}
