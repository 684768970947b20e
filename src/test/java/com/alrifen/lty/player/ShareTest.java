package com.alrifen.lty.player;

import static org.junit.Assert.assertEquals;

import com.alrifen.lty.Server;
import com.alrifen.lty.app.PlayActivity;

import org.junit.Test;

/** Share a new song. */
public class ShareTest extends PlayerAppTest {

    @Test
    public void shareThroughWeChatIsCountedAndMissingClientsRefused() {
        // WeChat is on this phone, QQ is not.
        device.install("com.tencent.mm");
        openPlayer(0);
        device.tap("play_share").waitFor("分享到", 2).tap("微信好友").waitFor("toast: 分享成功", 5);
        waitForServer(6, () -> Server.song(2).get("shareTimes").getAsInt());

        device.tap("play_share").tap("QQ好友").waitFor("toast: 未安装QQ", 2);
        assertEquals(6, Server.song(2).get("shareTimes").getAsInt());
    }

    @Test
    public void sharingASongThatDidNotLoadIsRefused() {
        openPlayer(1); // the user's own song 1
        device.tap("play_back_container");
        Server.post("NewSong/disableMyNewSong", "userId", "1", "newSongId", "1");
        // The top bar's player button opens the last song, which the server no longer has.
        device.tap("my_play").waitFor("toast: 作品不存在或已删除", 5);
        device.front(PlayActivity.class);
        device.tap("play_share").waitFor("toast: 歌曲还没加载好", 2);
    }
}
