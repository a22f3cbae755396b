// Stand-in for the app's API server (UrlGloble's addresses) and the face cloud (access token, online liveness): plain HTTP on 127.0.0.1, reached through the JVM's HTTP proxy setting.
package standin;

import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.encode.PlusCut;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import lib.BaiduVerify.Config;

/** Requests arrive as proxy requests (absolute URIs); they are told apart by their path. */
public class ApiServer {
    public final Store store = new Store(new File(System.getProperty("user.dir"), "stubs/server/standin/people.json"));
    public final AtomicInteger busy = new AtomicInteger(), served = new AtomicInteger();
    final Set<String> faceTokens = ConcurrentHashMap.newKeySet();
    final HttpServer http;

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in servers listening on 127.0.0.1:" + server.port());
    }

    public int port() { return http.getAddress().getPort(); }

    /** Reseeds the data from people.json (face-cloud tokens stay valid, as the app fetches one per start). */
    public void reset() { store.reset(); }

    void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement answer;
            if (path.equals(path(UrlGloble.URL))) answer = envelope(JsonParser.parseString(body).getAsJsonObject());
            else if (path.equals(path(UrlGloble.postRegistCode))) answer = encoded(store.checkCode(json(body)));
            else if (path.equals(path(UrlGloble.VerifyUrl))) answer = encoded(store.faceCheck(json(body)));
            else if (path.equals(path(UrlGloble.postProblem))) answer = store.addFeedback(json(body));
            else if (path.equals(path(UrlGloble.postName))) {
                answer = Store.obj("code", 1);
                answer.getAsJsonObject().addProperty("resultData", store.countName(Store.s(json(body), "name")));
            } else if (path.equals(path(UrlGloble.updateUrl))) answer = store.update(query.get("version"));
            else if (path.startsWith(path(Store.BASE) + "/picture/") && store.picture(path.replaceAll(".*/|\\.jpg$", "")) != null) {
                send(ex, 200, "image/jpeg", store.picture(path.replaceAll(".*/|\\.jpg$", "")));
                return;
            } else if (path.endsWith("/oauth/2.0/token")) {
                query.putAll(form(body));
                if (!Config.apiKey.equals(query.get("client_id")) || !Config.secretKey.equals(query.get("client_secret"))) {
                    send(ex, 401, "application/json", "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                faceTokens.add(token);
                answer = Store.obj("access_token", token);
                // expires_in announces thirty days, but no token is ever removed from faceTokens,
                // so one stays valid for as long as the process runs, even across reset, unlike a
                // real token service, which lets tokens lapse.
                answer.getAsJsonObject().addProperty("expires_in", 2592000);
            } else if (path.endsWith("/rest/2.0/face/v3/faceverify")) answer = liveness(query.get("access_token"), JsonParser.parseString(body));
            else {
                send(ex, 404, "application/json", "{\"code\":0,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            busy.decrementAndGet();
            served.incrementAndGet();
        }
    }

    /** UrlGloble.URL: {"param": EncryptUtil-encoded request JSON, "url": endpoint} -> {"code", "msg", "body": encoded JSON}. */
    JsonObject envelope(JsonObject env) throws IOException {
        String url = env.get("url").getAsString();
        String request = URLDecoder.decode(PlusCut.getInstance().uncompressAndCut(env.get("param").getAsString()), "UTF-8");
        return encoded(store.call(url, json(request)));
    }

    /** The store's {"code", "msg", "data"} with data encoded as EncryptUtil.decrypt reads it, under "body". */
    static JsonObject encoded(JsonObject reply) throws IOException {
        JsonElement data = reply.remove("data");
        if (data != null) reply.addProperty("body", PlusCut.getInstance().compressAndPlus(URLEncoder.encode(data.toString(), "utf-8")));
        return reply;
    }

    /** Online liveness: an image that decodes scores 0.9, anything else 0.0, against a threshold of 0.3. */
    JsonObject liveness(String token, JsonElement images) {
        if (token == null || !faceTokens.contains(token)) {
            JsonObject error = Store.obj("error_code", 110);
            error.addProperty("error_msg", "Access token invalid or no longer valid");
            return error;
        }
        JsonArray list = images.isJsonArray() ? images.getAsJsonArray() : new JsonArray();
        if (images.isJsonObject()) list.add(images);
        boolean decodes = list.size() > 0;
        for (JsonElement e : list) decodes &= Store.image(Store.s(e.getAsJsonObject(), "image")) != null;
        // The score ignores the face: a real liveness check judges the person in the picture,
        // while here only decoding counts, and an empty list or a single image that fails to
        // decode scores 0.0.
        JsonObject result = Store.obj("face_liveness", decodes ? 0.9 : 0.0);
        result.add("thresholds", Store.obj("frr_1e-2", 0.3));
        JsonObject r = Store.obj("error_code", 0);
        r.addProperty("error_msg", "SUCCESS");
        r.add("result", result);
        return r;
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static String path(String url) { return URI.create(url).getPath(); }

    static JsonObject json(String s) { return JsonParser.parseString(s).getAsJsonObject(); }

    static Map<String, String> form(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }
}
