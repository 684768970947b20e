/*
 * Covers the home tab after login: the server-fed feed and its offline behaviour, the banner, the
 * song and creator cells, and the more links into song and lyricist lists. It also checks song
 * search with its history, the messages and play icons, and another user's profile. Tests seed
 * extra users or songs through Server first, then drive the app with the device helper and
 * cross-check results with direct server posts. The private helpers reach views a plain tap
 * cannot: tapMore counts links in the screen dump, tapBanner takes the ViewPager out of the
 * banner, and assertHeader polls the header counts.
 */
package com.alrifen.lty.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.LtyApp;
import com.alrifen.lty.R;
import com.alrifen.lty.Server;
import com.alrifen.lty.activities.CiMUDetailsActivity;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.homepage.HomePageSearchActivity;
import com.alrifen.lty.homepage.LyricistListActivity;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.homepage.SongListActivity;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.profile.CommentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

/** The home tab's jobs, from the launcher activity through login. */
public class HomeTest extends AppTest {
    private void home() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
    }

    /** Taps the "more" link of the shown section with this title. */
    private void tapMore(String title) {
        String screen = device.screen();
        int at = screen.indexOf("section_title: " + title);
        // The dump lists views in order, so the number of section_more entries before the title
        // picks the first link after it. For example, two entries before the title split into
        // three pieces, and index 2 is tapped.
        device.tap("section_more", screen.substring(0, at).split("section_more").length - 1);
    }

    /** The profile header's counts (on this small screen the header is taller than its frame). */
    private void assertHeader(String expected) {
        String shown = "";
        // Header views are read from the activity rather than the screen dump, and are reread
        // every 0.1 s, up to 100 times, until the joined text matches, for example 关注 1 粉丝 1 播放
        // 138; the assert then shows both strings if they differ.
        for (int i = 0; i < 100 && !shown.equals(expected); i++) {
            device.waitSeconds(0.1);
            shown = "";
            for (int id : new int[]{R.id.other_profile_followers, R.id.other_profile_fans, R.id.other_profile_play_num}) {
                shown += (shown.isEmpty() ? "" : " ") + ((TextView) device.front().findViewById(id)).getText();
            }
        }
        assertEquals(expected, shown);
    }

    private int rows(String listId) {
        // Counts the rows the adapter holds rather than those on screen, which is how many have
        // been loaded so far.
        return ((BaseQuickAdapter) device.list(listId).getAdapter()).getData().size();
    }

    /** Swipes the banner to that page and taps its picture. */
    private void tapBanner(int page) {
        ViewPager pager = null;
        View banner = device.find("kv_view_pager", 0);
        // Scans the banner's children up to the first ViewPager, so the banner must contain one.
        for (int i = 0; pager == null; i++) {
            View child = ((ViewGroup) banner).getChildAt(i);
            pager = child instanceof ViewPager ? (ViewPager) child : null;
        }
        // Passing false switches the page without animation, so settle alone brings the pager to
        // rest.
        pager.setCurrentItem(page, false);
        device.settle();
        // The page on show is the child whose left edge equals the pager's scroll offset, and only
        // that child is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        device.settle();
    }

    @Test
    public void homeFeedComesFromTheServerAndStaysWhenOffline() {
        home();
        // Before any new like, the messages badge reads 4.
        assertShows(device.screen(), "故乡明月", "messages: 4");
        device.scrollTo("home_page_list", 5);
        assertShows(device.screen(), "P主", "青山P", "夏夜星河", "新人榜");
        device.scrollTo("home_page_list", 7);
        assertShows(device.screen(), "beginner_song_name: 少年远行", "新歌榜");
        device.scrollTo("home_page_list", 11);
        assertShows(device.screen(), "history_rank_song_name: 萤火之夏", "人气词作者", "author_name: 星尘填词");

        // A like from user 4 on song 1 raises the badge to 5 once the home page reloads on return
        // from search.
        Server.post("NewSong/sendLikeRequest", "userId", "4", "newSongId", "1");
        device.tap("search_area").back().waitFor("messages: 5", 10);

        // With the server down, the return shows the network-error toast, but the feed and badge
        // already loaded stay on screen; finally brings the server back up whatever the asserts
        // do.
        Server.down(true);
        try {
            device.tap("search_area").back().waitFor("toast: 网络错误，请重试", 10);
            assertShows(device.screen(), "人气词作者", "author_name: 星尘填词", "messages: 5");
        } finally {
            Server.down(false);
        }
    }

    @Test
    public void bannerOpensPlayerOrActivityElseToast() {
        home();
        tapBanner(0);
        device.front(PlayActivity.class);
        device.waitFor("play_song_name: 故乡明月", 10).back();
        tapBanner(1);
        device.front(CiMUDetailsActivity.class);
        device.waitFor("春日填词大赛", 10).back();
        // Pending toasts are drained first so that only banner 2's toast is checked; that banner
        // leaves MainActivity in front.
        device.newToasts();
        tapBanner(2);
        assertShows(device.newToasts(), "toast: 未知的活动类型");
        device.front(MainActivity.class);
    }

    @Test
    public void songCellsOpenThePlayerOnThatSong() {
        home();
        device.tap("recommend_cover", 1);
        device.front(PlayActivity.class);
        device.waitFor("play_song_name: 桥头春信", 10).back();
        device.scrollTo("home_page_list", 7);
        // Beginner cells open the player from their avatar, history-rank cells from the song name.
        device.tap("beginner_avatar", 1);
        device.waitFor("play_song_name: 少年远行", 10).back();
        device.scrollTo("home_page_list", 11);
        device.tap("萤火之夏");
        device.front(PlayActivity.class);
        device.waitFor("play_song_name: 萤火之夏", 10);
    }

    @Test
    public void creatorAvatarsOpenTheirProfiles() {
        home();
        device.scrollTo("home_page_list", 5);
        device.tap("author_avatar", 1);
        device.front(ProfileActivity.class);
        device.waitFor("profile_owner_name: 山河P", 10).back();
        device.scrollTo("home_page_list", 11);
        device.tap("author_avatar", 0);
        device.front(ProfileActivity.class);
        device.waitFor("profile_owner_name: 星尘填词", 10);
    }

    @Test
    public void moreSongListsTabsRowsAndSheet() {
        home();
        tapMore("编辑推荐");
        device.front(SongListActivity.class);
        device.waitFor("production_song_name: 故乡明月", 10);
        // The 新歌榜 tab replaces the list, and tapping a row opens the player on that song.
        device.tap("新歌榜").waitFor("song_list_song_name: 春日来信", 10);
        device.tap("桥头春信");
        device.front(PlayActivity.class);
        device.waitFor("play_song_name: 桥头春信", 10).back();

        // Row 0 was already collected, hence its 已取消收藏 toast; the server's collect list for user 1
        // then holds row 2's 春日来信 and no longer 故乡明月.
        device.tap("song_list_detail_more", 2).waitFor("分享", 10).tap("收藏").waitFor("toast: 收藏成功", 10);
        device.tap("song_list_detail_more", 0).waitFor("分享", 10).tap("收藏").waitFor("toast: 已取消收藏", 10);
        String collects = Server.post("User/getUserMainPageInfo_collect_new", "userId", "1", "targetUserId", "1",
                "lastNewSongCollectHistoryId", "-1");
        assertTrue(collects, collects.contains("春日来信") && !collects.contains("故乡明月"));
        // Row 1's sheet offers comments, share and 创作; 创作 opens DIYActivity, and two backs return
        // to the home page.
        device.tap("song_list_detail_more", 1).waitFor("评论(2)", 10).tap("评论(2)");
        device.front(CommentActivity.class);
        device.waitFor("谢谢喜欢", 10).back();
        device.tap("song_list_detail_more", 1).waitFor("评论(2)", 10).tap("分享").waitFor("微信好友", 10).back();
        device.tap("song_list_detail_more", 1).waitFor("评论(2)", 10).tap("创作");
        device.front(DIYActivity.class);
        device.waitFor("春日序曲", 10).back().back();

        // The activity poster at list position 8 also opens SongListActivity.
        device.scrollTo("home_page_list", 8);
        device.tap("cimu_activity_poster");
        device.front(SongListActivity.class);
        device.waitFor("song_list_song_name: 故乡明月", 10);
    }

    @Test
    public void lyricistListsPageByTwentyAndFollow() {
        // Each of 21 new users publishes a song, which brings them into the lyricist list.
        for (int i = 10; i < 31; i++) {
            Server.publish(Server.register("139000000" + i, "词友" + i), "新词" + i);
        }
        home();
        device.scrollTo("home_page_list", 11);
        tapMore("人气词作者");
        device.front(LyricistListActivity.class);
        device.waitFor("dynamic_recommend_name: 星尘填词", 10);
        // The first load holds 20 rows, and paging to the end brings the total to 24.
        assertEquals(20, rows("lyrics_list"));
        assertEquals(24, device.scrollToLastPage("lyrics_list"));

        device.scrollTo("lyrics_list", 0);
        // Row 2 is 新人小白; the follow reaches the server, the unfollow restores 关注, and the
        // logged-in user's own row reads 我.
        device.tap("dynamic_follow_button", 2).waitFor("toast: 关注成功", 10);
        assertTrue(Server.post("FollowShip/getMyFollowedPageInfo_new", "userId", "1", "lastFollowShipId", "-1")
                .contains("新人小白"));
        device.tap("dynamic_follow_button", 2).waitFor("toast: 已取消关注", 10);
        assertShows(device.screen(), "dynamic_follow_button: 关注", "dynamic_follow_button: 我");
        device.tap("新人小白");
        device.front(ProfileActivity.class);
        device.waitFor("profile_owner_name: 新人小白", 10).back().back();

        // After coming back, the list is scrolled to the top and then to position 5 again, so that
        // the P主 section is on screen for tapMore.
        device.scrollTo("home_page_list", 0);
        device.scrollTo("home_page_list", 5);
        tapMore("P主");
        device.waitFor("dynamic_recommend_name: 山河P", 10);
        assertShows(device.screen(), "dynamic_recommend_name: 青山P", "dynamic_follow_button: 取消关注");
    }

    @Test
    public void searchSongsPagesKeepsHistoryAndIgnoresBlank() {
        for (int i = 0; i < 20; i++) {
            // Twenty 春歌 songs from user 4, together with seeded songs such as 桥头春信, make the 春
            // search run past one page.
            Server.publish("4", "春歌" + i);
        }
        home();
        device.tap("search_area");
        device.front(HomePageSearchActivity.class);
        // A blank query gives no toast and adds no history item.
        device.type("search_input_box", "   \n").waitSeconds(1);
        assertEquals("", device.newToasts());
        assertFalse(device.screen().contains("history_item_text"));

        device.type("search_input_box", "无此歌\n").waitFor("toast: 没有搜索到相关结果", 10);
        device.type("search_input_box", "春\n").waitFor("production_song_name: 春歌19", 10);
        // The first load holds 20 results, and paging to the end gives 22.
        assertEquals(20, rows("search_result_list"));
        assertEquals(22, device.scrollToLastPage("search_result_list"));
        device.tap("桥头春信");
        device.front(PlayActivity.class);
        device.waitFor("play_song_name: 桥头春信", 10).back();

        device.type("search_input_box", "月\n").waitFor("production_song_name: 故乡明月", 10);
        device.back().tap("search_area");
        // History lists the newest query first: 月, then 春, then 无此歌.
        assertTrue(device.screen(), device.screen().matches("(?s).*history_item_text: 月\\n.*history_item_text: 春\\n"
                + ".*history_item_text: 无此歌\\n.*"));
        // Searching 春 again from history moves it to the top.
        device.tap("春").waitFor("production_song_name: 春歌19", 10);
        device.back().tap("search_area");
        assertTrue(device.screen(), device.screen().matches("(?s).*history_item_text: 春\\n.*history_item_text: 月\\n.*"));
        // Index 2 is the oldest entry, 无此歌, and removing it leaves the other two.
        device.tap("history_remove_btn", 2);
        device.back().tap("search_area");
        assertFalse(device.screen().contains("无此歌"));
        assertShows(device.screen(), "history_item_text: 春", "history_item_text: 月");
    }

    @Test
    public void messagesIconOpensMyMessages() {
        home();
        // my_profile switches MainActivity to the messages page, which shows one new comment and
        // one new like.
        device.tap("my_profile");
        device.front(MainActivity.class);
        device.waitFor("message_new_comments_count: 1条新评论", 10);
        assertShows(device.screen(), "profile_owner_name: 小笼包", "message_new_zan_count: 1个新赞");
    }

    @Test
    public void anotherUsersProfilePagesFollowsAndCollections() {
        for (int i = 0; i < 20; i++) {
            Server.publish("3", "星歌" + i);
        }
        home();
        device.tap("动态").waitFor("星歌19", 10);
        device.tap("other_profile_avatar");
        device.front(ProfileActivity.class);
        // The 23 moments in the profile count include the 20 just published.
        device.waitFor("动态 23", 10);
        assertShows(device.screen(), "profile_owner_name: 星尘填词", "积分 10", "取消关注");
        assertHeader("关注 1 粉丝 1 播放 138");
        RecyclerView moments = null;
        // The page on show is the pager child whose left edge is 0, and that child is the moments
        // RecyclerView; the pager must have one.
        for (int i = 0; moments == null; i++) {
            View page = ((ViewGroup) device.find("other_profile_view_pager", 0)).getChildAt(i);
            moments = page.getLeft() == 0 ? (RecyclerView) page : null;
        }
        // The first load holds 20 moments, and paging to the end reaches 23.
        assertEquals(20, ((BaseQuickAdapter) moments.getAdapter()).getData().size());
        assertEquals(23, device.scrollToLastPage(moments));

        // Unfollowing drops the fan count from 1 to 0 and following restores it, while the follows
        // and plays counts stay the same.
        device.tap("取消关注").waitFor("toast: 已取消关注", 10);
        assertHeader("关注 1 粉丝 0 播放 138");
        device.tap("关注").waitFor("toast: 关注成功", 10);
        assertHeader("关注 1 粉丝 1 播放 138");
        device.back();

        // 青山P's profile shows one collection, which opens a list holding 桥头春信.
        device.tap("dynamic_follow_details").waitFor("青山P", 10).tap("青山P");
        device.waitFor("收藏 1", 10).tap("收藏 1");
        device.waitFor("production_song_name: 桥头春信", 10);
    }

    @Test
    public void playIconReopensTheLastSongWithoutPlaying() {
        home();
        device.tap("my_play");
        // With no song played yet, the play icon gives a toast and the home page stays.
        assertShows(device.newToasts(), "toast: 找不到歌曲");
        device.front(MainActivity.class);
        device.tap("recommend_cover", 1).waitFor("play_song_name: 桥头春信", 10);
        // After a restart, the play icon reopens the last song played; the two-second wait gives
        // playback time to start if it were going to.
        device.restart().waitFor("编辑推荐", 10);
        device.tap("my_play");
        device.front(PlayActivity.class);
        device.waitFor("play_song_name: 桥头春信", 10).waitSeconds(2);
        assertFalse(LtyApp.getApplication().getPlayService().isPlaying());
    }
}
