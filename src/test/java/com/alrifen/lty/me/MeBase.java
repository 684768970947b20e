package com.alrifen.lty.me;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.LtyTestRunner;


import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The "me" tests: the user on the Me tab, the server asked or given data by plain HTTP, a list
 * swiped, a wheel turned. Drawn as the launcher draws (native graphics), so text has its real size.
 */
abstract class MeBase extends AppTest {

    /** Logs in as the seeded user and opens the Me tab (the bottom bar's "我的"). */
    void openMe() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("我的", 1).waitFor("profile_owner_name", 10);
    }

    /** Asserts that the screen (or toasts, or a server answer) holds each of these texts. */
    static void assertShows(String screen, String... texts) {
        for (String text : texts) {
            assertTrue(text + " not in\n" + screen, screen.contains(text));
        }
    }

    /** A form POST to the server's mobile API, as any client would send it; the answer's text. */
    static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LtyTestRunner.server().baseUrl()
                + "luotianyi/public/mobile/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A GET of a server path (relative to its base URL); the answer's bytes. */
    static byte[] get(String path) throws Exception {
        URL url = new URL(path.startsWith("http") ? path : LtyTestRunner.server().baseUrl() + path);
        return url.openStream().readAllBytes();
    }

    /** The user's own page as the server holds it now. */
    static String myPage() throws Exception {
        return post("NewSong/getMyMainPageInfo_new", "userId=1");
    }

    /** Swipes the shown list that holds this view (id name or text) up to its end, as a finger would. */
    void swipeToEnd(String name) {
        View view = device.find(name, 0);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        for (int i = 0; i < 40 && view.canScrollVertically(1); i++) {
            drag(view, view.getHeight() * 0.8f, view.getHeight() * 0.2f);
        }
        drag(view, view.getHeight() * 0.8f, view.getHeight() * 0.2f);
    }

    private void drag(View view, float from, float to) {
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int s = 1; s <= 10; s++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * s, MotionEvent.ACTION_MOVE, x, from + (to - from) * s / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
        device.settle();
    }

    /** Drags the wheel with this id name by this many rows (positive: to later entries). */
    void turn(String wheelId, int steps) {
        View wheel = device.find(wheelId, 0);
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        float y = wheel.getHeight() / 2f;
        drag(wheel, y, y - steps * row);
    }
}
