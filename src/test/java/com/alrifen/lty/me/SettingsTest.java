/*
 * Checks the settings screen: clearing the cache, feedback, changing the password, the about page
 * and log out. openSettings() reaches the screen from the Me tab and waits for the log-out row.
 * clearCacheEmptiesTheSongFolders instead logs in and plays a song first, so the cache has a file
 * to remove.
 */
package com.alrifen.lty.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.profile.AboutActivity;
import com.alrifen.lty.profile.FeedbackActivity;
import com.alrifen.lty.profile.SettingsActivity;

import org.junit.Test;

import java.io.File;

/** Clear the cache, feedback, change the password, about, log out. */
public class SettingsTest extends MeBase {

    private void openSettings() {
        openMe();
        device.tap("设置").waitFor("exit: 退出登录", 5);
    }

    @Test
    public void clearCacheEmptiesTheSongFolders() {
        File songs = new File(device.app.getApplicationInfo().dataDir, "app_NewSongs");
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("recommend_cover").waitFor("play_song_name: 故乡明月", 10);
        device.front(PlayActivity.class);
        // Polls up to 50 times, 0.2 s apart (about 10 s in all), for the download to write song
        // 2's file.
        for (int i = 0; i < 50 && !new File(songs, "2").exists(); i++) {
            device.waitSeconds(0.2);
        }
        assertTrue(new File(songs, "2").exists());
        device.back().tap("我的", 1).tap("设置").tap("clear_cache");
        assertShows(device.screen(), "dialog_title: 确定清除缓存吗？");
        device.tap("dialog_ok").waitFor("toast: 缓存已清除", 5);
        // Both the songs folder and the lyrics folder under the app's data directory must be gone,
        // not just emptied.
        assertFalse(songs.exists());
        assertFalse(new File(device.app.getApplicationInfo().dataDir, "app_NewLyrics").exists());
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        openSettings();
        device.tap("feedback").tap("send_feedback");
        assertShows(device.newToasts(), "请填写反馈内容");
        device.front(FeedbackActivity.class);
        device.type("feedback_input_box", "希望能加歌词模板").tap("send_feedback").waitFor("toast: 感谢你的反馈", 5);
        device.front(SettingsActivity.class);
    }

    @Test
    public void changePasswordAndLogInWithTheNewOne() {
        openSettings();
        // 123 fails the 6-to-12 length rule, and a wrong old password paired with a valid new one
        // is then refused by the server.
        device.tap("change_password").type("old_password", PASSWORD).type("new_password", "123")
                .tap("change_password_complete_btn");
        assertShows(device.newToasts(), "新密码须为6到12位");
        device.type("old_password", "654321").type("new_password", "abcdef1").tap("change_password_complete_btn")
                .waitFor("toast: 原密码错误", 5);
        // Only the old password is retyped; the new-password field still holds abcdef1.
        device.type("old_password", PASSWORD).tap("change_password_complete_btn").waitFor("toast: 密码修改成功", 5);
        device.front(SettingsActivity.class);

        // After the change, the old password fails at login and the new one works.
        device.tap("exit").type("login_password", PASSWORD).tap("login_btn").waitFor("login_error: 密码错误", 5);
        device.type("login_password", "abcdef1").tap("login_btn").waitFor("编辑推荐", 10);
        device.front(MainActivity.class);
    }

    @Test
    public void aboutShowsNameAndVersion() {
        openSettings();
        device.tap("about");
        device.front(AboutActivity.class);
        assertShows(device.screen(), "app_name: 填词", "lty_version: 版本 1.0.0");
    }

    @Test
    public void logOutClearsTheSavedLogin() {
        openSettings();
        device.tap("exit");
        device.front(LoginActivity.class);
        assertShows(device.screen(), "login_phone_num: 13800000001");
        // After a restart the app still opens on the login screen, so the saved login was cleared.
        device.restart().waitSeconds(4);
        device.front(LoginActivity.class);
    }
}
