// Stand-in for the app's coin server (https://api.example/impel/...): an HTTP server on 127.0.0.1
// that decodes the app's "data" form field, keeps each device's coin balance, its once-a-day
// check-in and its withdrawal requests, and answers with the JSON the app reads (CoinsInfo,
// StatsGroup). Point the app at it with -Dbackend.url=<url()>.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    public static final String PREFIX = "Md30fnQjvcAmd";

    static class Item {
        long time;
        int count;
        int total;
        transient int coins;
        transient String account;
    }

    static class Device {
        int coins;
        String table = UUID.randomUUID().toString().replace("-", "");
        String checkInDay;
        List<Item> items = new ArrayList<>();
        int adImpressions;
    }

    private final Map<String, Device> devices = new HashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets a withdrawal request's status (0 reviewing, 1 paid, 2 failed: its coins go back); also at GET /admin/convert/status?device=&time=&status=. */
    public synchronized boolean setWithdrawStatus(String deviceId, long time, int status) {
        Device d = devices.get(deviceId);
        if (d == null) return false;
        for (Item item : d.items) {
            if (item.time == time) {
                if (status == 2 && item.total != 2) d.coins += item.coins;
                item.total = status;
                return true;
            }
        }
        return false;
    }

    public synchronized int adImpressions(String deviceId) {
        Device d = devices.get(deviceId);
        return d == null ? 0 : d.adImpressions;
    }

    public synchronized int balance(String deviceId) {
        Device d = devices.get(deviceId);
        return d == null ? 0 : d.coins;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String reply;
        int code = 200;
        try {
            if (path.equals("/admin/convert/status")) {
                Map<String, String> q = form(ex.getRequestURI().getRawQuery());
                reply = "{\"ok\":" + setWithdrawStatus(q.get("device"), Long.parseLong(q.get("time")),
                        Integer.parseInt(q.get("status"))) + "}";
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply = answer(path, decode(form(body).get("data")));
            }
        } catch (RuntimeException e) {
            code = 400;
            reply = "";
        }
        if (reply == null) {
            code = 404;
            reply = "";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String path, JsonObject req) {
        String id = req.has("device_id") ? req.get("device_id").getAsString() : "";
        Device d = devices.computeIfAbsent(id, k -> new Device());
        switch (path) {
            case "/impel/gold/get":
                return coinsInfo(d, "200");
            case "/impel/gold/add": {
                String task = req.get("task").getAsString();
                String today = LocalDate.now().toString();
                if (task.equals("CHECK_IN")) {
                    if (today.equals(d.checkInDay)) return coinsInfo(d, "208");
                    d.checkInDay = today;
                }
                d.coins += req.get("coins").getAsInt();
                return coinsInfo(d, "200");
            }
            case "/impel/convert/put": {
                Item item = new Item();
                item.time = System.currentTimeMillis();
                item.coins = req.get("coins").getAsInt();
                item.count = req.get("money").getAsInt();
                item.account = req.get("account").getAsString();
                d.coins -= item.coins;
                d.items.add(item);
                return history(d);
            }
            case "/impel/convert/getlist":
                return history(d);
            case "/impel/ad/add":
                d.adImpressions++;
                return "{\"status\":\"200\"}";
            default:
                return null;
        }
    }

    private String coinsInfo(Device d, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("coinsNum", d.coins);
        o.addProperty("status", status);
        o.addProperty("table", d.table);
        return o.toString();
    }

    private String history(Device d) {
        Map<String, Object> group = new HashMap<>();
        group.put("items", d.items);
        return gson.toJson(group);
    }

    /** data = Base64(PREFIX + Base64(json)), both with MIME line breaks. */
    static JsonObject decode(String data) {
        String outer = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
        if (!outer.startsWith(PREFIX)) throw new IllegalArgumentException("prefix");
        String json = new String(Base64.getMimeDecoder().decode(outer.substring(PREFIX.length())), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + s.url());
    }
}
