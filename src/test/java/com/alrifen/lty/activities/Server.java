package com.alrifen.lty.activities;

import com.alrifen.lty.LtyTestRunner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.LtyServer;

/** The replacement server: plain HTTP to it, and its data changed as its operators would change it. */
public final class Server {
    private static Object saved;

    private Server() {
    }

    /** A mobile endpoint's answer to a form post, e.g. post("OrigSong/getOrigSongById", "userId", "1", "origSongId", "1"). */
    public static JsonObject post(String path, String... params) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        String url = LtyTestRunner.server().baseUrl() + "luotianyi/public/mobile/" + path;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    /** Sets a field of the server's data, e.g. set("version", "1.1.0"). */
    public static void set(String name, Object value) {
        try {
            Object api = field(LtyServer.class, "api").get(LtyTestRunner.server());
            Object db = field(api.getClass(), "db").get(api);
            field(db.getClass(), name).set(db, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone loses (true) or regains (false) the server: every request fails while it is down. */
    public static void down(boolean down) {
        try {
            Field api = field(LtyServer.class, "api");
            if (down) {
                saved = api.get(LtyTestRunner.server());
                api.set(LtyTestRunner.server(), null);
            } else {
                api.set(LtyTestRunner.server(), saved);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
