package com.alrifen.lty.home;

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

/** Plain HTTP to the replacement server: what other users do there, and what it now holds. */
public final class Server {
    private Server() {
    }

    /** A mobile endpoint's answer, e.g. get("FollowShip/getMyFollowedPageInfo_new", "userId", "1"). */
    public static String get(String path, String... params) {
        return call(path, false, params);
    }

    public static String post(String path, String... params) {
        return call(path, true, params);
    }

    /** Registers a user; returns the new user's id. */
    public static String register(String phone, String nick) {
        JsonObject answer = new JsonParser().parse(post("User/register", "phone", phone, "nickName", nick,
                "password", "123456")).getAsJsonObject();
        return answer.getAsJsonObject("data").getAsJsonObject("userInfo").get("userId").getAsString();
    }

    /** The user publishes a new song on the original song 1. */
    public static void publish(String userId, String name) {
        post("NewSong/sendNewSongInfo_new", "userId", userId, "origSongId", "1", "songName", name,
                "description", "新歌", "lyricString", "春风吹过小河边柳絮飞满旧庭院");
    }

    /** The phone loses (true) or regains (false) the server: every request fails while it is down. */
    public static void down(boolean down) {
        try {
            Field api = LtyServer.class.getDeclaredField("api");
            api.setAccessible(true);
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

    private static Object saved;

    private static String call(String path, boolean post, String... params) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        String url = LtyTestRunner.server().baseUrl() + "luotianyi/public/mobile/" + path;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(post ? url : url + "?" + form).openConnection();
            if (post) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }
}
