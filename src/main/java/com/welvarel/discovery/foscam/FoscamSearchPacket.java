package com.welvarel.discovery.foscam;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of FoscamDiscoverer's broadcastPacketData: the 27-byte search request the
 * cameras answer on UDP port 10000. Little-endian: the "MO_I" header (op code 0 = search), its
 * reserved bytes and a body length of 4, then the 4-byte body, all zero.
 */
final class FoscamSearchPacket implements Function0<byte[]> {

    static final FoscamSearchPacket INSTANCE = new FoscamSearchPacket();

    @Override
    public byte[] invoke() {
        ByteBuffer packet = ByteBuffer.allocate(27).order(ByteOrder.LITTLE_ENDIAN);
        packet.put(new byte[]{'M', 'O', '_', 'I'});
        packet.putShort((short) 0);
        // allocate zero-fills, so skipping to offset 15 leaves the reserved bytes and everything
        // after the length at zero.
        packet.position(15);
        packet.putInt(4);
        // The whole 27-byte array is returned, whatever the position.
        return packet.array();
    }
}
