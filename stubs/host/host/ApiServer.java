/*
 * Serves the seeded data on loopback port 8089 from one synchronized handler, keeping users,
 * tokens and uploaded head images in memory only. Each request first looks up an uploaded file by
 * its path, then merges query and form-encoded body fields, the body winning on a duplicate key,
 * and routes by path: listings and login need no token, and every other path needs a token header
 * issued by a login, else code 401.
 */
package host;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server (its API is not in the first commit): HTTP on loopback port 8089,
 * seeded from stubs/host/seed.json. Answers are {"code", "data"}; code 0 is success.
 */
public class ApiServer {

    static class User {
        String phone, password, nickname, head;
    }

    static class Seed {
        List<User> users;
        List<Object> banners, events, media, communiques;
    }

    private final Seed seed;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;

    public ApiServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/host/seed.json"))) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] file = files.get(path.replace("/files/", ""));
        if (file != null) {
            send(exchange, file);
            return;
        }
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        Object[] answer = answer(path, params, tokens.get(exchange.getRequestHeaders().getFirst("token")), type, body);
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("code", answer[0]);
        envelope.put("data", answer[1]);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object[] answer(String path, Map<String, String> params, User user, String type, byte[] body) {
        String phone = params.get("phone");
        switch (path) {
            case "/api/index":
                return page(seed.banners, params);
            case "/api/historyEvent":
                return page(seed.events, params);
            case "/api/mediaCoverage":
                return ok(Map.of("rows", seed.media));
            case "/api/systemCommunique":
                return ok(Map.of("rows", seed.communiques));
            case "/api/login":
                User found = findUser(phone);
                if (found == null || !found.password.equals(params.get("password"))) {
                    return new Object[]{1001, null};
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, found);
                return ok(Map.of("token", token));
        }
        if (user == null) {
            return new Object[]{401, null};
        }
        switch (path) {
            case "/api/userInfo":
                return ok(Map.of("head", user.head, "nickname", user.nickname, "mobile", user.phone));
            case "/api/nickname":
                if (params.getOrDefault("nickname", "").isEmpty()) {
                    return new Object[]{1003, null};
                }
                user.nickname = params.get("nickname");
                return ok(null);
            case "/api/head":
                // the bytes of the part with a file name, up to the next boundary
                String text = new String(body, StandardCharsets.ISO_8859_1);
                int start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4;
                int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
                if (!text.contains("filename=") || end < start) {
                    return new Object[]{1004, null};
                }
                String name = UUID.randomUUID() + ".png";
                files.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
                user.head = "http://localhost:8089/files/" + name;
                return ok(null);
            case "/api/replacePhone":
                if (phone == null || phone.isEmpty() || findUser(phone) != null) {
                    return new Object[]{1002, null};
                }
                user.phone = phone;
                return ok(null);
            case "/api/deleteAccount":
                seed.users.remove(user);
                tokens.values().removeIf(u -> u == user);
                return ok(null);
        }
        return new Object[]{404, null};
    }

    private User findUser(String phone) {
        return seed.users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** The rows of 1-based page "page" of "size" rows. */
    private static Object[] page(List<Object> rows, Map<String, String> params) {
        int size = Integer.parseInt(params.getOrDefault("size", "10"));
        // With size 10, page 3 of 25 rows starts at 20 and gives rows 20 to 24; a page past the
        // end gives an empty list.
        int from = Math.min(rows.size(), (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size);
        return ok(Map.of("rows", rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static Map<String, String> form(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static Object[] ok(Object data) {
        return new Object[]{0, data};
    }
}
