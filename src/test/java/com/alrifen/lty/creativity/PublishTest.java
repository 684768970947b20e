package com.alrifen.lty.creativity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.R;
import com.alrifen.lty.Server;
import com.alrifen.lty.homepage.MainActivity;

import org.junit.Test;

/** A custom cover, and publishing the new song on the free song 山河远阔. */
public class PublishTest extends AppTest {
    /** Writes new lyrics to the free song and goes on to its publishing page. */
    private void openFillInfo(String name) {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("创作").waitFor("creativity_progress_download_btn: 免费", 10);
        device.tap("creativity_progress_download_btn", 1).waitFor("creativity_progress_download_btn: 填词", 5);
        device.tap("creativity_progress_download_btn", 1).tap("choose_voice").waitFor("灯火温暖旧时光", 5);
        device.tap("lyric_editor_static_line", 1).type("lyric_editor_edit_line", "江南烟雨落天涯\n");
        device.tap("lyric_editor_static_line", 0).type("lyric_editor_edit_line", name + "\n");
        device.tap("lyric_editor_fill_more_info").front(CreativityFillInfoActivity.class);
    }

    private String myMoments() {
        // The server's reply comes back as raw text, and the tests search it for substrings.
        return Server.post("NewSong/getMyMainPageInfo_moments_new", "userId", "1", "lastOrigSongId", "-1", "lastNewSongId", "-1");
    }

    /** The resource the custom cover shows, or 0 for a picture. */
    private int customCover() {
        ImageView cover = (ImageView) device.find("lyric_editor_song_custom_cover", 0);
        // Robolectric's shadow reports the resource id a drawable was created from, which tells
        // the default cover resource apart from a chosen image.
        return shadowOf(cover.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void customCoverFromTheCameraOrTheGalleryAndRemoved() {
        openFillInfo("江南烟雨");
        assertEquals(R.drawable.custom_cover, customCover());
        // The remove button exists only while a custom picture is set, so waiting for it confirms
        // that the camera result was applied.
        assertFalse(device.screen().contains("lyric_custom_cover_remove"));
        device.tap("lyric_editor_song_custom_cover").tap("拍照").waitFor("[lyric_custom_cover_remove]", 5);
        assertNotEquals(R.drawable.custom_cover, customCover());
        // Removing the picture restores the default custom_cover drawable and hides the button
        // again.
        device.tap("lyric_custom_cover_remove");
        assertFalse(device.screen().contains("lyric_custom_cover_remove"));
        assertEquals(R.drawable.custom_cover, customCover());
        device.tap("lyric_editor_song_custom_cover").tap("从相册选择").waitFor("[lyric_custom_cover_remove]", 5);
        assertNotEquals(R.drawable.custom_cover, customCover());
    }

    @Test
    public void publishWithTheOriginalsCoverAndSeeItInMyCreations() {
        openFillInfo("江南烟雨");
        // Uploading without a description is refused before anything is sent.
        device.tap("lyric_editor_upload");
        assertShows(device.newToasts(), "请填写歌曲简介");
        device.type("lyric_edit_desc", "烟雨江南的新歌");
        // The counter shows 7 against a 40-character limit for the seven-character description.
        assertShows(device.screen(), "lyric_edit_desc_counter: 7/40");
        device.tap("lyric_editor_upload").waitFor("upload_newsongsuc: 发布成功", 10);
        // Without a custom cover, the stored moment points at the original song's image path.
        assertShows(myMoments(), "\"content3\":\"江南烟雨\"", "江南烟雨落天涯", "res/img/o2.png");
        device.tap("dialog_myproduct").waitFor("moment_new_song_song_name: 江南烟雨", 10);
        device.front(MainActivity.class);
    }

    @Test
    public void publishWithACustomCoverAndGoHome() {
        openFillInfo("烟雨新曲");
        device.tap("lyric_editor_song_custom_cover").tap("拍照").waitFor("[lyric_custom_cover_remove]", 5);
        device.type("lyric_edit_desc", "自己的封面");
        device.tap("lyric_editor_upload").waitFor("upload_newsongsuc: 发布成功", 10);
        // With a custom cover uploaded, the stored path lies under res/up/ instead.
        assertShows(myMoments(), "\"content3\":\"烟雨新曲\"", "res/up/");
        // dialog_index leaves the success dialog for the home page, whereas dialog_myproduct in
        // the previous test opens the user's creations.
        device.tap("dialog_index").waitFor("编辑推荐", 10);
        device.front(MainActivity.class);
    }
}
