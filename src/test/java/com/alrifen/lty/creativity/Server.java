package com.alrifen.lty.creativity;

import com.alrifen.lty.LtyTestRunner;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.LtyServer;

/** The replacement server: plain HTTP to it, and rows added to its data as other users' uploads would. */
final class Server {
    private Server() {
    }

    /** A mobile endpoint's answer to a form post, e.g. post("OrigSong/getOrigSongById", "userId=1&origSongId=2"). */
    static String post(String path, String form) {
        String url = LtyTestRunner.server().baseUrl() + "luotianyi/public/mobile/" + path;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    /** The user's points as the server holds them. */
    static int points(String userId) {
        return JsonParser.parseString(post("Point/getMyPointPageInfo_new", "userId=" + userId))
                .getAsJsonObject().getAsJsonObject("data").get("userPoints").getAsInt();
    }

    /** Adds rows (a JSON array) to one of the server's lists, e.g. add("origs", "[{...}]"). */
    @SuppressWarnings("unchecked")
    static void add(String list, String rows) {
        try {
            Object api = field(LtyServer.class, "api").get(LtyTestRunner.server());
            Object db = field(api.getClass(), "db").get(api);
            Field f = field(db.getClass(), list);
            java.lang.reflect.Type type = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            for (JsonElement row : JsonParser.parseString(rows).getAsJsonArray()) {
                ((List<Object>) f.get(db)).add(new Gson().fromJson(row, type));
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
