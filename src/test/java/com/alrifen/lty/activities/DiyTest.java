/*
 * Covers the DIY page of an original song reached from a production in the running activity:
 * joining the activity by writing new lyrics, and getting songs that cost points. Other users'
 * productions are posted straight to the fake server before the page opens, and user 1's remaining
 * points are read back from the server.
 */
package com.alrifen.lty.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.R;
import com.alrifen.lty.Server;
import com.alrifen.lty.creativity.PlayerSelectionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The DIY page of an original song, and joining an activity through it. */
public class DiyTest extends AppTest {

    /** Another user publishes a new song on this original song in the running activity. */
    private static void publish(String origSongId, String name, String lyrics) {
        // Posted as user 5 into activity 2, the running one, so openDiy finds the production among
        // that activity's productions.
        Server.post("NewSong/sendNewSongInfo_new", "userId", "5", "origSongId", origSongId, "songName", name,
                "activityId", "2", "lyricString", lyrics);
    }

    /** From the running activity's productions, the sheet's DIY item of that production. */
    private void openDiy(String production) {
        ActivitiesTest.openDetails(device);
        ActivitiesTest.more(device, production);
        device.waitFor("创作", 5).tap("创作");
    }

    @Test
    public void joinTheActivityAndPublishIntoIt() {
        ActivitiesTest.openDetails(device);
        device.tap("ci_mu_detail_diy").waitFor("creativity_progress_download_btn: 下载", 5);
        // The same button reads 下载, then 填词 once the song is got; a third tap opens the voice
        // choice.
        device.tap("creativity_progress_download_btn").waitFor("creativity_progress_download_btn: 填词", 5);
        device.tap("creativity_progress_download_btn").front(PlayerSelectionActivity.class);
        device.tap("choose_voice").waitFor("柳絮飞满旧庭院", 5);
        // Tapping a line opens the line editor. The first line is the song's name, which the
        // server later holds as newSongName.
        device.tap("春日序曲").type("lyric_editor_edit_line", "春日新信");
        device.tap("柳絮飞满旧庭院").type("lyric_editor_edit_line", "春雨落在小窗边");
        device.tap("lyric_editor_fill_more_info").waitFor("春雨落在小窗边", 5);
        device.type("lyric_edit_desc", "我的参赛作品").tap("lyric_editor_upload").waitFor("发布成功", 10);
        // Order 2 is read as newest first, so item 0 must be the production just published.
        JsonObject newest = Server.json("Activity/getActivitySongListByOrder", "order", "2", "activityId", "2")
                .getAsJsonObject("data").getAsJsonArray("newSongs").get(0).getAsJsonObject();
        assertEquals("春日新信", newest.get("newSongName").getAsString());
        assertEquals(2, newest.get("activityId").getAsInt());
    }

    @Test
    public void getAPricedSongWithPointsThenEdit() {
        publish("3", "星河来信", "夏夜晚风吹过小河星河闪烁在我身边萤火点亮回家的路梦里有你温柔的笑");
        openDiy("星河来信");
        device.waitFor("creativity_progress_download_btn: 20积分", 5);
        device.waitFor("creativity_search_title: 夏夜星河", 1);
        device.tap("creativity_search_cover").waitSeconds(1);
        ImageView play = device.front().findViewById(R.id.creativity_play_btn);
        assertEquals(R.drawable.ic_pause_button, shadowOf(play.getDrawable()).getCreatedFromResId());
        device.tap("creativity_progress_download_btn").waitFor("将花费20积分", 5);
        device.tap("dialog_ok").waitFor("creativity_progress_download_btn: 填词", 5);
        // User 1 starts with 30 points, as notEnoughPointsForAPricedSong shows unchanged, so
        // paying 20 leaves 10.
        assertEquals(10, Server.points("1"));
        device.tap("creativity_progress_download_btn").front(PlayerSelectionActivity.class);
    }

    @Test
    public void notEnoughPointsForAPricedSong() {
        publish("4", "长安来信", "雪落长安满城皆白钟声悠悠入我梦来红墙映着青石长街故人何时再归来");
        openDiy("长安来信");
        device.waitFor("creativity_progress_download_btn: 50积分", 5);
        device.tap("creativity_progress_download_btn").waitSeconds(1);
        assertEquals("toast: 积分不足\n", device.newToasts());
        // Original song 4 costs 50, more than the 30 user 1 has, so nothing is taken and the DIY
        // page stays in front.
        assertEquals(30, Server.points("1"));
        device.front(DIYActivity.class);
    }
}
