package com.alrifen.lty.app;

import java.security.SecureRandom;

/**
 * Where the app finds its server, and the SMS code: the app makes the code, the server only sends
 * it, and the screens compare what the user types with {@link #code}.
 */
public class LtyAPI {
    public static final String BASE_URL = System.getProperty("lty.server", "https://fanclub.example/");

    /** The last code sent; -1 until one is made. */
    public static int code = -1;

    private static final SecureRandom random = new SecureRandom();

    /** Makes a new six-digit code, keeps it in {@link #code} and returns it. */
    public static int genCode() {
        code = 100000 + random.nextInt(900000);
        return code;
    }
}
