/*
 * Stand-in for the session status server that SessionWatchService polls (status.example), which
 * can't be reached here. A small HTTP server on this machine: it answers
 * GET /tv_status.php?device_id=... with {"ok": true} for the device ids on its own list of active
 * devices and {"ok": false} for any other, and prints each answer.
 */
package example.status;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class StatusServer {
    private final Set<String> activeDevices;
    private final HttpServer server;

    /** Listens on the loopback address; port 0 takes a free one. */
    public StatusServer(int port, Collection<String> activeDevices) throws IOException {
        this.activeDevices = new HashSet<>(activeDevices);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tv_status.php", this::answer);
    }

    /** The status URL to give SessionWatchService's setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/tv_status.php";
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String deviceId = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("device_id=")) {
                    deviceId = URLDecoder.decode(pair.substring("device_id=".length()), StandardCharsets.UTF_8);
                }
            }
        }
        boolean ok = deviceId != null && activeDevices.contains(deviceId);
        System.out.println("status server: device_id=" + deviceId + " -> ok " + ok);

        byte[] body = ("{\"ok\": " + ok + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
