// Stand-in for a Foscam HD camera's talk endpoint (TCP), as FoscamHDPushToTalk speaks to it: a
// "SERVERPUSH / HTTP/1.1" request, then commands framed as int command (little-endian), "FOSC",
// int payload size, payload. Start talk (4) and stop talk (5) carry a 64-byte user, a 64-byte
// password, a 4-byte time and 28 zero bytes and are answered with an int result code and 32 more
// bytes (0 = done, 1 = busy, 2 = wrong user or password). Audio (6) carries an int length and that
// many bytes; disconnect (1) carries user and password; neither is answered. Listens on 127.0.0.1
// only. Run by hand: java standin.CameraTalkStandIn [port] [user] [password].
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class CameraTalkStandIn implements Closeable {

    private final ServerSocket server;
    private final String username;
    private final String password;
    private volatile boolean busy;
    private final AtomicInteger audioFrames = new AtomicInteger();
    private final AtomicLong audioBytes = new AtomicLong();

    /** Starts accepting at once; port 0 takes any free port (see getPort). */
    public CameraTalkStandIn(int port, String username, String password) throws IOException {
        this.username = username;
        this.password = password;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "camera-talk-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** While busy, every start talk is answered with result code 1. */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** Audio frames received while a talk session was open. */
    public int getAudioFrames() {
        return audioFrames.get();
    }

    public long getAudioBytes() {
        return audioBytes.get();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread session = new Thread(() -> serve(client), "camera-talk-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            if (!readServerPush(in)) {
                return;
            }
            boolean talking = false;
            while (true) {
                int command = readIntLe(in);
                byte[] magic = new byte[4];
                in.readFully(magic);
                if (!"FOSC".equals(new String(magic, StandardCharsets.US_ASCII))) {
                    return;
                }
                byte[] payload = new byte[readIntLe(in)];
                in.readFully(payload);
                ByteBuffer body = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                switch (command) {
                    case 4: {
                        int result = !loginMatches(body) ? 2 : busy ? 1 : 0;
                        talking = result == 0;
                        reply(out, result);
                        break;
                    }
                    case 5:
                        reply(out, loginMatches(body) ? 0 : 2);
                        talking = false;
                        break;
                    case 6: {
                        int length = body.getInt();
                        if (talking && length == payload.length - 4) {
                            audioFrames.incrementAndGet();
                            audioBytes.addAndGet(length);
                        }
                        break;
                    }
                    default:
                        // disconnect (1) or an unknown command ends the session
                        return;
                }
            }
        } catch (IOException | RuntimeException ended) {
            // the app closed the link or sent something malformed
        }
    }

    /** Reads the request up to its blank line; true if it is a SERVERPUSH request. */
    private static boolean readServerPush(DataInputStream in) throws IOException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        while (true) {
            request.write(in.readUnsignedByte());
            String text = request.toString(StandardCharsets.US_ASCII);
            if (text.endsWith("\r\n\r\n")) {
                return text.startsWith("SERVERPUSH / HTTP/1.1\r\n");
            }
        }
    }

    private boolean loginMatches(ByteBuffer body) {
        return username.equals(field(body, 0)) && password.equals(field(body, 64));
    }

    private static String field(ByteBuffer body, int offset) {
        int end = offset;
        while (end < offset + 64 && body.get(end) != 0) {
            end++;
        }
        return new String(body.array(), offset, end - offset, StandardCharsets.UTF_8);
    }

    private static void reply(OutputStream out, int result) throws IOException {
        out.write(ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN).putInt(result).array());
        out.flush();
    }

    private static int readIntLe(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String user = args.length > 1 ? args[1] : "admin";
        String pass = args.length > 2 ? args[2] : "";
        CameraTalkStandIn camera = new CameraTalkStandIn(port, user, pass);
        System.out.println("Camera talk stand-in on 127.0.0.1:" + camera.getPort());
        Thread.currentThread().join();
    }
}
