package com.welvarel.io.e;

/**
 * Request settings as stored in preferences.
 */
public final class SettingsSource {
}
