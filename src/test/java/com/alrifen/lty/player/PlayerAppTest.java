package com.alrifen.lty.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.LtyApp;
import com.alrifen.lty.app.LtyPlayService;

import java.util.function.IntSupplier;

/** The player's tests: helpers to read the player and to wait for the server. */
public abstract class PlayerAppTest extends AppTest {
    /** Song 2, the first editor's pick on the home tab (the second is song 1, the user's own). */
    static final String MOON = "故乡明月";

    /** Logs in and opens the player on the n-th editor's pick, once its song is loaded. */
    void openPlayer(int n) {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("recommend_cover", n).waitFor("play_song_end_time: 01:00", 10);
    }

    static LtyPlayService service() {
        return LtyApp.getApplication().getPlayService();
    }

    int iconOf(String id) {
        return shadowOf(((ImageView) device.find(id, 0)).getDrawable()).getCreatedFromResId();
    }

    /** The lyric line shown in white: the one being sung. */
    String currentLyric() {
        RecyclerView lrc = (RecyclerView) device.find("lrc_view", 0);
        for (int i = 0; i < lrc.getChildCount(); i++) {
            View row = lrc.getChildAt(i);
            if (row instanceof TextView && ((TextView) row).getCurrentTextColor() == Color.WHITE) {
                return ((TextView) row).getText().toString();
            }
        }
        return null;
    }

    void waitForLyric(String line, double seconds) {
        for (int i = 0; i < seconds * 10 && !line.equals(currentLyric()); i++) {
            device.waitSeconds(0.1);
        }
        if (!line.equals(currentLyric())) {
            throw new AssertionError("lyric " + currentLyric() + ", not " + line + "\n" + device.screen());
        }
    }

    /** Waits, up to 5 seconds, until the server reports this number. */
    void waitForServer(int expected, IntSupplier value) {
        for (int i = 0; i < 50 && value.getAsInt() != expected; i++) {
            device.waitSeconds(0.1);
        }
        assertEquals(expected, value.getAsInt());
    }
}
