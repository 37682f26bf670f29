// Stand-in for the app's API server: the mute endpoint that com.welvarel.io.api.ApiService calls
// (POST /devices/{deviceId}/mute, form field minutes). It keeps the muted-until time per device
// and listens on 127.0.0.1 only. Run by hand: java standin.ApiServerStandIn [port] (default 8088).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class ApiServerStandIn implements Closeable {

    private final HttpServer server;
    private final Map<Long, Long> mutedUntil = new ConcurrentHashMap<>();

    /** Starts serving at once; port 0 takes any free port (see getPort). */
    public ApiServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/devices/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Epoch millis until which the device is muted, or null if it was never muted. */
    public Long mutedUntil(long deviceId) {
        return mutedUntil.get(deviceId);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // path: /devices/{deviceId}/mute
        String[] parts = exchange.getRequestURI().getPath().split("/");
        int status;
        String reply;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String minutesText = formField(form, "minutes");
        try {
            long deviceId = Long.parseLong(parts[2]);
            int minutes = Integer.parseInt(minutesText);
            long until = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes);
            mutedUntil.put(deviceId, until);
            status = 200;
            reply = "{\"device_id\":" + deviceId + ",\"muted_until\":" + until + "}";
        } catch (NumberFormatException e) {
            status = 400;
            reply = "{\"error\":\"bad device id or minutes\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        ApiServerStandIn server = new ApiServerStandIn(port);
        System.out.println("API stand-in on 127.0.0.1:" + server.getPort());
    }
}
