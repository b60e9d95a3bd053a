/*
 * StubBackend: a stand-in for the app's backend, for the tests and the start command. The real
 * backend is not available; this small HTTP server on 127.0.0.1 (free port) answers every
 * /api/app endpoint the app calls from in-memory state seeded from stubs/backend/seed.json.
 *
 *   POST /api/app/<module>/<NAME>  envelope {data, timestamp, sign} as sent by HttpUtils.post:
 *                                  sign = MD5(data + timestamp + SIGN_KEY, spaces removed),
 *                                  data = Base64(AES/ECB/PKCS5Padding(UTF-8 key AES_PUBLIC_KEY, JSON params)).
 *                                  Reply: plain JSON {code, message, result}; 412 on a bad envelope.
 *                                  Routed by the last path segment (see Store.handle).
 *   GET  /img/<path>               solid-colour placeholder PNG for each image path of the seed data
 *   GET  /page/agreement|privacy|paytrust   short HTML pages (the app appends ?name=<app name>)
 *   GET  /pay/<orderNum>           the billing stand-in's pay page; no payment ever happens
 *
 * start() sets the system property cartoon.baseUrl, which UrlConfig reads for its base address.
 */
package stubserver;

import com.cytaria.tw.utils.http.UrlConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StubBackend {

    private static StubBackend instance;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String baseUrl;
    private volatile Store store;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    private StubBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(readSeed(), baseUrl);
        server.start();
    }

    /** Starts the server once (seeding its state) and points the app at it; later calls return the same instance. */
    public static synchronized StubBackend start() {
        if (instance == null) {
            try {
                instance = new StubBackend();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("cartoon.baseUrl", instance.baseUrl);
        }
        return instance;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Throws away all state and reseeds from the data file. */
    public synchronized void reset() {
        store = new Store(readSeed(), baseUrl);
        failing.clear();
    }

    // ---- test-only hooks: only a test's own call may use these; the app never does.

    /** Adds gold to a user and records it as a gold record. */
    public void addGold(String userId, int gold) {
        store.addGold(userId, gold);
    }

    /** Adds count plain comics (ids 901...) of one type, gender and end state, less popular than the seed's. */
    public void addComics(int count, String typeId, int gender, int endState) {
        store.addComics(count, typeId, gender, endState);
    }

    /** Marks an order paid and credits its product (gold, or VIP days). */
    public void markOrderPaid(String orderNum) {
        store.markOrderPaid(orderNum);
    }

    /** Makes the next call to this endpoint (its last path segment) answer code 500, as a failing server does. */
    public void failNext(String route) {
        failing.add(route);
    }

    /** The last reset code the stand-in SMS service generated for this phone, or null. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend backend = start();
        System.out.println("StubBackend (stand-in for the app's backend) listening at " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path);
            } else if (path.startsWith("/img/")) {
                byte[] png = store.image(path.substring(5));
                send(ex, png == null ? 404 : 200, png == null ? "text/plain;charset=utf-8" : "image/png",
                        png == null ? "not found".getBytes(StandardCharsets.UTF_8) : png);
            } else if (path.startsWith("/page/") || path.startsWith("/pay/")) {
                String html = path.startsWith("/page/") ? store.page(path.substring(6), queryParam(ex, "name"))
                        : store.payPage(path.substring(5));
                send(ex, html == null ? 404 : 200, "text/html;charset=utf-8",
                        (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain;charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String route = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Store.Reply reply;
        try {
            if (failing.remove(route)) throw new Store.Fail(500, "系统异常");
            reply = store.handle(route, open(body));
        } catch (Store.Fail f) {
            reply = f.reply();
        }
        if (Boolean.getBoolean("stubserver.log")) {
            System.out.println("stub " + route + " -> " + reply.code() + " " + reply.message());
        }
        Map<String, Object> envelope = Store.map("code", reply.code(), "message", reply.message(), "result", reply.result());
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Checks the signature and decrypts the params, exactly the scheme HttpUtils.post uses; 412 otherwise. */
    static JsonObject open(String body) {
        JsonObject env;
        try {
            env = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Store.Fail(412, "请求格式错误");
        }
        String data = text(env, "data"), timestamp = text(env, "timestamp"), sign = text(env, "sign");
        if (data == null || timestamp == null || sign == null) throw new Store.Fail(412, "缺少 data、timestamp 或 sign");
        if (!timestamp.trim().matches("\\d{14}")) throw new Store.Fail(412, "时间戳格式错误");
        String expected = Store.md5((data + timestamp + UrlConfig.SIGN_KEY).replace(" ", ""));
        if (!expected.equalsIgnoreCase(sign.trim())) throw new Store.Fail(412, "签名错误");
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(UrlConfig.AES_PUBLIC_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Store.Fail(412, "数据解密失败");
        }
        try {
            JsonElement params = JsonParser.parseString(plain);
            return params.isJsonNull() ? new JsonObject() : params.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Store.Fail(412, "参数格式错误");
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String queryParam(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static String readSeed() {
        Path path = Path.of("stubs/backend/seed.json");
        String prop = System.getProperty("stubserver.seed");
        if (!Files.isRegularFile(path) && prop != null) path = Path.of(prop);
        try {
            return Files.readString(path, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("StubBackend: seed data not found at " + path.toAbsolutePath()
                    + " (run from the repo root or set -Dstubserver.seed=<file>)", e);
        }
    }
}
