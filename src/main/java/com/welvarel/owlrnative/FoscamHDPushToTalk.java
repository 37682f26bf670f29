/*
 * Runs a push-to-talk session with a camera over one TCP socket. connect records the address,
 * credentials and listener, opens the socket and sends a text SERVERPUSH request; ensureTalking
 * then sends a start-talk command and checks the reply, sendAudio sends frames while talking, and
 * stopTalk and disconnect end the session. Each binary command begins with a 12-byte header: a
 * little-endian command id, the ASCII bytes FOSC and a little-endian payload size. The connected
 * and talking flags gate each step, and one lazily made instance is shared through
 * Companion.getInstance.
 */
package com.welvarel.owlrnative;

import android.util.Log;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.Socket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.c.b.j;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class FoscamHDPushToTalk {

    private FoscamHDPushToTalk() {
        this.host = "";
        this.username = "";
        this.password = "";
    }

    public FoscamHDPushToTalk(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Created on the first getValue call; the one-argument Kotlin lazy runs in synchronized mode,
     * so concurrent first calls still get one object.
     */
    private static final kotlin.Lazy instanceLazy = LazyKt.lazy(() -> new FoscamHDPushToTalk());

    public static final Companion Companion = new Companion(null);
    /**
     * Flags are volatile because talk, audio and disconnect calls may come from different threads;
     * the calls that write to the link are synchronized, so their commands never interleave.
     */
    private volatile boolean talking = false;
    private volatile boolean connected = false;
    /**
     * The cast on each reconnect keeps only the low 32 bits of the epoch milliseconds, so the
     * value can be negative; start and stop commands send it.
     */
    private volatile int lastSendTime = 0;
    private String host;
    private String username;
    private String password;
    private int port;
    /**
     * Held weakly, so this long-lived instance does not keep the listener reachable; a null
     * listener passed to connect leaves the previous reference in place.
     */
    private WeakReference<PushToTalkListener> listenerRef;
    private BufferedSink outputSink;
    private BufferedSource inputSource;
    private Socket socket;

    public static final kotlin.Lazy getInstanceDelegate() {
        return instanceLazy;
    }

    /**
     * When already connected, it returns true at once and drops the new arguments, the listener
     * included; otherwise it stores them and opens a fresh link through reconnect.
     */
    public final synchronized boolean connect(String ipAddress, int portNumber, String username, String password, PushToTalkListener listener) {
        j.b(ipAddress, "ipAddress");
        j.b(username, "username");
        j.b(password, "password");
        if (connected)
            return true;
        if (listener != null)
            listenerRef = new WeakReference<>(listener);
        this.username = username;
        this.password = password;
        host = ipAddress;
        port = portNumber;
        return reconnect(host, portNumber);
    }

    /**
     * Returns false while connected, so callers must disconnect first. Otherwise it resets
     * talking, opens a socket, writes the SERVERPUSH request on the sink and stamps lastSendTime
     * whatever the outcome.
     */
    private final boolean reconnect(String host, int port) {
        if (connected)
            return false;
        talking = false;
        connected = openSocket(host, port);
        BufferedSink sink = outputSink;
        connected = (sink != null) ? sendServerPush(sink, host, port) : false;
        lastSendTime = (int) System.currentTimeMillis();
        return connected;
    }

    /**
     * Returns false and clears both flags when name lookup, connect or stream setup throws.
     */
    public final boolean openSocket(String host, int port) {
        j.b(host, "host");
        boolean res = false;
        try {
            // A socket left open by a failed server push is closed before it is replaced.
            if (this.socket != null) {
                this.socket.close();
            }
            Socket socket = new Socket(InetAddress.getByName(host), port);
            // Reads block at most 30 seconds; then replySucceeded sees an exception and reports
            // failure.
            socket.setSoTimeout(30000);
            outputSink = Okio.buffer(Okio.sink(socket.getOutputStream()));
            inputSource = Okio.buffer(Okio.source(socket.getInputStream()));
            this.socket = socket;
            res = true;
        }catch (Exception e) {
            talking = false;
            connected = false;
            Log.v("PTT", "Failed to connect to FHD: " + e.getMessage());
        }
        return res;
    }

    /**
     * A failed start-talk write or reply makes it disconnect, reconnect to the stored host and
     * port, and try once more; onTalkStarted fires only when the final attempt succeeds.
     */
    public final synchronized boolean ensureTalking() {
        if (!connected) {
            talking = false;
            return false;
        }
        if (talking)
            return true;
        BufferedSink sink = outputSink;
        boolean started = sink != null ? sendStartTalk(sink, username, password) : false;
        BufferedSource source = inputSource;
        // The & does not short-circuit, so the reply is read even when the write failed.
        boolean res = started & (source != null ? replySucceeded(source) : false);
        if (!res) {
            // disconnect clears connected; without that, reconnect would return false at once.
            disconnect();
            if (!reconnect(host, port))
                return false;

            BufferedSink newSink = outputSink;
            boolean restarted = newSink != null ? sendStartTalk(newSink, username, password) : false;
            BufferedSource newSource = inputSource;
            res = restarted & (newSource != null ? replySucceeded(newSource) : false);
        }

        talking = res;
        if (res) {
            WeakReference<PushToTalkListener> ref = listenerRef;
            if (ref != null) {
                PushToTalkListener listener = ref.get();
                if (listener != null) {
                    listener.onTalkStarted();
                }
            }
        }
        return res;
    }

    /**
     * talking is cleared before the stop command, so a failed write still ends the talk state, and
     * onTalkStopped fires whatever the reply.
     */
    public final synchronized boolean stopTalk() {
        if (!talking)
            return false;
        talking = false;
        BufferedSink sink = outputSink;
        boolean stopped = sink != null ? sendStopTalk(sink, username, password) : false;
        BufferedSource source = inputSource;
        boolean res = stopped & (source != null ? replySucceeded(source) : false);
        WeakReference<PushToTalkListener> ref = listenerRef;
        if (ref != null) {
            PushToTalkListener listener = ref.get();
            if (listener != null) {
                listener.onTalkStopped();
            }
        }

        return res;
    }

    /**
     * Frames are dropped when not talking or when length is below 960. Only the first length bytes
     * are sent; a failed write, or a length larger than the array, stops talk and disconnects.
     */
    public final synchronized void sendAudio(byte[] byteArray, int length) {
        j.b(byteArray, "byteArray");
        if (!talking)
            return;
        if (length < 960)
            return;
        BufferedSink sink = outputSink;
        if (sink == null || !sendAudioFrame(sink, byteArray, length)) {
            stopTalk();
            disconnect();
        }
    }

    /**
     * Sends command 1 if a sink exists, closes the socket and clears both flags; the result only
     * says whether the command was written. An exception from close leaves unchecked through
     * sneakyThrow.
     */
    public final synchronized boolean disconnect() {
        try {
            BufferedSink sink = outputSink;
            boolean res = sink != null ? sendDisconnect(sink, username, password) : false;
            Socket socket = this.socket;
            if (socket != null) {
                socket.close();
            }
            connected = false;
            talking = false;
            return res;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // compile without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Written once per new socket, with no reply read. With host cam and port 88, the header line
     * is Host: cam:88.
     */
    private final boolean sendServerPush(BufferedSink sink, String host, int port) {
        boolean res;
        try {
            sink.write(ByteString.encodeUtf8("SERVERPUSH / HTTP/1.1\r\nHost: " + host + ":" + port + "\r\nAccept:*/*\r\nConnection: Close\r\n\r\n"));
            sink.flush();
            res = true;
        }catch (Exception e) {
            Log.v("PTT", "FosHD Failed to ServerPush: " + e.getMessage());
            res = false;
        }
        return res;
    }

    /**
     * The payload is 64 + 64 + 4 + 28 = 160 bytes, matching sizeOfCmd. Each padding loop writes 64
     * minus the encoded length, so a 5-byte name such as admin gets 59 zero bytes.
     */
    private final boolean sendStartTalk(BufferedSink sink, String username, String password) {
        boolean res = true;
        try {
            int sizeOfCmd = 160;

            sendHeader(sink, 4, sizeOfCmd);
            // username and password each fill a zero-padded 64-byte field
            sink.write(ByteString.encodeUtf8(username));
            // The padding counts encoded bytes; a name longer than 64 bytes gets no padding and
            // overflows the field.
            for (int i = 1; i <= 64 - ByteString.encodeUtf8(username).size(); i++) {
                sink.writeByte(0);
            }
            sink.write(ByteString.encodeUtf8(password));
            for (int i = 1; i <= 64 - ByteString.encodeUtf8(password).size(); i++) {
                sink.writeByte(0);
            }
            sink.writeIntLe(lastSendTime);
            for (int i = 1; i <= 28; i++) {
                sink.writeByte(0);
            }
            sink.flush();
        }catch (Exception e) {
            Log.v("PTT", "Failed to send starttalk from FHD: " + e.getMessage());
            res = false;
        }
        return res;
    }

    /**
     * Same 160-byte layout as the start command, with command id 5.
     */
    private final boolean sendStopTalk(BufferedSink sink, String username, String password) {
        boolean res = true;
        try {
            int sizeOfCmd = 160;

            sendHeader(sink, 5, sizeOfCmd);
            sink.write(ByteString.encodeUtf8(username));
            for (int i = 1; i <= 64 - ByteString.encodeUtf8(username).size(); i++) {
                sink.writeByte(0);
            }
            sink.write(ByteString.encodeUtf8(password));
            for (int i = 1; i <= 64 - ByteString.encodeUtf8(password).size(); i++) {
                sink.writeByte(0);
            }
            sink.writeIntLe(lastSendTime);
            for (int i = 1; i <= 28; i++) {
                sink.writeByte(0);
            }
            sink.flush();
        }catch (Exception e) {
            Log.v("PTT", "Failed to send stoptalk from FHD: " + e + "  " + e.getMessage());
            res = false;
        }
        return res;
    }

    /**
     * The payload is a 4-byte little-endian length followed by the audio, hence length + 4; a
     * 960-byte frame goes out as 12 + 964 = 976 bytes.
     */
    private final boolean sendAudioFrame(BufferedSink sink, byte[] audio, int length) {
        int sizeOfCmd = length + 4;
        boolean res = false;
        try {
            sendHeader(sink, 6, sizeOfCmd);

            sink.writeIntLe(length);

            // raw audio data
            sink.write(audio, 0, length);

            sink.flush();
            res = true;
        }catch (Exception e) {
            Log.v("PTT", "Failed to send audio from FHD: " + e.getMessage());
        }
        return res;
    }

    // command id, "FOSC" magic, payload size
    private final BufferedSink sendHeader(BufferedSink sink, int command, int cmdSize) throws IOException {
        // Writes 12 bytes; the four callers pass the byte count they write next: 160, 160, 128 and
        // length + 4.
        sink.writeIntLe(command);
        sink.write(ByteString.encodeUtf8("FOSC"));
        sink.writeIntLe(cmdSize);
        return sink;
    }

    /**
     * The payload is the two 64-byte credential fields, 128 bytes. The finally block clears both
     * flags whether or not the write succeeds, even after the return in the catch.
     */
    private final boolean sendDisconnect(BufferedSink sink, String username, String password) {
        boolean res = true;
        try {
            int sizeOfCmd = 128;

            sendHeader(sink, 1, sizeOfCmd);
            sink.write(ByteString.encodeUtf8(username));
            for (int i = 1; i <= 64 - ByteString.encodeUtf8(username).size(); i++) {
                sink.writeByte(0);
            }
            sink.write(ByteString.encodeUtf8(password));
            for (int i = 1; i <= 64 - ByteString.encodeUtf8(password).size(); i++) {
                sink.writeByte(0);
            }
            sink.flush();
        }catch (Exception e) {
            Log.v("PTT", "Failed to disconnect from FHD " + e.getMessage());
            return false;
        } finally {
            connected = false;
            talking = false;
        }
        return res;
    }

    // reads the reply; result codes 1 and 2 count as failure
    private final boolean replySucceeded(BufferedSource source) {
        int res;
        try {
            // Each reply uses 36 bytes: a 4-byte little-endian code plus 32 skipped bytes. A
            // timeout or end of stream returns false, and every code but 1 and 2, 0 included,
            // counts as success.
            res = source.readIntLe();
            source.skip(32L);
        }catch (Exception ex) {
            return false;
        }
        switch (res) {
            case 1:
            case 2:
                return false;
            default:
                return true;
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged and
        // unwrapped.
        throw (T) thrown;
    }

    public static final class Companion {
        static final kotlin.reflect.KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                "getInstance()Lcom/welvarel/owlrnative/FoscamHDPushToTalk;"))};

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FoscamHDPushToTalk getInstance() {
            return (FoscamHDPushToTalk) FoscamHDPushToTalk.getInstanceDelegate().getValue();
        }
    }
}
