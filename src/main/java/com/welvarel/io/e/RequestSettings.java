package com.welvarel.io.e;

/**
 * How requests are made.
 */
public final class RequestSettings {
}
