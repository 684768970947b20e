/*
 * Toggles likes, collections and follows from the player, the moments feed, a profile and a
 * song-list sheet, and checks each against the server's song record from Server.song(id). In that
 * record, likeShip and collectShip read 0 or 1 as the logged-in user's state changes, while
 * likeTimes is the song's like count. Each toggle is awaited through its toast before the next
 * step.
 */
package com.alrifen.lty.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.AppBarLayout;

import com.alrifen.lty.R;
import com.alrifen.lty.Server;
import com.alrifen.lty.homepage.SongListActivity;
import com.alrifen.lty.model.mainpage.ProfileActivity;

import org.junit.Test;

/** Like and unlike, collect and uncollect a new song. */
public class LikeCollectTest extends PlayerAppTest {

    @Test
    public void likeAndCollectOnThePlayerFollowTheServer() {
        openPlayer(0); // song 2, liked and collected by the seeded user
        assertEquals(R.drawable.ic_zan_pressed, iconOf("play_song_zan_icon"));
        // The first tap undoes the seeded like and the second restores it, with the icon following
        // each time.
        device.tap("play_song_zan_icon").waitFor("toast: 已取消点赞", 5);
        assertEquals(R.drawable.ic_zan, iconOf("play_song_zan_icon"));
        assertEquals(0, Server.song(2).get("likeShip").getAsInt());
        device.tap("play_song_zan_icon").waitFor("toast: 点赞成功", 5);
        assertEquals(R.drawable.ic_zan_pressed, iconOf("play_song_zan_icon"));
        assertEquals(1, Server.song(2).get("likeShip").getAsInt());

        device.tap("play_song_collect").waitFor("toast: 已取消收藏", 5);
        assertEquals(R.drawable.ic_add_to_favorite, iconOf("play_song_collect"));
        assertEquals(0, Server.song(2).get("collectShip").getAsInt());
        device.tap("play_song_collect").waitFor("toast: 收藏成功", 5);
        assertEquals(1, Server.song(2).get("collectShip").getAsInt());
    }

    @Test
    public void followOnThePlayerTogglesAfterTheSongIsReloaded() {
        openPlayer(0); // song 2 by user 3, whom the seeded user follows
        // Opening the comments and returning reloads the song, and the follow button is reached by
        // swiping the pager.
        device.tap("play_comment_container").back().waitFor("play_song_end_time: 01:00", 5);
        device.swipe("play_view_pager");
        device.tap("play_song_follow").waitFor("toast: 已取消关注", 5).waitFor("play_song_follow: 关注", 5);
        device.tap("play_song_follow").waitFor("toast: 关注成功", 5).waitFor("play_song_follow: 取消关注", 5);
    }

    @Test
    public void likeInTheFeedAndOnAProfileCountsAndRefusesADeletedSong() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("动态").waitFor("萤火之夏", 10); // song 5, no likes yet
        // Liking from the feed takes song 5's likeTimes from 0 to 1.
        device.tap("zan_container").waitFor("toast: 点赞成功", 5).waitFor("other_profile_new_zan_count: 1", 5);
        assertEquals(1, Server.song(5).get("likeTimes").getAsInt());

        device.tap("other_profile_avatar").waitFor("动态 3", 10);
        device.front(ProfileActivity.class);
        // A swipe up: the header folds away and the moment's buttons come into view.
        ((AppBarLayout) device.find("other_profile_app_bar", 0)).setExpanded(false, false);
        device.settle();
        device.tap("zan_container").waitFor("toast: 已取消点赞", 5).waitFor("other_profile_new_zan_count: 0", 5);
        assertEquals(0, Server.song(5).get("likeTimes").getAsInt());

        // Its author deletes it meanwhile: the like is refused.
        Server.post("NewSong/disableMyNewSong", "userId", "3", "newSongId", "5");
        // The refused like leaves the count at 0 on screen.
        device.tap("zan_container").waitFor("toast: 作品不存在或已删除", 5);
        assertTrue(device.screen().contains("other_profile_new_zan_count: 0"));
    }

    @Test
    public void collectFromASongListSheet() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("section_more").waitFor("production_song_name: " + MOON, 10);
        device.front(SongListActivity.class);
        // Waiting for 评论(0) makes sure the sheet has loaded before 收藏 is tapped.
        device.tap("production_more", 0).waitFor("评论(0)", 5).tap("收藏").waitFor("toast: 已取消收藏", 5);
        assertEquals(0, Server.song(2).get("collectShip").getAsInt());
        device.tap("production_more", 0).waitFor("评论(0)", 5).tap("收藏").waitFor("toast: 收藏成功", 5);
        assertEquals(1, Server.song(2).get("collectShip").getAsInt());
    }
}
