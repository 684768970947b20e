/*
 * Posts and reads comments on song 1 through CommentActivity, checking paging, replies and input
 * rules. total() asks the server for song 1's first comment page and returns its total count, so a
 * refused comment must leave it unchanged.
 */
package com.alrifen.lty.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alrifen.lty.Server;
import com.alrifen.lty.profile.CommentActivity;

import org.junit.Test;

/** Read and post comments and replies on a song. */
public class CommentTest extends PlayerAppTest {

    private static int total() {
        return Server.json("NewSong/getAllCommentInfo_new", "newSongId", "1", "lastNewSongCommentHistoryId", "-1")
                .getAsJsonObject("data").get("total").getAsInt();
    }

    @Test
    public void commentsComeInPagesOf20AndAReplyNamesItsTarget() {
        // 23 posted comments plus the 2 seeded ones give 25, shown newest first.
        for (int i = 1; i <= 23; i++) {
            Server.post("NewSong/sendCommentInfo", "newSongId", "1", "userId", "2", "commentInfo", "好" + i);
        }
        openPlayer(1); // song 1: the two seeded comments, the oldest by 星尘填词
        device.tap("play_comment_container").waitFor("latest_comment_num: 最新评论(25)", 10);
        device.front(CommentActivity.class);
        assertTrue(device.screen().contains("all_comment_content: 好23"));
        // The oldest comments come with the second page, loaded at the list's end.
        for (int i = 0; i < 20 && !device.screen().contains("all_comment_content: 写得真好"); i++) {
            device.scrollToEnd("all_comment_list").waitSeconds(0.5);
        }

        // Tapping a comment makes the next one a reply: the hint names the comment's author, and
        // the trailing newline sends the reply.
        device.tap("写得真好");
        assertEquals("@星尘填词:", ((EditText) device.find("comment_input_box", 0)).getHint().toString());
        device.type("comment_input_box", "谢谢你\n").waitFor("toast: 评论成功", 5)
                .waitFor("latest_comment_num: 最新评论(26)", 5);
        assertTrue(device.screen().contains("all_comment_content: 谢谢你\ntarget_content: @星尘填词：写得真好"));
    }

    @Test
    public void emptyBlankAndEmojiCommentsAreRefused() {
        openPlayer(1);
        device.tap("play_comment_container").waitFor("latest_comment_num: 最新评论(2)", 10);
        device.type("comment_input_box", "\n").waitFor("toast: 评论不能为空", 1);
        device.type("comment_input_box", "   \n").waitFor("toast: 评论不能全是空格", 1);
        device.type("comment_input_box", "好听");
        // The emoji is refused, and the box keeps the text typed before it.
        device.type("comment_input_box", "好听\uD83D\uDE00").waitFor("toast: 不能输入表情", 1);
        assertEquals("好听", ((EditText) device.find("comment_input_box", 0)).getText().toString());
        assertEquals(2, total());
    }
}
