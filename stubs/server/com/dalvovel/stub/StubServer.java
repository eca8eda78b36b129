package com.dalvovel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school's server (not available here): a small HTTP server on this machine that
 * answers the paths the app calls, from its own data in stubs/data. Each area registers its paths
 * in a *Routes class. Start it alone with the README command; tests start it themselves.
 */
public final class StubServer {
    public static final int PORT = Integer.getInteger("stub.port", 18080);
    private static StubServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        School.load();
        route("/upload", Files2::upload);
        registerAll();
        http.start();
        log("stub server on http://127.0.0.1:" + port + "/ (data " + dataDir().getAbsolutePath() + ")");
    }

    /** Each area's paths. */
    private void registerAll() {
        HomeworkRoutes.register(this);
        MainRoutes.register(this);
        LoginRoutes.register(this);
        PkRoutes.register(this);
        PracticeRoutes.register(this);
        ArchiveRoutes.register(this);
        ExamRoutes.register(this);
        ResultsRoutes.register(this);
        PersonalRoutes.register(this);
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer(PORT);
            } catch (IOException e) {
                throw new IllegalStateException("stub server can't listen on " + PORT, e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static File dataDir() {
        return new File(System.getProperty("stub.data", "stubs/data"));
    }

    public static String url(String path) {
        return "http://127.0.0.1:" + PORT + path;
    }

    public static void log(String line) {
        System.out.println("[stub] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Handler h = routes.get(path);
            Object out;
            if (h != null) {
                out = h.handle(new Call(ex));
            } else if (path.startsWith("/files/")) {
                out = Files2.serve(path.substring("/files/".length()));
            } else {
                out = null;
            }
            if (out == null) {
                status = 404;
                body = ("{\"code\":404,\"msg\":\"no such path " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else if (out instanceof Raw) {
                type = ((Raw) out).contentType;
                body = ((Raw) out).bytes;
            } else {
                body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Answers one call: a Gson-serialized object, a {@link Raw} body, or null for 404. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A body that is sent as it is. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Uploaded files kept under target/stub-uploads, and the files of stubs/data/files. */
    static final class Files2 {
        static File uploadDir() {
            File dir = new File(System.getProperty("stub.uploads", "target/stub-uploads"));
            dir.mkdirs();
            return dir;
        }

        /** Stores every uploaded file part and answers the stored path of the first, as img_path. */
        static Object upload(Call call) throws IOException {
            String path = null;
            for (Call.Upload u : call.files()) {
                String name = System.nanoTime() + "_" + new File(u.filename).getName().replaceAll("[^\\w.-]", "_");
                Files.write(new File(uploadDir(), name).toPath(), u.bytes);
                if (path == null) {
                    path = url("/files/uploads/" + name);
                }
            }
            if (path == null) {
                return Reply.fail(1, "no file");
            }
            Map<String, Object> reply = Reply.ok();
            reply.put("img_path", path);
            return reply;
        }

        static Raw serve(String name) throws IOException {
            if (name.contains("..")) {
                return null;
            }
            File f = name.startsWith("uploads/") ? new File(uploadDir(), name.substring(8)) : new File(dataDir(), "files/" + name);
            if (!f.isFile()) {
                return null;
            }
            String type = Files.probeContentType(f.toPath());
            return new Raw(type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
        }
    }
}
