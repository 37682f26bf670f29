// Stand-in for an IP camera's HTTP server: listens on 127.0.0.1 on the given port (0 = any free
// port, see getPort()), checks HTTP basic auth against the given user and password, and answers
// /snapshot.cgi (any query) with a JPEG snapshot drawn at start; other paths get 404. Counts the
// snapshots it serves.
// By hand: java standin.CameraHttpStandIn <port> <user> <password>
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class CameraHttpStandIn {
  private final String user;
  private final String password;
  private final HttpServer server;
  private final byte[] snapshot;
  private final AtomicInteger snapshots = new AtomicInteger();

  public CameraHttpStandIn(int port, String user, String password) throws IOException {
    this.user = user;
    this.password = password;
    BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.DARK_GRAY);
    g.fillRect(0, 0, 64, 48);
    g.setColor(Color.ORANGE);
    g.fillOval(16, 8, 32, 32);
    g.dispose();
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", jpeg);
    snapshot = jpeg.toByteArray();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/snapshot.cgi", this::handle);
    server.start();
  }

  /** The port the camera listens on. */
  public int getPort() {
    return server.getAddress().getPort();
  }

  /** How many snapshots were served to an authorized request. */
  public int getSnapshotCount() {
    return snapshots.get();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
        exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"camera\"");
        exchange.sendResponseHeaders(401, -1);
      } else {
        exchange.getResponseHeaders().add("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, snapshot.length);
        try (OutputStream body = exchange.getResponseBody()) {
          body.write(snapshot);
        }
        snapshots.incrementAndGet();
      }
    } finally {
      exchange.close();
    }
  }

  private boolean authorized(String header) {
    if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
      return false;
    }
    String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
    int colon = decoded.indexOf(':');
    return colon >= 0
        && decoded.substring(0, colon).equals(user)
        && decoded.substring(colon + 1).equals(password);
  }

  public static void main(String[] args) throws IOException {
    CameraHttpStandIn camera = new CameraHttpStandIn(Integer.parseInt(args[0]), args[1], args[2]);
    System.out.println("camera on 127.0.0.1:" + camera.getPort());
  }
}
