/*
 * Stands in for the content server (the campus data file the app downloads) and the directions
 * server (walking routes, answered by DirectionsHandler): one small HTTP server on 127.0.0.1.
 * Runs and tests point the app at it with the system properties campustour.baseUrl and
 * campustour.directionsUrl.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CampusServer {

    private final HttpServer server;

    private CampusServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Serves dataFile at /mycampus_building_data_rooms.json and hands /directions/ to
     * DirectionsHandler. Port 0 takes any free port.
     */
    public static CampusServer start(int port, final File dataFile) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/mycampus_building_data_rooms.json", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    byte[] body = Files.readAllBytes(dataFile.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            });
            server.createContext("/directions/", new DirectionsHandler());
            server.start();
            return new CampusServer(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: port, data file. Prints the server's address and keeps serving.
     */
    public static void main(String[] args) {
        CampusServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Campus stand-in server at http://127.0.0.1:" + server.port() + "/");
    }
}
