package com.welvarel.app;

/**
 * What the application keeps in its appState field.
 */
public final class AppComponentFactory {
}
