// Stand-in for the remote poly service and the ads feed: a small local HTTP server working on its own data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Poly service and ads feed on 127.0.0.1. Polys per poly key come from /stubserver/polys.json on
 * the class path, logged insights are kept in memory with their time, images are solid-colour
 * PNGs. Paths:
 * <pre>
 * GET  /ads                                       the ads configuration list (/stubserver/ads.json)
 * GET  /images/{name}                             placeholder PNG of an image named in polys.json
 * GET  /polys/{key}?page=&amp;itemPerPage=            one page (page from 0, 30 per page by default)
 * GET  /polys/{key}?random=true&amp;itemPerPage=      random polys
 * GET  /polys/{key}?id=a&amp;id=b                      polys by id, in that order
 * POST /insights/{key}/{insight}                  {"polyId": ..., "value": ...} logs an insight
 * GET  /insights/{key}/{insight}/sum?interval=    per poly: how often logged, most first
 * GET  /insights/{key}/{insight}/average?interval=  per poly: mean value, highest first
 * GET  /insights/{key}/{insight}/polys/{id}?interval=  one poly's "stats", value "1".."5" to count
 * </pre>
 * JSON answers are {"version": "1", "_links": {"self": {"href": ...}}, "data": [...]}; a poly is
 * {"_id", "title", "images": [absolute URLs], "thumb": first image URL, "likes": start count plus
 * logged likes}. Unknown key, poly or image: 404; bad parameter: 400; errors as {"error": ...}.
 */
public class StubServer {

    private static final String VERSION = "1";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Length of each TimeInterval name; an insight counts when logged within that much of now.
     */
    private static final Map<String, Long> INTERVALS = new HashMap<>();

    static {
        INTERVALS.put("DAY", DAY_MILLIS);
        INTERVALS.put("WEEK", 7 * DAY_MILLIS);
        INTERVALS.put("MONTH", 30 * DAY_MILLIS);
        INTERVALS.put("YEAR", 365 * DAY_MILLIS);
    }

    private final HttpServer server;

    private final String baseUrl;

    private final Map<String, List<JSONObject>> polys = new LinkedHashMap<>();

    private final byte[] ads;

    private final List<Insight> insights = new ArrayList<>();

    private final Map<String, byte[]> images = new HashMap<>();

    private final Random random = new Random();

    private StubServer(int port) throws IOException {
        try {
            JSONObject data = new JSONObject(new String(resource("polys.json"), StandardCharsets.UTF_8));
            JSONArray keys = data.names();
            for (int i = 0; keys != null && i < keys.length(); i++) {
                String key = keys.getString(i);
                List<JSONObject> list = new ArrayList<>();
                JSONArray array = data.getJSONArray(key);
                for (int j = 0; j < array.length(); j++) {
                    list.add(array.getJSONObject(j));
                }
                polys.put(key, list);
            }
        } catch (JSONException e) {
            throw new IOException("Bad /stubserver/polys.json", e);
        }
        ads = resource("ads.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 at the port (0 picks a free one).
     */
    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(port);
        stubServer.server.start();
        return stubServer;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs until killed; the port is the first argument, 8089 by default.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer stubServer = start(port);
        System.out.println("Stub server listening on " + stubServer.baseUrl);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String self = baseUrl + exchange.getRequestURI();

            if (path.length == 1 && path[0].equals("ads")) {
                requireMethod(method, "GET");
                send(exchange, 200, "application/json", ads);
            } else if (path.length == 2 && path[0].equals("images")) {
                requireMethod(method, "GET");
                send(exchange, 200, "image/png", image(path[1]));
            } else if (path.length == 2 && path[0].equals("polys")) {
                requireMethod(method, "GET");
                sendJson(exchange, 200, listPolys(path[1], query, self));
            } else if (path.length == 3 && path[0].equals("insights")) {
                requireMethod(method, "POST");
                JSONObject body = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                sendJson(exchange, 201, logInsight(path[1], path[2], body, self));
            } else if (path.length == 4 && path[0].equals("insights")
                    && (path[3].equals("sum") || path[3].equals("average"))) {
                requireMethod(method, "GET");
                sendJson(exchange, 200, aggregate(path[1], path[2], path[3].equals("average"), query, self));
            } else if (path.length == 5 && path[0].equals("insights") && path[3].equals("polys")) {
                requireMethod(method, "GET");
                sendJson(exchange, 200, stats(path[1], path[2], path[4], query, self));
            } else {
                throw new HttpError(404, "No such resource " + exchange.getRequestURI().getPath());
            }
        } catch (HttpError e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (JSONException e) {
            sendError(exchange, 400, "Bad JSON: " + e.getMessage());
        } catch (RuntimeException e) {
            sendError(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private JSONObject listPolys(String key, Map<String, List<String>> query, String self)
            throws HttpError, JSONException {
        List<JSONObject> all = polysOf(key);
        List<JSONObject> selected = new ArrayList<>();
        JSONObject links = new JSONObject();
        if (query.containsKey("id")) {
            for (String id : query.get("id")) {
                selected.add(findPoly(key, id));
            }
        } else {
            int itemPerPage = intParam(query, "itemPerPage", 30, 1);
            if ("true".equals(param(query, "random"))) {
                List<JSONObject> shuffled = new ArrayList<>(all);
                Collections.shuffle(shuffled, random);
                selected = shuffled.subList(0, Math.min(itemPerPage, shuffled.size()));
            } else {
                int page = intParam(query, "page", 0, 0);
                long from = (long) page * itemPerPage;
                if (from < all.size()) {
                    selected = all.subList((int) from, (int) Math.min(from + itemPerPage, all.size()));
                }
                if (from + itemPerPage < all.size()) {
                    links.put("next", link("/polys/" + key + "?page=" + (page + 1) + "&itemPerPage=" + itemPerPage));
                }
            }
        }
        JSONArray data = new JSONArray();
        for (JSONObject poly : selected) {
            data.put(polyJson(key, poly));
        }
        return envelope(self, links, data);
    }

    /**
     * The poly as served: its data with absolute image URLs, "thumb" and the current like count.
     */
    private JSONObject polyJson(String key, JSONObject poly) throws JSONException {
        JSONObject json = new JSONObject(poly.toString());
        JSONArray names = poly.getJSONArray("images");
        JSONArray urls = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            urls.put(baseUrl + "/images/" + names.getString(i));
        }
        json.put("images", urls);
        json.put("thumb", urls.length() > 0 ? urls.get(0) : JSONObject.NULL);
        int likes = poly.optInt("likes", 0);
        synchronized (insights) {
            for (Insight insight : insights) {
                if (insight.key.equals(key) && insight.name.equals("like") && insight.polyId.equals(poly.getString("_id"))) {
                    likes++;
                }
            }
        }
        json.put("likes", likes);
        return json;
    }

    private JSONObject logInsight(String key, String name, JSONObject body, String self)
            throws HttpError, JSONException {
        String polyId = body.optString("polyId", null);
        if (polyId == null) {
            throw new HttpError(400, "polyId missing");
        }
        findPoly(key, polyId);
        String value = body.optString("value", "1");
        Insight insight;
        try {
            insight = new Insight(key, name, polyId, Double.parseDouble(value), System.currentTimeMillis());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "value is not a number: " + value);
        }
        synchronized (insights) {
            insights.add(insight);
        }
        JSONObject logged = new JSONObject();
        logged.put("_id", polyId);
        logged.put("insight", name);
        logged.put("value", value);
        logged.put("time", insight.time);
        return envelope(self, new JSONObject(), new JSONArray().put(logged));
    }

    /**
     * Per poly within the interval: the number of logged insights (sum) or their mean value
     * (average), best first; polys without insights are left out.
     */
    private JSONObject aggregate(String key, String name, boolean average, Map<String, List<String>> query,
            String self) throws HttpError, JSONException {
        polysOf(key);
        long since = since(query);
        Map<String, double[]> totals = new LinkedHashMap<>();
        synchronized (insights) {
            for (Insight insight : insights) {
                if (insight.key.equals(key) && insight.name.equals(name) && insight.time >= since) {
                    double[] total = totals.computeIfAbsent(insight.polyId, id -> new double[2]);
                    total[0]++;
                    total[1] += insight.value;
                }
            }
        }
        List<Map.Entry<String, double[]>> entries = new ArrayList<>(totals.entrySet());
        Comparator<Map.Entry<String, double[]>> byScore = Comparator.comparingDouble(
                entry -> average ? entry.getValue()[1] / entry.getValue()[0] : entry.getValue()[0]);
        entries.sort(byScore.reversed());
        JSONArray data = new JSONArray();
        for (Map.Entry<String, double[]> entry : entries) {
            double[] total = entry.getValue();
            JSONObject result = new JSONObject();
            result.put("_id", entry.getKey());
            if (average) {
                result.put("value", total[1] / total[0]);
            } else {
                result.put("value", (int) total[0]);
            }
            data.put(result);
        }
        return envelope(self, new JSONObject(), data);
    }

    /**
     * One poly's insight values within the interval, rounded to "1".."5" and counted; all five
     * are present.
     */
    private JSONObject stats(String key, String name, String polyId, Map<String, List<String>> query, String self)
            throws HttpError, JSONException {
        findPoly(key, polyId);
        long since = since(query);
        int[] counts = new int[5];
        synchronized (insights) {
            for (Insight insight : insights) {
                long rating = Math.round(insight.value);
                if (insight.key.equals(key) && insight.name.equals(name) && insight.polyId.equals(polyId)
                        && insight.time >= since && rating >= 1 && rating <= 5) {
                    counts[(int) rating - 1]++;
                }
            }
        }
        JSONObject stats = new JSONObject();
        for (int i = 0; i < counts.length; i++) {
            stats.put(String.valueOf(i + 1), counts[i]);
        }
        JSONObject result = new JSONObject();
        result.put("_id", polyId);
        result.put("stats", stats);
        return envelope(self, new JSONObject(), new JSONArray().put(result));
    }

    private byte[] image(String name) throws HttpError {
        synchronized (images) {
            byte[] png = images.get(name);
            if (png == null) {
                if (!isImageName(name)) {
                    throw new HttpError(404, "No image " + name);
                }
                BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = name.hashCode() & 0xFFFFFF;
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                png = out.toByteArray();
                images.put(name, png);
            }
            return png;
        }
    }

    private boolean isImageName(String name) {
        for (List<JSONObject> list : polys.values()) {
            for (JSONObject poly : list) {
                JSONArray names = poly.optJSONArray("images");
                for (int i = 0; names != null && i < names.length(); i++) {
                    if (name.equals(names.optString(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private List<JSONObject> polysOf(String key) throws HttpError {
        List<JSONObject> list = polys.get(key);
        if (list == null) {
            throw new HttpError(404, "No poly key " + key);
        }
        return list;
    }

    private JSONObject findPoly(String key, String id) throws HttpError {
        for (JSONObject poly : polysOf(key)) {
            if (id.equals(poly.optString("_id"))) {
                return poly;
            }
        }
        throw new HttpError(404, "No poly " + id + " in " + key);
    }

    private long since(Map<String, List<String>> query) throws HttpError {
        String interval = param(query, "interval");
        Long length = interval == null ? null : INTERVALS.get(interval.toUpperCase());
        if (length == null) {
            throw new HttpError(400, "interval must be one of " + INTERVALS.keySet());
        }
        return System.currentTimeMillis() - length;
    }

    private JSONObject envelope(String self, JSONObject links, JSONArray data) throws JSONException {
        links.put("self", new JSONObject().put("href", self));
        JSONObject json = new JSONObject();
        json.put("version", VERSION);
        json.put("_links", links);
        json.put("data", data);
        return json;
    }

    private JSONObject link(String path) throws JSONException {
        return new JSONObject().put("href", baseUrl + path);
    }

    private static void requireMethod(String method, String expected) throws HttpError {
        if (!expected.equals(method)) {
            throw new HttpError(405, method + " not allowed here");
        }
    }

    private static String param(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    private static int intParam(Map<String, List<String>> query, String name, int fallback, int min)
            throws HttpError {
        String value = param(query, name);
        try {
            int number = value == null ? fallback : Integer.parseInt(value);
            if (number < min) {
                throw new HttpError(400, name + " below " + min);
            }
            return number;
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " is not a number: " + value);
        }
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                throw new IOException("/stubserver/" + name + " not on the class path");
            }
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        String json;
        try {
            json = new JSONObject().put("error", message).toString();
        } catch (JSONException e) {
            json = "{}";
        }
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Insight {
        final String key;
        final String name;
        final String polyId;
        final double value;
        final long time;

        Insight(String key, String name, String polyId, double value, long time) {
            this.key = key;
            this.name = name;
            this.polyId = polyId;
            this.value = value;
            this.time = time;
        }
    }

    private static class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
