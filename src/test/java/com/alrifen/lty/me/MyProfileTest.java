/*
 * Drives the Me tab end to end through the device helper and checks each result twice: on screen,
 * and by querying the server with Server.post. Each test starts from openMe(), inherited from
 * MeBase. Some tests first seed the server so counts and lists start from known sizes, such as
 * extra creations, collections, comments or a like. Screen checks match the view-id-and-text
 * strings that device.screen() returns, such as "作品 1". Server checks look for fields in the
 * returned JSON, such as "\"userPoints\":35".
 */
package com.alrifen.lty.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrifen.lty.Device;
import com.alrifen.lty.Server;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.creativity.CreativityActivity;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.profile.CommentActivitySong;
import com.alrifen.lty.profile.OfficialMessageActivity;

import org.junit.Test;

/** My profile, check-in, my creations and collections, sharing, the messages received. */
public class MyProfileTest extends MeBase {

    @Test
    public void profileShowsHeaderTabsAndMessageBadges() {
        openMe();
        assertShows(device.screen(), "profile_owner_name: 小笼包", "my_profile_points: 积分 30", "关注 2", "粉丝 1",
                "播放 56", "签到", "作品 1", "收藏 1", "消息\n4\n", "moment_new_song_song_name: 桥头春信");
        device.tap("消息");
        assertShows(device.screen(), "1条新评论", "1个新赞", "官方消息");
    }

    @Test
    public void checkInAddsPointsOnce() {
        openMe();
        // Check-in raises the balance shown from 30 to 35, so one check-in is worth 5 points, and
        // the button then reads 已签到.
        device.tap("签到").waitFor("toast: 签到成功", 5).waitFor("积分 35", 5);
        // A second tap on the already-checked-in button must show no toast at all, and the server
        // still holds 35 with signStatus 1, so the points were added once.
        device.tap("已签到").waitSeconds(1);
        assertFalse(device.screen().contains("toast:"));
        assertShows(Server.post("NewSong/getMyMainPageInfo_new", "userId", "1"), "\"userPoints\":35", "\"signStatus\":1");
    }

    @Test
    public void myCreationsPageToTheOldest() {
        // The seeded creation plus the 23 posted here gives 作品 24, more than one page, with the
        // newest, 新歌23, at the top.
        for (int i = 1; i <= 23; i++) {
            Server.post("NewSong/sendNewSongInfo_new", "userId", "1", "origSongId", "2", "songName", "新歌" + i, "lyricString", "山河远阔人间烟火");
        }
        openMe();
        assertShows(device.screen(), "作品 24", "moment_new_song_song_name: 新歌23");
        // Two swipes to the end, a second apart, load further pages until the oldest creation, the
        // seeded 桥头春信, appears.
        device.swipeToEnd("moment_new_song_song_name");
        device.waitSeconds(1);
        device.swipeToEnd("moment_new_song_song_name");
        device.waitFor("moment_new_song_song_name: 桥头春信", 5);
    }

    @Test
    public void deleteMyOnlyCreationLeavesTheEmptyPage() {
        openMe();
        device.tap("moment_new_song_more").tap("删除");
        assertShows(device.screen(), "dialog_title: 删除《桥头春信》？");
        // Deleting the only creation drops the count to 0, the server then answers that the song
        // is gone, and the empty page's button leads to CreativityActivity.
        device.tap("dialog_ok").waitFor("toast: 删除成功", 5).waitFor("作品 0", 5);
        assertShows(Server.post("NewSong/getNewSongInfo", "userId", "1", "newSongId", "1"), "作品不存在或已删除");
        device.tap("diy_button_container");
        device.front(CreativityActivity.class);
    }

    @Test
    public void creationSheetCollectsAndOpensComments() {
        openMe();
        // The sheet's 收藏 entry toggles: the first tap collects (1 to 2), and the same entry then
        // uncollects (back to 1).
        device.tap("moment_new_song_more").tap("收藏").waitFor("toast: 收藏成功", 5).waitFor("收藏 2", 5);
        device.tap("moment_new_song_more").tap("收藏").waitFor("toast: 已取消收藏", 5).waitFor("收藏 1", 5);
        // 评论(2) reflects the song's two seeded comments.
        device.tap("moment_new_song_more").tap("评论(2)").waitFor("谢谢喜欢", 5);
        device.front(CommentActivity.class);
        assertShows(device.screen(), "comment_song_name: 桥头春信", "写得真好");
    }

    @Test
    public void shareMyCreationCountsOnTheServer() {
        // Installs the clients the share targets need, so the shares below can go through.
        device.install(Device.CLIENTS);
        openMe();
        device.tap("moment_new_song_more").tap("分享").tap("微信好友").waitSeconds(1);
        assertShows(device.newToasts(), "分享成功");
        device.tap("moment_new_song_more").tap("分享").tap("新浪微博").waitSeconds(1);
        assertShows(device.newToasts(), "分享成功");
        // Two successful shares on top of the 3 that shareToAClientNotInstalledIsRefused leaves in
        // place give 5.
        assertShows(Server.post("NewSong/getNewSongInfo", "userId", "1", "newSongId", "1"), "\"shareTimes\":5");
    }

    @Test
    public void shareToAClientNotInstalledIsRefused() {
        openMe();
        // Without Device.CLIENTS each target is refused with its own toast, and shareTimes stays
        // at 3, so refused shares are not counted.
        device.tap("moment_new_song_more").tap("分享").tap("朋友圈");
        assertShows(device.newToasts(), "未安装微信");
        device.tap("moment_new_song_more").tap("分享").tap("QQ好友");
        assertShows(device.newToasts(), "未安装QQ");
        device.tap("moment_new_song_more").tap("分享").tap("新浪微博");
        assertShows(device.newToasts(), "未安装微博");
        assertShows(Server.post("NewSong/getNewSongInfo", "userId", "1", "newSongId", "1"), "\"shareTimes\":3");
    }

    @Test
    public void myCollectionsUncollectAndPageToTheOldest() {
        // Each round posts a song by user 2 and has user 1 collect id 5 + i, which is 6 in the
        // first round and 27 in the last; together with the seeded collection this makes 23.
        for (int i = 1; i <= 22; i++) {
            Server.post("NewSong/sendNewSongInfo_new", "userId", "2", "origSongId", "1", "songName", "他的歌" + i, "lyricString", "春风十里");
            Server.post("NewSong/sendCollectRequest", "userId", "1", "newSongId", String.valueOf(5 + i));
        }
        openMe();
        device.tap("收藏 23").waitFor("production_song_name: 他的歌22", 5);
        // Uncollecting the newest entry from the list removes it and takes the count to 22,
        // leaving 他的歌21 on top; the server's collectCount later agrees.
        device.tap("production_more").tap("收藏").waitFor("toast: 已取消收藏", 5).waitFor("收藏 22", 5);
        assertShows(device.screen(), "production_song_name: 他的歌21");
        device.swipeToEnd("production_song_name");
        device.waitSeconds(1);
        device.swipeToEnd("production_song_name");
        // The oldest collection, the seeded 故乡明月, shows only after two page loads.
        device.waitFor("production_song_name: 故乡明月", 5);
        assertShows(Server.post("NewSong/getMyMainPageInfo_new", "userId", "1"), "\"collectCount\":22");
    }

    @Test
    public void commentsReceivedOpenTheSongsComments() {
        // A comment from user 2 adds to the seeded one, so the messages page reads 2 new comments.
        Server.post("NewSong/sendCommentInfo", "userId", "2", "newSongId", "1", "commentInfo", "副歌很上口");
        openMe();
        device.tap("消息");
        assertShows(device.screen(), "2条新评论");
        device.tap("all_comment_button").waitFor("副歌很上口", 5);
        assertShows(device.screen(), "all_comment_name: 青山P", "all_comment_name: 星尘填词", "写得真好");
        // Tapping a received comment opens that song's comments in CommentActivitySong, not
        // CommentActivity.
        device.tap("副歌很上口").waitFor("comment_song_name: 桥头春信", 5);
        device.front(CommentActivitySong.class);
    }

    @Test
    public void likesReceivedOpenTheLikerAndTheSong() {
        // User 2's like joins the seeded one, so both likers are listed, with 青山P first.
        Server.post("NewSong/sendLikeRequest", "userId", "2", "newSongId", "1");
        openMe();
        device.tap("消息").tap("all_zan_button").waitFor("zan_title: 青山P", 5);
        assertShows(device.screen(), "zan_title: 星尘填词");
        // The first liker's row opens that user's ProfileActivity; after going back, the second
        // row's cover plays the liked song.
        device.tap("zan_person", 0).waitFor("profile_owner_name: 青山P", 5);
        device.front(ProfileActivity.class);
        device.back().tap("all_zan_cover", 1).waitFor("play_song_name: 桥头春信", 5);
        device.front(PlayActivity.class);
    }

    @Test
    public void officialMessagesNewestFirst() {
        openMe();
        device.tap("消息").tap("official_message").waitFor("欢迎来到填词社区", 5);
        device.front(OfficialMessageActivity.class);
        String screen = device.screen();
        // Newest first means the contest notice must come before the welcome message in the screen
        // text.
        assertTrue(screen, screen.indexOf("春日填词大赛开始啦") < screen.indexOf("欢迎来到填词社区"));
        // Opening the official messages marks them read on the server.
        assertShows(Server.post("NewSong/getMyMainPageInfo_new", "userId", "1"), "\"unreadOfficialNews\":0");
        device.back();
        device.front(MainActivity.class);
    }
}
