/*
 * Drives the player's controls and checks the service, the time label, the lyric shown and the
 * button icon. seekTo() taps the seek bar at a fraction of its track by sending a down event and
 * then an up event through touch(), which settles the device after each.
 */
package com.alrifen.lty.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrifen.lty.R;

import org.junit.Test;

/** Play, pause, seek and loop. */
public class PlayControlsTest extends PlayerAppTest {

    @Test
    public void pauseResumeAndSeekMoveSongTimeAndLyrics() {
        openPlayer(0);
        waitForLyric("故乡明月照山岗", 5);
        assertEquals(R.drawable.ic_pause_button, iconOf("btn_play_pause"));

        device.tap("btn_play_pause");
        assertFalse(service().isPlaying());
        assertEquals(R.drawable.ic_play_button, iconOf("btn_play_pause"));
        String time = ((TextView) device.find("play_song_start_time", 0)).getText().toString();
        device.waitSeconds(2);
        // Two seconds later, the paused time label has not moved.
        assertTrue(device.screen().contains("play_song_start_time: " + time));

        // A drag to three quarters of the bar: the song and the lyrics jump to 0:45, the last line.
        seekTo(0.75);
        device.waitSeconds(0.5);
        int position = service().getCurrentPosition();
        // Three quarters of the 01:00 song is 45 s, so the position must lie within a second of
        // 45000 ms.
        assertTrue("at " + position, position > 44000 && position < 46000);
        waitForLyric("游子心中念爹娘", 2);

        // Resumed from 0:45, the time must reach 00:47 within three seconds.
        device.tap("btn_play_pause").waitFor("play_song_start_time: 00:47", 3);
        assertTrue(service().isPlaying());
        assertEquals(R.drawable.ic_pause_button, iconOf("btn_play_pause"));
    }

    @Test
    public void loopIsKeptInTheConfig() {
        openPlayer(0);
        device.tap("play_song_loop");
        assertTrue(device.newToasts().contains("toast: 已开启单曲循环"));
        // At 0.98, about 58.8 s, the song ends within the three-second wait; with loop on it keeps
        // playing from the first lyric line.
        seekTo(0.98);
        device.waitSeconds(3);
        assertTrue(service().isPlaying());
        waitForLyric("故乡明月照山岗", 1);

        // Another song later: loop is still on, so it repeats too, and the next tap turns it off.
        device.tap("play_back_container").tap("recommend_cover", 1).waitFor("play_song_end_time: 01:00", 10);
        seekTo(0.98);
        device.waitSeconds(3);
        assertTrue(service().isPlaying());
        device.tap("play_song_loop");
        assertTrue(device.newToasts().contains("toast: 已关闭单曲循环"));
        seekTo(0.98);
        device.waitSeconds(3);
        // With loop off, the song stops at its end and the button shows play.
        assertFalse(service().isPlaying());
        assertEquals(R.drawable.ic_play_button, iconOf("btn_play_pause"));
    }

    /** A tap on the seek bar at this fraction of its length. */
    private void seekTo(double fraction) {
        View bar = device.find("play_seek_bar", 0);
        // The track spans the width less both paddings: with a width of 1000 and paddings of 20,
        // fraction 0.75 gives 20 + 960 × 0.75 = 740.
        float x = (float) (bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction);
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
    }

    private void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The event is placed halfway down the view with no meta keys, and it is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        device.settle();
    }
}
