// Stands in for the app's backend, which cannot be had: an in-memory HTTP server that answers the
// endpoints the app calls from seed.json plus what users do while it runs, and serves the files it
// hands out (generated audio, lyrics, images). SMS, singing synthesis and payment are not real.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LtyServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private volatile Api api = new Api(Db.load());
    private final HttpServer http;

    static final class Req {
        final Map<String, String> p = new HashMap<>(), names = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String path = "", base = "";

        String s(String k) { return p.getOrDefault(k, ""); }

        int i(String k) { return Db.num(s(k)); }
    }

    private LtyServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static LtyServer start(int port) {
        try {
            return new LtyServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://localhost:" + http.getAddress().getPort() + "/"; }

    /** Back to the seed data, as after a fresh start. */
    public void reset() { api = new Api(Db.load()); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println("LtyServer at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req q = new Req();
            q.path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            q.base = host == null ? baseUrl() : "http://" + host + "/";
            form(ex.getRequestURI().getRawQuery(), q.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (type.startsWith("multipart/")) multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), q);
            else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), q.p);
            Object out = api.call(q);
            byte[] b;
            if (out instanceof Api.Out o) {
                type = o.type();
                b = o.body();
            } else if (out instanceof String s) {
                type = "text/plain; charset=utf-8";
                b = s.getBytes(StandardCharsets.UTF_8);
            } else {
                type = "application/json; charset=utf-8";
                b = out == null ? new byte[0] : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(out == null ? 404 : 200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            p.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void multipart(byte[] b, String boundary, Req q) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int i = find(b, d, 0); i >= 0; ) {
            int s = i + d.length, h = find(b, crlf2, s), n = h < 0 ? -1 : find(b, d, h);
            if (n < 0) break;
            String head = new String(b, s, h - s, StandardCharsets.UTF_8), name = attr(head, "name"), file = attr(head, "filename");
            byte[] part = Arrays.copyOfRange(b, h + 4, Math.max(h + 4, n - 2));
            if (file != null) {
                q.files.put(name, part);
                q.names.put(name, file);
            } else if (name != null) q.p.put(name, new String(part, StandardCharsets.UTF_8));
            i = n;
        }
    }

    private static String attr(String head, String a) {
        Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int find(byte[] b, byte[] x, int from) {
        outer:
        for (int i = from; i <= b.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }
}
