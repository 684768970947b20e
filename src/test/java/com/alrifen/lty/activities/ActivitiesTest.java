/*
 * Drives the activities tab on a simulated device: each test logs in, opens the tab and goes into
 * an activity's details, where it checks the text, the sorting, the original song's preview and a
 * production's sheet. The static helpers openActivities, openDetails and more are also used by
 * DiyTest, so their waits decide where later steps start. Checks read the screen's "id: text"
 * lines, Robolectric shadows of drawables, and the fake Server's JSON for counts the app sent
 * there.
 */
package com.alrifen.lty.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.Device;
import com.alrifen.lty.LtyApp;
import com.alrifen.lty.R;
import com.alrifen.lty.Server;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.profile.CommentActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The activities tab, an activity's details, its productions and its original song. */
public class ActivitiesTest extends AppTest {

    /**
     * The wait for the first activity's title keeps later taps from running before the list has
     * loaded.
     */
    static void openActivities(Device device) {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("活动").waitFor("春日填词大赛", 5);
    }

    /** The running activity's details (the first poster), with its productions scrolled into view. */
    static void openDetails(Device device) {
        openActivities(device);
        // Index 0 is the first poster, the running activity. The wait for its original song's name
        // marks the details as loaded, and the scroll brings the productions list below into view.
        device.tap("activities_poster", 0).waitFor("春日序曲", 5);
        device.scrollToEnd("ci_mu_details_container");
    }

    /** Taps the "more" icon of the production with this name. */
    static void more(Device device, String song) {
        // The first view showing the name lies somewhere inside its row. Walking up the parents to
        // the production_container id reaches that row, so the name must sit inside one. This way
        // the row's own more icon is clicked, not the first one on screen.
        android.view.View row = device.find(song, 0);
        while (row.getId() != R.id.production_container) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.production_more).performClick();
        device.settle();
    }

    /**
     * device.find looks views up by resource entry name, so the numeric id is turned back into its
     * name. n picks the nth match; for example, n = 0 gives the first row's song name.
     */
    private String text(int id, int n) {
        return ((TextView) device.find(device.app.getResources().getResourceEntryName(id), n)).getText().toString();
    }

    private String icon(int id) {
        ImageView view = device.front().findViewById(id);
        // The shadow records which resource the drawable was made from. Its entry name (such as
        // ic_pause_button) is returned, so tests compare names rather than ids.
        return device.app.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private MediaPlayer previewPlayer() throws Exception {
        // The preview player is a private field of the presenter and is read by reflection.
        // Renaming that field makes every preview check fail with NoSuchFieldException.
        Field player = CiMuDetailsPresenter.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        return (MediaPlayer) player.get(device.front(CiMUDetailsActivity.class).presenter);
    }

    private int origPlays() {
        // Reads the play count that the server holds for original song 1, so the test checks what
        // the app reported rather than what it shows.
        return Server.json("OrigSong/getOrigSongById", "userId", "1", "origSongId", "1").getAsJsonObject("data")
                .getAsJsonArray("origSongs").get(0).getAsJsonObject().get("playTimes").getAsInt();
    }

    @Test
    public void browseActivitiesWithEndedOnesGreyed() {
        openActivities(device);
        assertEquals("2人参与", text(R.id.activities_participant_count, 0));
        // The running activity's poster has no colour filter; the ended second one has one.
        assertNull(((ImageView) device.find("activities_poster", 0)).getColorFilter());
        assertNotNull(((ImageView) device.find("activities_poster", 1)).getColorFilter());
        device.scrollToEnd("activities_list").waitFor("山河故乡征集", 1);
    }

    @Test
    public void noActivitiesShowsTheEmptyView() {
        Server.set("acts", new ArrayList<>());
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("活动").waitFor("暂时没有活动", 5);
    }

    @Test
    public void activityDetailsAndEndedActivity() {
        openActivities(device);
        device.tap("activities_poster", 0).waitFor("春日序曲", 5);
        String screen = device.screen();
        assertTrue(screen, screen.contains("simple_top_bar_title: 春日填词大赛"));
        assertTrue(screen, screen.contains("ci_mu_activity_desc: 为春日序曲写下你的新词"));
        assertTrue(screen, screen.contains("ci_mu_activity_rule: 获取原曲春日序曲，重新填词并发布作品即可参赛"));
        assertTrue(screen, screen.contains("ci_mu_detail_production_num: 2"));
        assertTrue(screen, screen.contains("ci_mu_detail_lyrics: 春风吹过小河边 柳絮飞满旧庭院"));
        assertFalse(text(R.id.ci_mu_detail_hot_num, 0).isEmpty());
        device.scrollToEnd("ci_mu_details_container").waitFor("桥头春信", 1).waitFor("春日来信", 1);
        // The second poster is the ended activity. Its DIY button only shows a toast, and the
        // later check that the details are still in front shows no page was opened.
        device.back().tap("activities_poster", 1).waitFor("已结束", 5);
        device.tap("ci_mu_detail_diy");
        assertEquals("toast: 活动已结束\n", device.newToasts());
        device.front(CiMUDetailsActivity.class);
    }

    @Test
    public void sortProductionsByHotAndNewest() {
        openDetails(device);
        assertEquals("桥头春信", text(R.id.production_song_name, 0));
        // Switching back to hot checks that the hot order is restored, not merely kept.
        device.tap("ci_mu_detail_newest_filter_button").waitSeconds(1);
        assertEquals("春日来信", text(R.id.production_song_name, 0));
        device.tap("ci_mu_detail_hot_filter_button").waitSeconds(1);
        assertEquals("桥头春信", text(R.id.production_song_name, 0));
    }

    @Test
    public void previewTheOriginalSong() throws Exception {
        openActivities(device);
        device.tap("activities_poster", 0).waitFor("春日序曲", 5);
        device.tap("ci_mu_detail_song_cover").waitSeconds(1);
        assertTrue(previewPlayer().isPlaying());
        assertEquals("ic_pause_button", icon(R.id.ci_mu_detail_play_btn));
        // The count is read right after the first tap started the preview, so that play must
        // already have been reported to the server.
        assertEquals(121, origPlays());
        device.tap("ci_mu_detail_song_cover");
        assertFalse(previewPlayer().isPlaying());
        assertEquals("ic_play_button", icon(R.id.ci_mu_detail_play_btn));
        device.tap("ci_mu_detail_song_cover");
        assertTrue(previewPlayer().isPlaying());
        // the screen leaves the front: the song pauses
        device.tap("ci_mu_detail_diy").back();
        assertFalse(previewPlayer().isPlaying());
    }

    @Test
    public void previewDownloadFails() throws Exception {
        openActivities(device);
        device.tap("activities_poster", 0).waitFor("春日序曲", 5);
        // The server is down for this one tap only, so the retry below downloads normally. The
        // cover staying enabled is what makes the retry possible.
        Server.down(true);
        device.tap("ci_mu_detail_song_cover").waitSeconds(1);
        Server.down(false);
        assertEquals("toast: 歌曲下载失败\n", device.newToasts());
        assertTrue(device.find("ci_mu_detail_song_cover", 0).isEnabled());
        assertFalse(previewPlayer().isPlaying());
        device.tap("ci_mu_detail_song_cover").waitSeconds(1);
        assertTrue(previewPlayer().isPlaying());
    }

    @Test
    public void productionOpensThePlayerAndItsSheet() {
        device.install(Device.CLIENTS);
        openDetails(device);
        device.tap("桥头春信").waitFor("play_song_name: 桥头春信", 5);
        device.front(PlayActivity.class);
        device.back();
        // Back from the player while the song plays: the top bar icon spins until the song ends.
        ImageView icon = device.front(CiMUDetailsActivity.class).topBarIcon;
        assertNotNull(icon.getAnimation());
        // seekTo takes milliseconds: 59 500 plus the two-second wait must carry the song past its
        // end for the spin to stop.
        LtyApp.getApplication().getPlayService().seekTo(59_500);
        device.waitSeconds(2);
        assertNull(icon.getAnimation());
        more(device, "桥头春信");
        device.waitFor("收藏", 5).tap("收藏").waitSeconds(1);
        assertEquals("toast: 收藏成功\n", device.newToasts());
        // Each sheet item is checked against the server: 收藏 sets collectShip on song 1, and the
        // share brings its shareTimes to 4.
        assertEquals(1, Server.song(1).get("collectShip").getAsInt());
        more(device, "桥头春信");
        device.waitFor("评论(2)", 5).tap("评论(2)").front(CommentActivity.class);
        device.back();
        more(device, "桥头春信");
        device.waitFor("分享", 5).tap("分享").waitFor("朋友圈", 1).tap("新浪微博").waitSeconds(1);
        assertEquals("toast: 分享成功\n", device.newToasts());
        assertEquals(4, Server.song(1).get("shareTimes").getAsInt());
        more(device, "桥头春信");
        // The 创作 item leads to the DIY page of the production's original song, 春日序曲.
        device.waitFor("创作", 5).tap("创作").waitFor("creativity_search_title: 春日序曲", 5);
        device.front(DIYActivity.class);
    }
}
