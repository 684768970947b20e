/*
 * Android Service that owns one MediaPlayer, loads a song file into it, and plays or pauses it on
 * requests from intents, media-session callbacks and the notification's button. Start, pause and
 * completion each post a PlayCompletionEvent on RxBus and rebuild the notification. The
 * notification is built once Glide has loaded the song's cover, or failed to. Building it also
 * pushes metadata and playback state to the media session. loadSong must set playingMusic before
 * the first notification, because both notification paths return early without a song. A
 * headphones-unplugged receiver is registered only while playback has been started, and it turns
 * the unplug into a pause command.
 */
package com.alrifen.lty.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.LtyApp;
import com.alrifen.lty.R;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.songinfo.NewSongInfoItem;
import com.alrifen.lty.utils.Utils;

import java.io.File;
import java.io.IOException;

public class LtyPlayService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Intent actions read by onStartCommand; the notification button sends the play/pause one.
     */
    public static final String LTY_ACTION_PLAY_PAUSE = "com.alrifen.lty.play_pause";
    public static final String LTY_ACTION_PAUSE = "com.alrifen.lty.pause";
    private static final long MEDIA_SESSION_ACTIONS =
            PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_PAUSE
                    | PlaybackStateCompat.ACTION_PLAY_PAUSE;
    /**
     * startForeground and notify share this id, so each update replaces the one notification.
     */
    private static final int PLAY_NOTIFICATION_ID = 71;
    private static final String MEDIA_SESSION_TAG = "LTY_MEDIA_SESSION_TAG";

    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Assigned in onCreate; the Glide callbacks use it to post updates.
     */
    private static NotificationManager notificationManager;
    private NewSongInfoItem playingMusic;
    /**
     * Absolute path of the prepared file, which loadSong compares to skip reloading. It is set
     * only once preparation finishes and is cleared by stopAndReset.
     */
    private String currentPlayingFile;
    /**
     * Keeps registerReceiver and unregisterReceiver paired, since unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    private boolean audioNoisyReceiverRegistered;
    private MediaSessionCompat mediaSession;
    private final IBinder serviceBinder = new PlayServiceBinder();
    private final IntentFilter audioNoisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private final BroadcastReceiver mAudioNoisyReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                        // Goes through an intent, so the pause is handled by onStartCommand like
                        // any other command.
                        sendCommand(context, LTY_ACTION_PAUSE);
                    }
                }
            };

    /**
     * onPlay and onPause both call togglePlay, so the outcome depends on isPlaying rather than on
     * which button was pressed.
     */
    private MediaSessionCompat.Callback callback =
            new MediaSessionCompat.Callback() {

                @Override
                public void onPlay() {
                    togglePlay();
                }

                @Override
                public void onPause() {
                    togglePlay();
                }

                @Override
                public void onSkipToNext() {

                }

                @Override
                public void onSkipToPrevious() {
                }

                @Override
                public void onStop() {
                    stopAndReset();
                }

                @Override
                public void onSeekTo(long pos) {

                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mediaPlayer.setOnCompletionListener(this);
        setupMediaSession();
    }

    /**
     * Starting a service that is already running only delivers another onStartCommand with this
     * action.
     */
    public static void sendCommand(@NonNull Context context, String action) {
        Intent intent = new Intent(context, LtyPlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    public static void startService(@NonNull Context context) {
        context.startService(new Intent(context, LtyPlayService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without an action, as sent by startService, only keeps the service started;
        // unknown actions are ignored.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case LTY_ACTION_PLAY_PAUSE:
                    togglePlay();
                    break;
                case LTY_ACTION_PAUSE:
                    pause();
                    break;
            }
        }
        // If the system kills the service, it is not recreated unless a start request is still
        // pending.
        return Service.START_NOT_STICKY;
    }


    private void togglePlay() {
        if (!isPlaying()) {
            start();
        } else {
            pause();
        }
    }

    private void registerAudioNoisyReceiver() {
        if (!audioNoisyReceiverRegistered) {
            registerReceiver(mAudioNoisyReceiver, audioNoisyIntentFilter);
            audioNoisyReceiverRegistered = true;
        }
    }

    private void unregisterAudioNoisyReceiver() {
        if (audioNoisyReceiverRegistered) {
            unregisterReceiver(mAudioNoisyReceiver);
            audioNoisyReceiverRegistered = false;
        }
    }

    private void setupMediaSession() {
        mediaSession = new MediaSessionCompat(this, MEDIA_SESSION_TAG);
        mediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                        | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(callback);
        mediaSession.setActive(true);
    }

    private void updatePlaybackState() {
        // Reports the current position with speed 1.0, so session controllers can advance the
        // shown position on their own.
        int state = isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        mediaSession.setPlaybackState(
                new PlaybackStateCompat.Builder()
                        .setActions(MEDIA_SESSION_ACTIONS)
                        .setState(state, getCurrentPosition(), 1.0f)
                        .build());
    }

    private void updateMetaData(Bitmap cover) {
        // With no song, the session's metadata is cleared; otherwise the duration comes from the
        // player.
        if (playingMusic == null) {
            mediaSession.setMetadata(null);
            return;
        }
        MediaMetadataCompat.Builder metaData =
                new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, playingMusic.getNewSongName())
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, playingMusic.getNickName())
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mediaPlayer.getDuration())
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, cover);
        mediaSession.setMetadata(metaData.build());
    }

    public void updateSongInfo(NewSongInfoItem songInfoItem) {
        this.playingMusic = songInfoItem;
    }

    public void pause() {
        // Only a playing player is paused. The noisy receiver is dropped at that point, since
        // there is nothing left to pause.
        if (isPlaying()) {
            unregisterAudioNoisyReceiver();
            mediaPlayer.pause();
            PlayCompletionEvent event = new PlayCompletionEvent(true);
            event.isPause = true;
            RxBus.send(event);
            updatePlayNotification();
        }
    }

    public void seekTo(int pos) {
        // Refreshing the playback state keeps the session's reported position in step with the
        // seek.
        mediaPlayer.seekTo(pos);
        updatePlaybackState();
    }

    public void start() {
        // The receiver is registered before playback begins, so an unplug from this point on
        // pauses playback.
        registerAudioNoisyReceiver();
        mediaPlayer.start();
        PlayCompletionEvent event = new PlayCompletionEvent(true);
        event.isStart = true;
        RxBus.send(event);
        updatePlayNotification();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }


    /**
     * stop throws IllegalStateException in some player states, for example idle. Catching it lets
     * reset always run and return the player to the idle state that setDataSource needs.
     */
    public void stopAndReset() {
        currentPlayingFile = null;
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mediaPlayer.reset();
    }

    /**
     * When the same absolute path is already prepared, the listener is called at once with
     * newlyLoaded false and nothing is reloaded. Otherwise the player is reset and prepared
     * asynchronously. On completion the path is recorded, looping is set from PLAY_SONG_LOOP
     * (empty or "0" turns it off, anything else turns it on), and the listener gets true.
     */
    public void loadSong(NewSongInfoItem songInfoItem, final File song, final LtyMediaPlayer.SongFileLoadListener listener) {
        if (TextUtils.equals(currentPlayingFile, song.getAbsolutePath())) {
            listener.onSongPrepared(mediaPlayer, false);
        } else {
            try {
                stopAndReset();
                mediaPlayer.setDataSource(song.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                // If the file can't be set as the source, the listener is never called and the
                // previous song info is kept.
                return;
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    currentPlayingFile = song.getAbsolutePath();
                    String loop = Utils.getConfigKey(LtyApp.getApplication(), "PLAY_SONG_LOOP");
                    if (TextUtils.isEmpty(loop) || TextUtils.equals(loop, "0")) {
                        mediaPlayer.setLooping(false);
                    } else {
                        mediaPlayer.setLooping(true);
                    }
                    listener.onSongPrepared(mp, true);
                }
            });
            // Must come before startPlayNotification, which reads the song for the cover and the
            // texts.
            playingMusic = songInfoItem;
            startPlayNotification();
        }
    }

    private void updatePlayNotification() {
        if (playingMusic != null) {
            startUpdatePlayNotification();
        }
    }

    private void startUpdatePlayNotification() {
        // Reposts under the same id with notify, without calling startForeground again. A failed
        // cover load still posts the notification, without the picture.
        GlideApp.with(LtyApp.getApplication())
                .asBitmap()
                .load(playingMusic.getCoverPath())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // mediaPlayer is nulled in onDestroy, so a cover that arrives after
                        // destruction posts nothing.
                        if (mediaPlayer != null) {
                            notificationManager.notify(PLAY_NOTIFICATION_ID, LtyPlayService.this.buildNotification(resource));
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (mediaPlayer != null) {
                            notificationManager.notify(PLAY_NOTIFICATION_ID, LtyPlayService.this.buildNotification(null));
                        }
                    }
                });
    }

    private void startPlayNotification() {
        if (playingMusic != null) {
            GlideApp.with(LtyApp.getApplication())
                    .asBitmap()
                    .load(playingMusic.getCoverPath())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (mediaPlayer != null) {
                                // The first notification for a newly loaded song also moves the
                                // service to the foreground.
                                startForeground(PLAY_NOTIFICATION_ID, LtyPlayService.this.buildNotification(resource));
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (mediaPlayer != null) {
                                startForeground(PLAY_NOTIFICATION_ID, LtyPlayService.this.buildNotification(null));
                            }
                        }
                    });
        }
    }

    /**
     * Callers ensure playingMusic is set. Building also updates the session's metadata and
     * playback state as a side effect.
     */
    private Notification buildNotification(@Nullable Bitmap cover) {
        Context context = LtyApp.getApplication();
        Intent intent = new Intent(context, PlayActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // These flags reuse an existing PlayActivity at the top of a task instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PLAY_SONG_ID", playingMusic.getNewSongId());
        intent.putExtra("VIEW_ACTION", true);
        // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of the existing
        // PendingIntent, so the newest song id wins.
        PendingIntent viewPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentIntent(viewPendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(false)
                .setCustomContentView(getRemoteViews(context, playingMusic, cover));
        updateMetaData(cover);
        updatePlaybackState();
        return builder.build();
    }

    private RemoteViews getRemoteViews(final Context context, final NewSongInfoItem song, final Bitmap cover) {
        String title = song.getNewSongName();
        String subtitle = song.getNickName();
        RemoteViews mRemoteView = new RemoteViews(context.getPackageName(), R.layout.play_service_notification);
        mRemoteView.setImageViewResource(R.id.play_service_cover, R.mipmap.ic_launcher);
        mRemoteView.setTextViewText(R.id.play_service_title, title);
        mRemoteView.setTextViewText(R.id.play_service_subtitle, subtitle);
        // The icon reflects the state at build time, which is why start and pause rebuild the
        // notification.
        if (isPlaying()) {
            mRemoteView.setImageViewResource(R.id.play_service_play_pause, R.drawable.ic_pause_button);
        } else {
            mRemoteView.setImageViewResource(R.id.play_service_play_pause, R.drawable.ic_play_button);
        }
        Bitmap image = cover;
        if (image != null) {
            mRemoteView.setImageViewBitmap(R.id.play_service_cover, image);
        } else {
            mRemoteView.setImageViewResource(R.id.play_service_cover, R.mipmap.ic_launcher);
        }
        // The button sends the play/pause action back to this service through onStartCommand.
        Intent playPauseIntent = new Intent(context, LtyPlayService.class).setAction(LTY_ACTION_PLAY_PAUSE);
        PendingIntent playPausePendingIntent = PendingIntent.getService(context, 0, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteView.setOnClickPendingIntent(R.id.play_service_play_pause, playPausePendingIntent);
        return mRemoteView;
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    /**
     * Stops playback and forgets the prepared file, so the next loadSong reloads even the same
     * path.
     */
    public void clear() {
        currentPlayingFile = "";
        stopAndReset();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAudioNoisyReceiver();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        mediaSession.setCallback(null);
        mediaSession.setActive(false);
        mediaSession.release();
        notificationManager.cancelAll();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        RxBus.send(new PlayCompletionEvent(true));
        this.updatePlayNotification();
        seekTo(0);
    }

    /**
     * Hands the running service instance to clients bound in the same process.
     */
    public class PlayServiceBinder extends Binder {
        public LtyPlayService getService() {
            return LtyPlayService.this;
        }
    }
}
