/*
 * Checks that playback started from the player keeps running in the service behind it. The
 * notification, a noisy-audio broadcast and the media session callback each control that same
 * service, and the player's button follows its state. service(), openPlayer() and iconOf() come
 * from PlayerAppTest. device.settle() is called after each action, before the asserts.
 */
package com.alrifen.lty.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrifen.lty.R;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.homepage.MainActivity;

import org.junit.Test;

/** Playing in the background: notification, headphones, media session. */
public class BackgroundPlayTest extends PlayerAppTest {

    @Test
    public void notificationLeadsBackToThePlayerAndControlsIt() throws Exception {
        openPlayer(0);
        device.tap("play_back_container");
        device.front(MainActivity.class);
        assertTrue(service().isPlaying());

        Notification notification = shadowOf(service()).getLastForegroundNotification();
        assertEquals(71, shadowOf(service()).getLastForegroundNotificationId());
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so its title
        // can be read and its button clicked.
        View shown = notification.contentView.apply(device.app, new FrameLayout(device.app));
        assertEquals(MOON, ((TextView) shown.findViewById(R.id.play_service_title)).getText().toString());

        // Its button pauses and plays through the service; the player's button follows.
        shown.findViewById(R.id.play_service_play_pause).performClick();
        device.settle();
        assertFalse(service().isPlaying());

        // The content intent brings back PlayActivity for the same song, still paused.
        notification.contentIntent.send();
        device.waitFor("play_song_name: " + MOON, 10);
        device.front(PlayActivity.class);
        assertFalse(service().isPlaying());
        assertEquals(R.drawable.ic_play_button, iconOf("btn_play_pause"));
        shown.findViewById(R.id.play_service_play_pause).performClick();
        device.settle();
        assertTrue(service().isPlaying());
        assertEquals(R.drawable.ic_pause_button, iconOf("btn_play_pause"));
    }

    @Test
    public void unpluggedHeadphonesPauseAndTheMediaSessionPlays() throws Exception {
        openPlayer(0);
        // ACTION_AUDIO_BECOMING_NOISY, the broadcast sent when headphones are unplugged, must
        // pause playback.
        device.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        device.settle();
        assertFalse(service().isPlaying());
        assertEquals(R.drawable.ic_play_button, iconOf("btn_play_pause"));

        // The session callback is a private field named callback, read by reflection so onPlay and
        // onPause can be called as a media button would.
        java.lang.reflect.Field field = service().getClass().getDeclaredField("callback");
        field.setAccessible(true);
        MediaSessionCompat.Callback session = (MediaSessionCompat.Callback) field.get(service());
        session.onPlay();
        device.settle();
        assertTrue(service().isPlaying());
        assertEquals(R.drawable.ic_pause_button, iconOf("btn_play_pause"));
        session.onPause();
        device.settle();
        assertFalse(service().isPlaying());
        assertEquals(R.drawable.ic_play_button, iconOf("btn_play_pause"));
    }
}
