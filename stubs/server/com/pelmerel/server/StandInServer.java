// Stand-in for the app's backend (the real one can't be had): an in-memory HTTP server on 127.0.0.1,
// built on the JDK's com.sun.net.httpserver and Gson. Start: java com.pelmerel.server.StandInServer [port]
package com.pelmerel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** An endpoint: gets the request, answers the envelope (see ok / fail). */
    public interface Handler {
        JsonObject handle(Request r) throws Exception;
    }

    /** A group of endpoints that registers its paths with route(). */
    public interface Api {
        void register(StandInServer s);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private final Path files;

    private volatile String appVersion, appTips, appUrl;
    private volatile int appForce;

    public StandInServer(int port) throws IOException {
        files = Files.createTempDirectory("standin-files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);

        String force = System.getProperty("app.force", "0").trim();
        setAppVersion(System.getProperty("app.version"), force.isEmpty() ? 0 : Integer.parseInt(force),
                System.getProperty("app.tips"), System.getProperty("app.url"));
        String appFile = System.getProperty("app.file");
        if (appFile != null && !appFile.isEmpty()) {
            Path src = new File(appFile).toPath();
            Files.copy(src, files.resolve(src.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
        }

        // One line per endpoint group.
        for (Api api : new Api[]{
                new AccountApi(),
                new CommonApi(),
                new CompanyApi(),
                new EquipmentApi(),
                new ParamApi(),
                new ApprovalApi(),
                new ReleaseApi(),
        }) {
            api.register(this);
        }
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        File[] left = files.toFile().listFiles();
        if (left != null) for (File f : left) f.delete();
        files.toFile().delete();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public Handler handler(String path) {
        return routes.get(path);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Folder of uploaded files, served under /files/. */
    public Path filesDir() {
        return files;
    }

    /** Test hook: the verify code last sent to this phone and not used yet, or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** The version /common/getAPPVersion answers; a null version means nothing newer. A null url means the served app file. */
    public void setAppVersion(String version, int force, String tips, String url) {
        appVersion = version == null || version.trim().isEmpty() ? null : version.trim();
        appForce = force;
        appTips = tips;
        appUrl = url;
    }

    /** The version record for getAPPVersion, or null when none is set. */
    JsonObject appVersion() {
        if (appVersion == null) return null;
        JsonObject v = new JsonObject();
        v.addProperty("version", appVersion);
        v.addProperty("force", appForce);
        v.addProperty("tips", appTips == null ? "" : appTips);
        String url = appUrl;
        if (url == null || url.isEmpty()) {
            String appFile = System.getProperty("app.file");
            String name = appFile == null || appFile.isEmpty() ? "machine.apk" : new File(appFile).getName();
            url = baseUrl() + "/files/" + name;
        }
        v.addProperty("appUrl", url);
        return v;
    }

    // ------------------------------------------------------------------ envelope

    public static JsonObject ok(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errorCode", 0);
        o.addProperty("errorMsg", "");
        o.add("result", result == null ? JsonNull.INSTANCE
                : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return o;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", code);
        o.addProperty("errorMsg", msg);
        o.add("result", JsonNull.INSTANCE);
        return o;
    }

    public static JsonObject fail(String msg) {
        return fail(1, msg);
    }

    /** Answer for an endpoint that needs a user and got no valid token. */
    public static JsonObject needLogin() {
        return fail(401, "登录已失效，请重新登录");
    }

    // ------------------------------------------------------------------ dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            try {
                answer = h.handle(new Request(this, ex));
            } catch (Exception e) {
                e.printStackTrace();
                answer = fail(500, "服务器错误：" + e);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = files.resolve(name).normalize();
        if (name.isEmpty() || !files.equals(f.getParent()) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8899"));
        StandInServer s = new StandInServer(port);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stand-in server listening on " + s.baseUrl() + " (files in " + s.filesDir() + ")");
    }
}
