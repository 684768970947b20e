/*
 * Exercises the original songs page opened from the home screen's centre button: the hot, newest
 * and downloaded tabs and their paging, a song's preview, its get/buy/edit button with its points
 * price, and the search page with its history. The helpers find a song by name in the list
 * adapter's data, scroll to it and work out its row among the rows on screen, so the nth copy of a
 * view id can be tapped or read. Points and downloads are checked against the fake server and the
 * app's private folders.
 */
package com.alrifen.lty.creativity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.LtyApp;
import com.alrifen.lty.R;
import com.alrifen.lty.Server;
import com.alrifen.lty.model.Creativity.OrigSongsItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** The original songs' lists, previews, the points gate and the search. */
public class CreativityListTest extends AppTest {
    /** Logs in and opens the original songs from the centre button. */
    private void openCreativity() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("创作").waitFor("creativity_search_title: 春日序曲", 10);
        device.front(CreativityActivity.class);
    }

    /** Swipes the list to the song with this name; returns its row (from 0) among those shown. */
    private int row(String name) {
        // The adapter holds every loaded song, shown or not. Scrolling to the matching index
        // brings the row on screen; if two songs share a name, the later one wins.
        List<?> songs = ((BaseQuickAdapter<?, ?>) device.list("creativity_search_title").getAdapter()).getData();
        for (int i = 0; i < songs.size(); i++) {
            if (name.equals(((OrigSongsItem) songs.get(i)).getOrigSongName())) {
                device.scrollTo("creativity_search_title", i);
            }
        }
        String screen = device.screen();
        int at = screen.indexOf("creativity_search_title: " + name + "\n");
        assertTrue(name + " in\n" + screen, at >= 0);
        // The title prefix appears k times before the song's own title, so the split yields k + 1
        // pieces and the row is k. For example, two titles above it give three pieces and row 2. A
        // name that isn't shown fails the assertion above.
        return screen.substring(0, at).split("creativity_search_title: ", -1).length - 1;
    }

    /** What the song's get/buy/edit button shows. */
    private String button(String name) {
        row(name);
        String screen = device.screen();
        String rest = screen.substring(screen.indexOf("creativity_search_title: " + name + "\n"));
        // 34 is the length of "creativity_progress_download_btn: ", so what remains starts with
        // the label. The first button after the song's title is taken, so the button must follow
        // its title in screen order.
        rest = rest.substring(rest.indexOf("creativity_progress_download_btn: ") + 34);
        return rest.substring(0, rest.indexOf('\n'));
    }

    private void tapButton(String name) {
        // The song's row is used as the button index, which relies on each shown row having
        // exactly one title and one button.
        device.tap("creativity_progress_download_btn", row(name));
    }

    private int playIcon(String name) {
        ImageView icon = (ImageView) device.find("creativity_play_btn", row(name));
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void threeTabsEachPageByTheirOwnCursorAndThePlayerPauses() {
        StringBuilder origs = new StringBuilder("[");
        StringBuilder uses = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            // Ids 5 to 29 follow the seeded songs 1 to 4. Plays of i rank the new songs for the
            // hot tab, with 原曲25 highest.
            origs.append(i > 1 ? "," : "").append("{\"id\":").append(4 + i).append(",\"uid\":2,\"name\":\"原曲")
                    .append(i).append("\",\"composer\":\"青山P\",\"cover\":\"x").append(i).append("\",\"plays\":").append(i)
                    .append(",\"lyrics\":[\"春风吹过小河边\",\"柳絮飞满旧庭院\"]}");
            // Each entry has uid 1 and points at one new song, giving 25 entries with ids 11 to 35
            // that the downloaded tab pages through.
            uses.append(i > 1 ? "," : "").append("{\"id\":").append(10 + i).append(",\"uid\":1,\"orig\":").append(4 + i)
                    .append(",\"rule\":2,\"content\":\"获取原曲\"}");
        }
        Server.add("origs", origs + "]");
        Server.add("uses", uses + "]");
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        // A song started from the recommendations lets the test show that opening the creativity
        // page pauses the play service.
        device.tap("recommend_cover", 0).waitFor("play_song_end_time: 01:00", 10);
        assertTrue(LtyApp.getApplication().getPlayService().isPlaying());
        device.back().tap("创作").waitFor("creativity_search_title: 春日序曲", 10);
        assertFalse(LtyApp.getApplication().getPlayService().isPlaying());

        // Hot: the seeded songs first, then by plays; the next page goes on below the last hot level.
        row("原曲10");
        device.scrollToEnd("creativity_search_title").waitSeconds(1);
        row("原曲1");
        // Newest: by id; its next page reaches the oldest, the first seeded song.
        device.tap("最新").waitFor("creativity_search_title: 原曲25", 5);
        device.scrollToEnd("creativity_search_title").waitSeconds(1);
        row("春日序曲");
        // Downloaded: by the time of getting; the next page reaches the seeded one.
        device.tap("已下载").waitFor("creativity_search_title: 原曲25", 5);
        device.scrollToEnd("creativity_search_title").waitSeconds(1);
        row("春日序曲");
        device.scrollToEnd("creativity_search_title");
        assertShows(device.screen(), "没有更多了");
    }

    @Test
    public void previewDownloadsOnceThenPlaysAndPauses() {
        openCreativity();
        device.tap("creativity_search_cover", row("山河远阔")).waitSeconds(1);
        File preview = new File(device.app.getDir("Songs", 0), "2");
        assertTrue(preview.exists());
        assertEquals(R.drawable.ic_pause_button, playIcon("山河远阔"));
        device.tap("creativity_search_cover", row("山河远阔"));
        assertEquals(R.drawable.ic_play_button, playIcon("山河远阔"));
        // An old modification time is set. It still reads 1000 after the next play, so the cached
        // file was played without a new download.
        preview.setLastModified(1000);
        device.tap("creativity_search_cover", row("山河远阔"));
        assertEquals(R.drawable.ic_pause_button, playIcon("山河远阔"));
        assertEquals(1000, preview.lastModified());
    }

    @Test
    public void oneDownloadAtATime() {
        openCreativity();
        // Two previews at once: the second is refused.
        View first = device.find("creativity_search_cover", row("夏夜星河"));
        View second = device.find("creativity_search_cover", row("雪落长安"));
        // Both clicks happen before any wait, so the second arrives while the first download runs.
        // File 4, the preview of 雪落长安, is never written.
        first.performClick();
        second.performClick();
        device.waitSeconds(1);
        assertShows(device.newToasts(), "正在下载，请稍候");
        assertFalse(new File(device.app.getDir("Songs", 0), "4").exists());
        // A song's lyric downloading: a preview is refused.
        first = device.find("creativity_progress_download_btn", row("山河远阔"));
        second = device.find("creativity_search_cover", row("春日序曲"));
        first.performClick();
        second.performClick();
        device.waitSeconds(1);
        assertShows(device.newToasts(), "歌曲还在下载中");
        assertEquals("填词", button("山河远阔"));
    }

    @Test
    public void freeOwnedAndPaidSongsThroughThePointsGate() throws Exception {
        openCreativity();
        assertEquals("下载", button("春日序曲"));
        assertEquals("免费", button("山河远阔"));
        assertEquals("20积分", button("夏夜星河"));
        // The lyric can't be written (its folder is a file): the song is not shown as got.
        File lyrics = device.app.getDir("CreativityLyric", 0);
        // getDir created the folder; replacing it with a plain file makes writing the lyric fail.
        assertTrue(lyrics.delete() && lyrics.createNewFile());
        tapButton("春日序曲");
        device.waitFor("toast: 歌词下载失败", 5).waitSeconds(1);
        // After the failure the label is 获取, not 填词. Deleting the file clears the way for the
        // retry.
        assertEquals("获取", button("春日序曲"));
        assertTrue(lyrics.delete());
        tapButton("春日序曲");
        tapButton("山河远阔");
        device.waitFor("填词", 5).waitSeconds(1);
        assertEquals("填词", button("春日序曲"));
        assertEquals("填词", button("山河远阔"));
        // The two free songs cost nothing, so user 1 still has 30 points.
        assertEquals(30, Server.points("1"));

        tapButton("夏夜星河");
        device.waitFor("将花费20积分", 5);
        assertShows(device.screen(), "下载《夏夜星河》？");
        device.tap("dialog_ok").waitSeconds(1);
        assertEquals("填词", button("夏夜星河"));
        // 30 − 20 leaves 10, and the lyric is saved under the song's id, 3.
        assertEquals(10, Server.points("1"));
        assertTrue(new File(device.app.getDir("CreativityLyric", 0), "3").exists());
        device.tap("已下载").waitFor("creativity_search_title: 夏夜星河", 5);

        device.tap("最热");
        tapButton("雪落长安");
        device.waitSeconds(1);
        // 雪落长安 costs 50, more than the 10 left, so nothing is taken and the label stays.
        assertShows(device.newToasts(), "积分不足");
        assertEquals("50积分", button("雪落长安"));
        assertEquals(10, Server.points("1"));
    }

    @Test
    public void searchKeepsHistoryAndIgnoresABlankKeyword() {
        openCreativity();
        device.tap("search_area").front(CreativitySearchActivity.class);
        // A blank keyword runs no search and adds no history entry.
        device.type("search_input_box", "   \n").waitSeconds(1);
        assertFalse(device.screen().contains("history_item_text"));
        device.type("search_input_box", "没有的歌\n").waitSeconds(1);
        assertShows(device.newToasts(), "没有搜索到相关结果");
        device.type("search_input_box", "山河\n").waitFor("creativity_search_title: 雪落长安", 5);
        assertShows(device.screen(), "creativity_search_title: 山河远阔");
        assertFalse(device.screen().contains("夏夜星河"));
        device.type("search_input_box", "星河\n").waitFor("creativity_search_title: 夏夜星河", 5);
        assertFalse(device.screen().contains("山河远阔"));

        device.back().tap("search_area");
        String history = device.screen();
        assertTrue(history, history.indexOf("history_item_text: 星河") < history.indexOf("history_item_text: 山河"));
        // History is newest first: 星河, 山河, 没有的歌. Removing index 0 drops 星河; the list then shifts,
        // so index 1 is 没有的歌, and only 山河 is left.
        device.tap("history_remove_btn", 0).tap("history_remove_btn", 1);
        assertFalse(device.screen().contains("history_item_text: 星河"));
        assertFalse(device.screen().contains("history_item_text: 没有的歌"));
        device.tap("山河").waitFor("creativity_search_title: 山河远阔", 5);
        // A row acts as in the lists: the free song is got from the search.
        tapButton("山河远阔");
        device.waitFor("填词", 5);
    }
}
