package com.welvarel.discovery;

import java.nio.charset.StandardCharsets;

/** Reads the fields of a camera's search reply. */
public final class IpAddressUtils {

    private IpAddressUtils() {
    }

    /** Four bytes in network order as a dotted address, e.g. "192.168.1.20". */
    public static String getIpStringFrom4ByteAddr(byte[] bytes) {
        // The & 0xff keeps each byte in 0..255, so byte 0xC0 gives 192, not -64. Needs at least
        // four bytes.
        return (bytes[0] & 0xff) + "." + (bytes[1] & 0xff) + "." + (bytes[2] & 0xff) + "." + (bytes[3] & 0xff);
    }

    /** Text in a fixed-size field, up to the first NUL. */
    public static String getStringFromBytes(byte[] bytes) {
        int end = 0;
        // With no NUL, the whole array is text.
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    /** Two bytes in network order as a port number. */
    public static String getPortFromBytes(byte[] bytes) {
        // For example, {0x1F, 0x90} gives 8080.
        return String.valueOf((bytes[0] & 0xff) << 8 | (bytes[1] & 0xff));
    }
}
