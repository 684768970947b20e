package com.alrifen.lty;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.LtyServer;

/** The replacement server: plain HTTP to it, as another phone would send it, and its data changed by hand. */
public final class Server {
    private static Object saved;

    private Server() {
    }

    /** A mobile endpoint's answer to a form post, e.g. post("OrigSong/getOrigSongById", "userId", "1", "origSongId", "1"). */
    public static String post(String path, String... nameValuePairs) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < nameValuePairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(nameValuePairs[i]).append('=')
                    .append(URLEncoder.encode(nameValuePairs[i + 1], StandardCharsets.UTF_8));
        }
        return read("luotianyi/public/mobile/" + path, form.toString());
    }

    public static JsonObject json(String path, String... nameValuePairs) {
        return JsonParser.parseString(post(path, nameValuePairs)).getAsJsonObject();
    }

    /** A file or page: a path from the server's base URL, or a whole URL. */
    public static String get(String path) {
        return read(path, null);
    }

    /** A new song as the seeded user (id 1) gets it. */
    public static JsonObject song(int id) {
        return json("NewSong/getNewSongInfo", "userId", "1", "newSongId", String.valueOf(id)).getAsJsonObject("data")
                .getAsJsonArray("newSongInfo").get(0).getAsJsonObject();
    }

    /** The user's points as the server holds them. */
    public static int points(String userId) {
        return json("Point/getMyPointPageInfo_new", "userId", userId).getAsJsonObject("data").get("userPoints").getAsInt();
    }

    /** Registers a user; returns the new user's id. */
    public static String register(String phone, String nick) {
        return json("User/register", "phone", phone, "nickName", nick, "password", "123456").getAsJsonObject("data")
                .getAsJsonObject("userInfo").get("userId").getAsString();
    }

    /** The user publishes a new song on the original song 1. */
    public static void publish(String userId, String name) {
        post("NewSong/sendNewSongInfo_new", "userId", userId, "origSongId", "1", "songName", name,
                "description", "新歌", "lyricString", "春风吹过小河边柳絮飞满旧庭院");
    }

    /** Sets a field of the server's data, e.g. set("version", "1.1.0"). */
    public static void set(String name, Object value) {
        try {
            Object db = db();
            field(db.getClass(), name).set(db, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds rows (a JSON array) to one of the server's lists, e.g. add("origs", "[{...}]"). */
    @SuppressWarnings("unchecked")
    public static void add(String list, String rows) {
        try {
            Object db = db();
            Field f = field(db.getClass(), list);
            Type type = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            for (JsonElement row : JsonParser.parseString(rows).getAsJsonArray()) {
                ((List<Object>) f.get(db)).add(new Gson().fromJson(row, type));
            }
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

    /** The answer's text to a GET, or to a form post when form is not null. */
    private static String read(String path, String form) {
        String url = path.startsWith("http") ? path : LtyTestRunner.server().baseUrl() + path;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    private static Object db() throws ReflectiveOperationException {
        Object api = field(LtyServer.class, "api").get(LtyTestRunner.server());
        return field(api.getClass(), "db").get(api);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
