// Stand-in for an IP camera's UDP search service (the "MO_I" search the app broadcasts): it reads
// each packet, answers only a valid 27-byte search request, and lays its reply out at the offsets
// com.welvarel.discovery.foscam.FoscamDiscoverer reads (name, IP, mask, gateway, DNS, firmware
// version, HTTP port). Listens on 127.0.0.1 only and answers only the sender.
// Run by hand: java standin.CameraSearchStandIn [port] [name] [firmware] [httpPort]
// (defaults 10000 CAM-1 2.3.0.0 8080).
package standin;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraSearchStandIn implements Closeable {

    private static final int HEADER_LENGTH = 23;
    private static final int REPLY_BODY_LENGTH = 65;

    private final DatagramSocket socket;
    private final String name;
    private final String firmware;
    private final int httpPort;
    private final AtomicInteger searchesAnswered = new AtomicInteger();
    private final Thread thread;

    /** Starts answering at once; port 0 takes any free port (see getPort). */
    public CameraSearchStandIn(int port, String name, String firmware, int httpPort) throws IOException {
        this.name = name;
        this.firmware = firmware;
        this.httpPort = httpPort;
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        thread = new Thread(this::serve, "camera-search-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public int getSearchesAnswered() {
        return searchesAnswered.get();
    }

    @Override
    public void close() {
        socket.close();
        try {
            thread.join(); // the port is free once the receiving thread has left the socket
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void serve() {
        byte[] buffer = new byte[1024];
        while (!socket.isClosed()) {
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(request);
                if (isSearchRequest(ByteBuffer.wrap(buffer, 0, request.getLength()).slice())) {
                    byte[] reply = reply();
                    socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                    searchesAnswered.incrementAndGet();
                }
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                System.err.println("camera search stand-in: " + e);
            }
        }
    }

    /** "MO_I", op code 0 (search), body length 4 at offset 15, header and body complete. */
    private static boolean isSearchRequest(ByteBuffer packet) {
        packet.order(ByteOrder.LITTLE_ENDIAN);
        if (packet.remaining() < HEADER_LENGTH) {
            return false;
        }
        byte[] magic = new byte[4];
        packet.get(magic);
        int opCode = packet.getShort(4);
        int bodyLength = packet.getInt(15);
        return "MO_I".equals(new String(magic, StandardCharsets.US_ASCII))
                && opCode == 0 && bodyLength == 4 && packet.limit() == HEADER_LENGTH + bodyLength;
    }

    private byte[] reply() {
        ByteBuffer reply = ByteBuffer.allocate(HEADER_LENGTH + REPLY_BODY_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        reply.put("MO_I".getBytes(StandardCharsets.US_ASCII));
        reply.putShort((short) 1); // op code 1: search reply
        reply.putInt(15, REPLY_BODY_LENGTH);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        reply.position(36);
        reply.put(nameBytes, 0, Math.min(nameBytes.length, 20)); // 20-byte field (36..55), NUL-padded
        byte[] address = socket.getLocalAddress().getAddress();
        reply.position(57);
        reply.put(address);                                          // IP
        reply.put(new byte[]{(byte) 255, 0, 0, 0});                  // mask
        reply.position(69);
        reply.put(address);                                          // gateway
        reply.position(77);
        reply.put(address);                                          // DNS
        for (String part : firmware.split("\\.", 4)) {               // firmware version a.b.c.d
            reply.put((byte) Integer.parseInt(part));
        }
        reply.position(85);
        reply.order(ByteOrder.BIG_ENDIAN).putShort((short) httpPort); // HTTP port, network order
        return reply.array();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 10000;
        String name = args.length > 1 ? args[1] : "CAM-1";
        String firmware = args.length > 2 ? args[2] : "2.3.0.0";
        int httpPort = args.length > 3 ? Integer.parseInt(args[3]) : 8080;
        try (CameraSearchStandIn standIn = new CameraSearchStandIn(port, name, firmware, httpPort)) {
            System.out.println("Camera search stand-in on 127.0.0.1:" + standIn.getPort());
            Thread.currentThread().join();
        }
    }
}
