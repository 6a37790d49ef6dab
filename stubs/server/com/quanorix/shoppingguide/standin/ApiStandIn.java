// Stand-in (see README, "Stand-ins"): written for this project in place of code that cannot be had here.
package com.quanorix.shoppingguide.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's API server (the real one is not to be had): a JDK HttpServer on this machine that
 * answers the app's routes from one data file, api-data.json, by filtering and sorting it, and keeps the
 * per-user state (login tokens, today's sign-in, favourites) in memory. Every picture path is answered
 * with one placeholder picture. Run it alone with `main [port]`, or in-process with start(port).
 */
public class ApiStandIn {

    private static final int OK = 200;

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] placeholder;
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, LocalDate> lastSignIn = new HashMap<>();

    private ApiStandIn(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(resource("api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = readAll(resource("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static ApiStandIn start(int port) throws IOException {
        ApiStandIn standIn = new ApiStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + standIn.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static InputStream resource(String name) {
        return ApiStandIn.class.getClassLoader().getResourceAsStream(name);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (exchange.getRequestURI().getPath().startsWith("/img/")) {
                send(exchange, "image/png", placeholder);
                return;
            }
            Map<String, String> params = decodeForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            JsonObject answer = answer(params.getOrDefault("", ""), params);
            String json = new Gson().toJson(answer).replace("\"/img/", "\"" + baseUrl() + "img/");
            send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, "application/json; charset=utf-8", new Gson().toJson(reply(500, e.toString(), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The form's fields, each value decoded from the protocol's Base64. */
    private static Map<String, String> decodeForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
            String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static JsonObject reply(int status, String msg, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        reply.add("data", payload);
        return reply;
    }

    private static JsonObject ok(JsonElement payload) {
        return reply(OK, "ok", payload);
    }

    private synchronized JsonObject answer(String route, Map<String, String> params) {
        switch (route) {
            case "home/agg-class":
                return ok(categories("1".equals(params.get("type"))));
            case "search/hot":
                return ok(data.get("hot"));
            case "home/banner":
                return ok(data.get("banners"));
            case "home/float-ad":
                return ok(data.get("float_ad"));
            case "goods/list":
                return ok(goods(params));
            case "ddq/rounds":
                return ok(data.get("rounds"));
            case "nine/nav":
                return ok(data.get("nine_nav"));
            case "personal/tools":
                return ok(data.get("personal_tools"));
            case "user/login":
                return login(params.get("phone"), params.get("code"));
            default:
                return userRoute(route, usersByToken.get(params.get("token")), params);
        }
    }

    private JsonObject userRoute(String route, JsonObject user, Map<String, String> params) {
        if (!Arrays.asList("user/info", "user/sign", "collect/list", "collect/delete").contains(route)) {
            return reply(404, "unknown route: " + route, null);
        }
        if (user == null) {
            return reply(401, "请先登录", null);
        }
        switch (route) {
            case "user/sign":
                String phone = user.get("phone").getAsString();
                if (!LocalDate.now().equals(lastSignIn.get(phone))) {
                    lastSignIn.put(phone, LocalDate.now());
                    user.addProperty("points", user.get("points").getAsInt() + data.get("sign_points").getAsInt());
                }
                return ok(userInfo(user));
            case "collect/delete":
                Set<String> ids = new HashSet<>(Arrays.asList(params.getOrDefault("ids", "").split(",")));
                JsonArray kept = new JsonArray();
                for (JsonElement favourite : user.getAsJsonArray("favourites")) {
                    if (!ids.contains(favourite.getAsJsonObject().get("id").getAsString())) {
                        kept.add(favourite);
                    }
                }
                user.add("favourites", kept);
                return ok(favourites(user));
            case "collect/list":
                return ok(favourites(user));
            default:
                return ok(userInfo(user));
        }
    }

    private JsonObject login(String phone, String code) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("phone").getAsString().equals(phone)) {
                if (!user.get("code").getAsString().equals(code)) {
                    return reply(400, "验证码错误", null);
                }
                String token = UUID.randomUUID().toString();
                usersByToken.put(token, user);
                JsonObject info = userInfo(user);
                info.addProperty("token", token);
                return ok(info);
            }
        }
        return reply(400, "该手机号未注册", null);
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"name", "points", "estimate_month", "estimate_today"}) {
            info.add(key, user.get(key));
        }
        info.addProperty("signed_today", LocalDate.now().equals(lastSignIn.get(user.get("phone").getAsString())));
        return info;
    }

    private JsonObject favourites(JsonObject user) {
        JsonArray list = new JsonArray();
        int invalid = 0;
        for (JsonElement element : user.getAsJsonArray("favourites")) {
            JsonObject favourite = element.getAsJsonObject();
            JsonObject goods = goodsById(favourite.get("id").getAsString()).deepCopy();
            boolean isInvalid = favourite.has("invalid") && favourite.get("invalid").getAsBoolean();
            goods.addProperty("invalid", isInvalid);
            invalid += isInvalid ? 1 : 0;
            list.add(goods);
        }
        JsonObject result = new JsonObject();
        result.addProperty("all", list.size());
        result.addProperty("invalid", invalid);
        result.add("list", list);
        return result;
    }

    private JsonObject goodsById(String id) {
        for (JsonElement element : data.getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no goods " + id);
    }

    /** The categories; type 1 (the tab strips) asks for names only, without banner and sub-classes. */
    private JsonArray categories(boolean namesOnly) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            if (namesOnly) {
                category.remove("banner");
                category.add("sub_class", new JsonArray());
            }
            result.add(category);
        }
        return result;
    }

    private JsonArray goods(Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (matches(goods, params)) {
                found.add(goods);
            }
        }
        Comparator<JsonObject> order = sortOrder(params.getOrDefault("sort", "default"));
        if (order != null) {
            found.sort(order);
        }
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return result;
    }

    private static boolean matches(JsonObject goods, Map<String, String> params) {
        String cid = params.get("cid");
        String keyword = params.get("keyword");
        String round = params.get("round");
        String tag = params.get("tag");
        return (cid == null || cid.isEmpty() || goods.get("cid").getAsString().equals(cid))
                && (keyword == null || goods.get("title").getAsString().contains(keyword))
                && (round == null || contains(goods.getAsJsonArray("rounds"), round))
                && (tag == null || contains(goods.getAsJsonArray("tags"), tag))
                && (!"1".equals(params.get("pick")) || goods.get("pick").getAsBoolean())
                && (!"1".equals(params.get("nine")) || goods.get("price").getAsDouble() <= 9.9);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static Comparator<JsonObject> sortOrder(String sort) {
        switch (sort) {
            case "new":
                return Comparator.comparingInt((JsonObject g) -> g.get("created").getAsInt()).reversed();
            case "sales":
                return Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed();
            case "price_asc":
                return Comparator.comparingDouble(g -> g.get("price").getAsDouble());
            case "price_desc":
                return Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()).reversed();
            default:
                return null;
        }
    }
}
