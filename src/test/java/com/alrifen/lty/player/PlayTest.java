/*
 * Plays songs through the full app and checks the download, the lyrics, the local cache and the
 * play counts kept on the server. waitForServer, from PlayerAppTest, is used to wait until a
 * server count reaches an expected number, since each play adds one to playTimes.
 */
package com.alrifen.lty.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alrifen.lty.Server;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.utils.StorageUtil;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Play a new song, and its play statistics. */
public class PlayTest extends PlayerAppTest {

    @Test
    public void newSongIsDownloadedPlayedWithScrollingLyricsCachedAndCounted() throws Exception {
        openPlayer(0);
        device.front(PlayActivity.class);
        assertTrue(device.screen(), device.screen().contains("play_song_name: " + MOON));
        // The ring filled from the download client's progress events; the song plays by itself.
        assertEquals("100%", device.find("play_circle_progress_bar", 0).getContentDescription().toString());
        assertTrue(service().isPlaying());
        waitForLyric("故乡明月照山岗", 5);
        waitForLyric("炊烟袅袅绕村庄", 8);
        // The first play of song 2 makes its playTimes 89, and the cached replay below makes it
        // 90.
        waitForServer(89, () -> Server.song(2).get("playTimes").getAsInt());

        // Cached: the next time the saved files are used, not downloaded again.
        File lyric = new File(StorageUtil.getNewLyricsDir(device.app), "2");
        assertTrue(new File(StorageUtil.getNewSongsDir(device.app), "2").exists());
        // Overwriting the saved lyric file with a single line timed at 0.5 s shows whether the
        // replay reads the file, because that text must then appear.
        Files.write(lyric.toPath(), "[00:00.50]缓存里的歌词\n".getBytes(StandardCharsets.UTF_8));
        device.tap("play_back_container").tap("recommend_cover", 0).waitFor("缓存里的歌词", 10);
        assertTrue(service().isPlaying());
        device.waitFor("play_song_end_time: 01:00", 5);
        waitForServer(90, () -> Server.song(2).get("playTimes").getAsInt());
    }

    @Test
    public void playerWithoutSongIdSaysSo() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        // Started with no song id extra, the player stays open and shows 找不到歌曲.
        device.app.startActivity(new Intent(device.app, PlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        device.waitSeconds(1);
        device.front(PlayActivity.class);
        assertTrue(device.newToasts().contains("toast: 找不到歌曲"));
    }

    @Test
    public void originalSongPreviewsAreCounted() {
        // The original song starts at 120 plays; the preview from the creation search and the one
        // from the contest detail each add one.
        assertEquals(120, origPlays());
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("创作").waitFor("春日序曲", 10).tap("creativity_search_cover", 0);
        waitForServer(121, PlayTest::origPlays);
        device.back().tap("活动").waitFor("春日填词大赛", 10).tap("activities_poster")
                .waitFor("ci_mu_detail_song_name: 春日序曲", 10).tap("ci_mu_detail_song_cover");
        waitForServer(122, PlayTest::origPlays);
    }

    private static int origPlays() {
        return Server.json("OrigSong/getOrigSongById", "userId", "1", "origSongId", "1").getAsJsonObject("data")
                .getAsJsonArray("origSongs").get(0).getAsJsonObject().get("playTimes").getAsInt();
    }
}
