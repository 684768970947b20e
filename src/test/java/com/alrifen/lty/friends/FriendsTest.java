/*
 * Checks the moments tab and the follow features against the test server: the followed users'
 * feed, the actions on feed items, recommended and searched users, following from the player, and
 * the follow and fan lists. Tests seed data through Server before logging in and act through the
 * device helper. They then read the server's follow list with follows to confirm that each follow
 * or unfollow reached it. moments logs in and opens the moments tab, waiting for a known feed
 * item, and tapHeader clicks profile header views directly instead of tapping them on screen.
 */
package com.alrifen.lty.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.R;
import com.alrifen.lty.Server;
import com.alrifen.lty.activities.CiMUDetailsActivity;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.dynamic.FindFriendSearchActivity;
import com.alrifen.lty.homepage.LyricistListActivity;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.profile.CommentActivity;

import org.junit.Test;

/** The moments and friends jobs, from the launcher activity through login. */
public class FriendsTest extends AppTest {
    private void moments() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("动态").waitFor("萤火之夏", 10);
    }

    private String follows(String userId) {
        // Returns the user's followed list from the server as raw text, which the tests search for
        // user names.
        return Server.post("FollowShip/getMyFollowedPageInfo_new", "userId", userId, "lastFollowShipId", "-1");
    }

    /** Taps a view of a profile header (on this small screen the header is taller than its frame). */
    private void tapHeader(int id) {
        // performClick on the view itself needs no on-screen position, and settle then lets the
        // screen that opens come to rest.
        device.front().findViewById(id).performClick();
        device.settle();
    }

    @Test
    public void momentsOfFollowedUsersPageByTwentyWithHeader() {
        for (int i = 0; i < 20; i++) {
            // User 3 publishes twenty moments before login; waiting for 星歌19, the last one
            // published, confirms they reached the feed.
            Server.publish("3", "星歌" + i);
        }
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("动态").waitFor("星歌19", 10);
        assertShows(device.screen(), "dynamic_number_of_followed_friends: 关注了2人");
        // With two follows, the second follow avatar is visible and the third is gone.
        assertEquals(View.VISIBLE, device.front().findViewById(R.id.dynamic_follow_img_2).getVisibility());
        assertEquals(View.GONE, device.front().findViewById(R.id.dynamic_follow_img_3).getVisibility());
        // Paging to the end must reach 27 rows, more than the 20 new moments alone.
        assertEquals(27, device.scrollToLastPage("dynamic_list"));

        // Once user 1 unfollows users 2 and 3 on the server and the app restarts, the header shows
        // no follows and none of the seeded moments are listed.
        Server.post("FollowShip/sendUnFollowRequest", "userId", "1", "unFollowUserId", "2");
        Server.post("FollowShip/sendUnFollowRequest", "userId", "1", "unFollowUserId", "3");
        device.restart().waitFor("编辑推荐", 10);
        device.tap("动态").waitFor("dynamic_number_of_followed_friends: 还没有关注任何人", 10);
        assertFalse(device.screen().contains("星歌"));
    }

    @Test
    public void feedItemsOpenPlayerCommentsLikeProfileDiyAndActivity() {
        moments();
        device.tap("new_song_container");
        device.front(PlayActivity.class);
        device.waitFor("play_song_name: 萤火之夏", 10).back();
        device.tap("comment_container");
        device.front(CommentActivity.class);
        device.waitFor("萤火之夏", 10).back();
        // The like shows a count of 1 and is stored on the server, where new song 5 reports
        // likeShip 1 for user 1; the next tap undoes it.
        device.tap("zan_container").waitFor("toast: 点赞成功", 10);
        assertShows(device.screen(), "other_profile_new_zan_count: 1");
        assertTrue(Server.post("NewSong/getNewSongInfo", "userId", "1", "newSongId", "5").contains("\"likeShip\":1"));
        device.tap("zan_container").waitFor("toast: 已取消点赞", 10);
        device.tap("share_container").waitFor("微信好友", 10).back();
        device.tap("other_profile_avatar");
        device.front(ProfileActivity.class);
        device.waitFor("profile_owner_name: 星尘填词", 10).back();

        // List positions 3 and 4 hold a DIY item and an official activity poster, and each opens
        // its own activity.
        device.scrollTo("dynamic_list", 3);
        device.tap("profile_container");
        device.front(DIYActivity.class);
        device.waitFor("夏夜星河", 10).back();
        device.scrollTo("dynamic_list", 4);
        device.tap("official_dynamic_poster");
        device.front(CiMUDetailsActivity.class);
        device.waitFor("春日填词大赛", 10);
    }

    @Test
    public void recommendedUsersOpenProfilesAndFollow() {
        moments();
        device.tap("dynamic_find_friend");
        device.front(FindFriendSearchActivity.class);
        device.waitFor("dynamic_recommend_name: 新人小白", 10);
        // 青山P, whom the user already follows (see the follows list test), is not recommended.
        assertFalse(device.screen().contains("青山P"));
        // Each tap toggles the button label and the server's follow list together.
        device.tap("dynamic_follow_button", 0).waitFor("toast: 关注成功", 10);
        assertShows(device.screen(), "dynamic_follow_button: 取消关注");
        assertTrue(follows("1").contains("新人小白"));
        device.tap("dynamic_follow_button", 0).waitFor("toast: 已取消关注", 10);
        assertFalse(follows("1").contains("新人小白"));
        device.tap("山河P");
        device.front(ProfileActivity.class);
        device.waitFor("profile_owner_name: 山河P", 10);
    }

    @Test
    public void searchUsersPagesByTwentyAndEmptyGivesToast() {
        // Registers 21 users, 词友10 to 词友30, so that a search matches more than one page.
        for (int i = 10; i < 31; i++) {
            Server.register("139000000" + i, "词友" + i);
        }
        moments();
        device.tap("dynamic_find_friend").waitFor("新人小白", 10);
        // A blank query leaves the recommendations in place.
        device.type("dynamic_search_input", "  \n").waitSeconds(1);
        assertShows(device.screen(), "dynamic_recommend_name: 新人小白");
        device.type("dynamic_search_input", "无此人\n");
        String seen = device.screen();
        // Polls every 0.1 s, up to 100 times (about ten seconds), until the 推荐关注 header is gone;
        // the first unknown search must clear the recommendations without any toast.
        for (int i = 0; i < 100 && seen.contains("推荐关注"); i++) {
            seen = device.waitSeconds(0.1).screen();
        }
        assertFalse(seen, seen.contains("推荐关注") || seen.contains("toast:"));
        // Searching for the same unknown name again gives the no-results toast.
        device.type("dynamic_search_input", "无此人\n").waitFor("toast: 没有搜索到相关结果", 10);

        device.type("dynamic_search_input", "词友\n").waitFor("dynamic_recommend_name: 词友30", 10);
        assertFalse(device.screen().contains("新人小白"));
        // Paging to the end gives 21 rows, the number of registered 词友 users, and unmatched users
        // such as 新人小白 are left out.
        assertEquals(21, device.scrollToLastPage("dynamic_friend_search_list"));
        device.scrollTo("dynamic_friend_search_list", 0);
        device.tap("dynamic_follow_button", 0).waitFor("toast: 关注成功", 10);
        assertTrue(follows("1").contains("词友30"));
        device.tap("词友30");
        device.front(ProfileActivity.class);
        device.waitFor("profile_owner_name: 词友30", 10);
    }

    @Test
    public void followFromThePlayerFollowsTheServer() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("recommend_cover", 0).waitFor("play_song_name: 故乡明月", 10);
        device.toPage("play_view_pager", 1);
        // The follow button sits on the player's second page and starts as 取消关注, because the user
        // already follows 星尘填词.
        device.waitFor("play_song_follow: 取消关注", 10).tap("play_song_follow").waitFor("toast: 已取消关注", 10);
        assertShows(device.screen(), "play_song_follow: 关注");
        assertFalse(follows("1").contains("星尘填词"));
        device.tap("play_song_follow").waitFor("toast: 关注成功", 10);
        assertShows(device.screen(), "play_song_follow: 取消关注");
        assertTrue(follows("1").contains("星尘填词"));
        device.back().tap("recommend_cover", 1).waitFor("play_song_name: 桥头春信", 10);
        device.toPage("play_view_pager", 1);
        // Where the button reads 我, it is disabled.
        device.waitFor("play_song_follow: 我", 10);
        assertFalse(device.find("play_song_follow", 0).isEnabled());
    }

    @Test
    public void myFollowsListDropsUnfollowedRows() {
        moments();
        device.tap("dynamic_follow_details");
        device.front(LyricistListActivity.class);
        device.waitFor("dynamic_recommend_name: 星尘填词", 10);
        assertShows(device.screen(), "simple_top_bar_title: 我的关注", "dynamic_recommend_name: 青山P");
        // Unfollowing in my follows list removes the row itself, not just its label, and the
        // server agrees.
        device.tap("dynamic_follow_button", 0).waitFor("toast: 已取消关注", 10);
        assertFalse(device.screen().contains("青山P"));
        assertFalse(follows("1").contains("青山P"));
        // The Me tab's follow count opens the same list, which also no longer shows the row.
        device.back().tap("我的");
        tapHeader(R.id.my_profile_follow_num);
        device.waitFor("dynamic_recommend_name: 星尘填词", 10);
        assertFalse(device.screen().contains("青山P"));
    }

    @Test
    public void fansListsMineAndAnothersPageByTwenty() {
        // register returns the new user's id, and each of the 21 new users follows user 3, so user
        // 3's fan list needs more than one page.
        for (int i = 10; i < 31; i++) {
            Server.post("FollowShip/sendFollowRequest", "userId", Server.register("139000000" + i, "粉丝" + i),
                    "followUserId", "3");
        }
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("我的");
        tapHeader(R.id.my_profile_fan_num);
        device.front(LyricistListActivity.class);
        device.waitFor("dynamic_recommend_name: 星尘填词", 10);
        assertShows(device.screen(), "simple_top_bar_title: 粉丝", "list_title: 全部粉丝", "dynamic_follow_button: 取消关注");
        device.tap("星尘填词").waitFor("profile_owner_name: 星尘填词", 10);
        tapHeader(R.id.other_profile_fans);
        device.waitFor("dynamic_recommend_name: 粉丝30", 10);
        // The 22 rows are the 21 new fans plus the one existing fan, the logged-in 小笼包, whose
        // button reads 我.
        assertEquals(22, device.scrollToLastPage("lyrics_list"));
        assertShows(device.screen(), "dynamic_recommend_name: 小笼包", "dynamic_follow_button: 我");
    }

    @Test
    public void anotherUsersFollows() {
        moments();
        device.tap("other_profile_avatar").waitFor("profile_owner_name: 星尘填词", 10);
        tapHeader(R.id.other_profile_followers);
        device.front(LyricistListActivity.class);
        device.waitFor("dynamic_recommend_name: 小笼包", 10);
        // Another user's follows list reuses LyricistListActivity with the titles 关注 and 全部关注, and
        // the logged-in user's own row shows 我.
        assertShows(device.screen(), "simple_top_bar_title: 关注", "list_title: 全部关注", "dynamic_follow_button: 我");
        device.tap("小笼包");
        device.waitFor("profile_owner_name: 小笼包", 10);
    }
}
