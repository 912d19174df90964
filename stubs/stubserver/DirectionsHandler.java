/*
 * Stand-in for the Mapbox Directions API v5 (https://api.mapbox.com/directions/v5/...), which the
 * served client MapboxDirections 1.3.1 calls as
 *   GET /directions/v5/{user}/{profile}/{lon,lat;lon,lat}?access_token=...&geometries=polyline
 * It answers with one route through the requested coordinates in straight lines: the great-circle
 * distance in metres, the walking duration in seconds and the geometry as an encoded polyline of
 * precision 5. The access token is not checked.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class DirectionsHandler implements HttpHandler {

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371000;

    /** Walking speed in metres per second (5 km/h). */
    private static final double WALKING_SPEED = 5 / 3.6;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] pairs = path.substring(path.lastIndexOf('/') + 1).split(";");
        double[][] points = new double[pairs.length][];
        double distance = 0;
        for (int i = 0; i < pairs.length; i++) {
            String[] lonLat = pairs[i].split(",");
            points[i] = new double[]{Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1])};
            if (i > 0) {
                distance += distance(points[i - 1], points[i]);
            }
        }
        JsonObject route = new JsonObject();
        route.addProperty("distance", distance);
        route.addProperty("duration", distance / WALKING_SPEED);
        route.addProperty("geometry", encode(points));
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject body = new JsonObject();
        body.addProperty("code", "Ok");
        body.add("routes", routes);

        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Haversine distance in metres between two {lon, lat} points. */
    static double distance(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[1]);
        double lat2 = Math.toRadians(to[1]);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to[0] - from[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }

    /**
     * Encoded polyline of precision 5 ("Encoded Polyline Algorithm Format"): per point the
     * latitude, then the longitude, each as the difference to the previous point in units of 1e-5
     * degrees, zig-zag signed and written in 5-bit chunks offset by 63.
     */
    static String encode(double[][] points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (double[] point : points) {
            long lat = Math.round(point[1] * 1e5);
            long lon = Math.round(point[0] * 1e5);
            encode(lat - lastLat, encoded);
            encode(lon - lastLon, encoded);
            lastLat = lat;
            lastLon = lon;
        }
        return encoded.toString();
    }

    private static void encode(long value, StringBuilder encoded) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        encoded.append((char) (value + 63));
    }
}
