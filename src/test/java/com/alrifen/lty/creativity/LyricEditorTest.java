/*
 * Drives the app from login through the creation tab to the lyric editor of the free song, then
 * checks the line editing rules, synthesized playback and the checks made before the publishing
 * step. Each test starts with openEditor, which taps the free song's download button twice, picks
 * the voice in PlayerSelectionActivity, and waits for the last lyric line to appear. Lines are
 * then reached by index through the shared device helper, and sung reads which lyric line is
 * highlighted during playback.
 */
package com.alrifen.lty.creativity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.R;

import org.junit.Test;

import java.io.File;

/** The voice, the lyric editor, synthesis and going on to publish, on the free song 山河远阔. */
public class LyricEditorTest extends AppTest {
    /** Gets the free song from the list, and opens its editor through the voice choice. */
    private void openEditor() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("创作").waitFor("creativity_progress_download_btn: 免费", 10);
        // The same button, index 1, is tapped twice: the first tap turns its label from 免费 to 填词,
        // and the second leads on to the voice choice, as the next line's front check shows.
        device.tap("creativity_progress_download_btn", 1).waitFor("creativity_progress_download_btn: 填词", 5);
        device.tap("creativity_progress_download_btn", 1).front(PlayerSelectionActivity.class);
        // Waiting for the last lyric line makes sure every line is on screen before the tests
        // address lines by index.
        device.tap("choose_voice").waitFor("lyric_editor_static_line: 灯火温暖旧时光", 5);
        device.front(LyricEditorActivity.class);
    }

    /** Taps the line (0 the song name, then the lyrics), types and presses the keyboard's action key. */
    private void edit(int line, String text) {
        device.tap("lyric_editor_static_line", line).type("lyric_editor_edit_line", text + "\n");
    }

    private TextView line(int n) {
        return (TextView) device.find("lyric_editor_static_line", n);
    }

    /** The lyric line being sung: the one in the app's colour. */
    private String sung() {
        // Only indexes 1 to 4 are checked, the lyric lines this song has; an empty string means
        // that no line carries the highlight colour.
        int colour = device.app.getResources().getColor(R.color.colorPrimary);
        for (int i = 1; i <= 4; i++) {
            if (line(i).getCurrentTextColor() == colour) {
                return line(i).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void theVoiceHandsTheSongToTheEditor() {
        openEditor();
        assertShows(device.screen(), "lyric_editor_static_line: 山河远阔\n", "lyric_editor_static_line: 山河远阔云水长",
                "lyric_editor_static_line: 一曲清歌唱故乡", "editor_song_start_end: 00:00 / 00:00");
        // The editor's intent carries the original song id and the activity id as strings, and the
        // test pins them to "2" and "0".
        assertEquals("2", device.front().getIntent().getStringExtra("ORIG_SONG_ID"));
        assertEquals("0", device.front().getIntent().getStringExtra("ACTIVITYID"));
    }

    @Test
    public void linesTakeChineseCharactersOnlyUpToTheirLength() {
        openEditor();
        device.tap("lyric_editor_static_line", 1);
        assertShows(device.screen(), "lyric_editor_origin_line: 山河远阔云水长", "lyric_editor_counter: 7/7");
        device.type("lyric_editor_edit_line", "abc");
        assertShows(device.newToasts(), "歌词只能是汉字");
        device.type("lyric_editor_edit_line", "江南，烟雨");
        assertShows(device.newToasts(), "歌词中不能有标点");
        // Nine characters are typed but the field keeps only the first seven, so the trailing 的雨
        // is dropped and the counter stays at 7/7.
        device.type("lyric_editor_edit_line", "江南烟雨落天涯的雨");
        assertShows(device.screen(), "lyric_editor_edit_line: 江南烟雨落天涯\n", "lyric_editor_counter: 7/7");
        // Confirming a two-character line is refused with a toast and leaves the static line red;
        // once a full-length line is entered it turns grey (0xFF999999) and no toast appears.
        device.type("lyric_editor_edit_line", "江南\n");
        assertShows(device.newToasts(), "每行字数须与原句相同");
        assertEquals(Color.RED, line(1).getCurrentTextColor());
        edit(1, "江南烟雨落天涯");
        assertEquals(0xFF999999, line(1).getCurrentTextColor());
        assertEquals("", device.newToasts());

        device.tap("lyric_editor_static_line", 0);
        assertShows(device.screen(), "lyric_editor_counter: 4/20");
        // The surrogate pair is a single emoji, which the field refuses.
        device.type("lyric_editor_edit_line", "烟雨\uD83D\uDE00");
        assertShows(device.newToasts(), "不能输入表情");
        // Twenty-one characters are typed, and only the first 20 reach the static line.
        device.type("lyric_editor_edit_line", "一二三四五六七八九十一二三四五六七八九十多\n");
        assertShows(device.screen(), "lyric_editor_static_line: 一二三四五六七八九十一二三四五六七八九十\n");
    }

    @Test
    public void synthesizedSongPlaysWithTheLyricAndAnEditAsksAgain() {
        openEditor();
        // The synthesized song is written as 1playOnLine in the app's Songs directory, so whether
        // this file exists shows whether a synthesis took place.
        File sung = new File(device.app.getDir("Songs", 0), "1playOnLine");
        // A line shorter than the original blocks play: the length toast appears and no file is
        // written.
        edit(1, "一曲");
        device.tap("lyric_editor_play_btn");
        assertShows(device.newToasts(), "每行字数须与原句相同");
        assertFalse(sung.exists());

        edit(1, "江南烟雨落天涯");
        device.tap("lyric_editor_play_btn").waitFor("00:03 / 01:00", 10);
        assertTrue(sung.exists());
        assertEquals("江南烟雨落天涯", sung());
        device.waitFor("00:07 / 01:00", 10);
        assertEquals("一曲清歌唱故乡", sung());
        // Paused and played again without an edit: the same song goes on.
        device.tap("lyric_editor_play_btn");
        // Deleting the file between the pause and the resume proves that resuming does not
        // synthesize again, because the clock goes on to 00:08 and the file stays absent.
        sung.delete();
        device.tap("lyric_editor_play_btn").waitFor("00:08 / 01:00", 5);
        assertFalse(sung.exists());
        // An edited line is sung anew.
        edit(4, "灯火照亮回家路");
        device.tap("lyric_editor_play_btn").waitFor("00:01 / 01:00", 10);
        assertTrue(sung.exists());
    }

    @Test
    public void goingOnNeedsChangedLyricsAndANewName() {
        openEditor();
        // The checks come in this order: unchanged lyrics, then line length, then a name equal to
        // the original's, then an empty name; after each refusal the editor stays in front.
        device.tap("lyric_editor_fill_more_info");
        assertShows(device.newToasts(), "你还没有修改歌词");
        edit(2, "一曲");
        device.tap("lyric_editor_fill_more_info");
        assertShows(device.newToasts(), "每行字数须与原句相同");
        edit(2, "一曲新歌唱家乡");
        device.tap("lyric_editor_fill_more_info");
        assertShows(device.newToasts(), "新的歌曲名称不能与原曲相同！");
        // An empty text followed by the action key clears the name.
        edit(0, "");
        device.tap("lyric_editor_fill_more_info");
        assertShows(device.newToasts(), "新的歌曲名称不能为空！");
        device.front(LyricEditorActivity.class);

        edit(0, "家乡新歌");
        device.tap("lyric_editor_fill_more_info").front(CreativityFillInfoActivity.class);
        assertShows(device.screen(), "lyric_sample_1: 山河远阔云水长", "lyric_sample_2: 一曲新歌唱家乡");
    }
}
