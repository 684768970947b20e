/*
 * Loads an original song's parsed lyric lines into a list whose row 0 is an editable song-name
 * header, and lets the user rewrite each lyric line in place while keeping its character count.
 * Playback sends the edited lyrics to a server, downloads the synthesized audio and plays it, with
 * playRunnable moving the seek bar and highlighting the current line. Edits go into
 * customLyricData, while lyricsData keeps the parsed text as the length reference, so list
 * position p maps to lyric index p-1. At most one row is in edit mode at a time, tracked by
 * expandedSwitcher and expandedLine. isPlayedOnline and isEditedLyric decide whether pressing play
 * resumes the current track or requests a new synthesis.
 */
package com.alrifen.lty.creativity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.Creativity.MusicOnlineSys;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.LoadingDialog;
import com.alrifen.lty.utils.StorageUtil;
import com.alrifen.lty.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.wcy.lrcview.LrcEntry;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LyricEditorActivity extends BaseActivity {
    /**
     * Milliseconds between playRunnable ticks; 100 gives ten seek-bar and lyric-highlight
     * refreshes per second.
     */
    private static final int PLAY_INTERVAL = 100;
    /**
     * Character cap for the song-name header, applied by SongNameFilter, shown as the header
     * counter's limit and returned by getSongLenConstraint for position 0.
     */
    private static final int SONG_MAX_LEN = 20;

    @BindView(R.id.lyric_editor_list)
    RecyclerView lyricsList;
    @BindView(R.id.lyric_editor_play_btn)
    ImageView playBtn;

    @BindView(R.id.lyric_editor_play_container)
    View playContainer;
    @BindView(R.id.editor_play_seek_bar)
    SeekBar seekBar;
    @BindView(R.id.editor_song_start_end)
    TextView startEnd;
    /**
     * Header row's static line holding the new song name; checkSongNameChanged reads it and
     * onClick passes it on to the fill-info page.
     */
    private TextView NewSongName;

    /**
     * True from the start to the end of a seek-bar touch, so playRunnable does not overwrite the
     * thumb position the user is dragging.
     */
    private boolean isDragging = false;
    private MediaPlayer mediaPlayer;
    /**
     * Formatted total duration shown by formatSongTime; it is the formatted value of 0 until a
     * player is prepared.
     */
    private String endTime;
    /**
     * Lines as parsed from the lyric file and also the adapter's data; they are never edited and
     * give each line's required length and the baseline for change detection.
     */
    private List<LrcEntry> lyricsData;

    /**
     * Per-entry copy of lyricsData that receives committed edits; index i belongs to list position
     * i+1 because of the header row.
     */
    private List<LrcEntry> customLyricData;
    /**
     * List position, header counted, last scrolled to during playback; -1 means none, so the next
     * progress update always scrolls.
     */
    private int currentLine = -1;
    private String origSongName_OLD;

    @Inject
    LtyMediaPlayer ltyMediaPlayer;
    @Inject
    Context context;
    @Inject
    LtyServerAPI serverAPI;

    @Inject
    LtyDownloadAPI downloadAPI;

    /**
     * Holds the lyric-parse and download subscriptions so onDestroy can cancel them all at once.
     */
    @NonNull
    private CompositeDisposable compositeDisposable;

    /**
     * The row currently showing its editor and that row's original-text view; both are null when
     * no lyric row is open.
     */
    private ViewSwitcher expandedSwitcher;
    private View expandedLine;

    @Inject
    DataStore dataStore;

    /**
     * Seek-bar progress saved at drag start and restored if the drag ends while lyrics are
     * invalid; -1 means nothing saved.
     */
    private int startSeekProgress = -1;

    /**
     * Loading dialog shown while synthesis runs; closed by requestHandler or directly by the
     * network and download callbacks.
     */
    private Dialog mDialog;

    /**
     * Created with the activity on the main thread, so playRunnable and its UI updates run there.
     */
    private Handler handler = new Handler();
    /**
     * Audio URL from the last successful synthesis response, read by DownloadSysAndPlay.
     */
    private String tmpmp3Url = "";

    /**
     * Set once a synthesized track is prepared; together with isEditedLyric it lets playSong
     * resume the existing player instead of synthesizing again.
     */
    private boolean isPlayedOnline = false;

    /**
     * Set by every committed lyric edit in updateLyricData and cleared when a new synthesized
     * track is prepared.
     */
    private boolean isEditedLyric = false;

    /**
     * Reposts itself every PLAY_INTERVAL whether or not audio is playing and only updates the UI
     * while playing and not dragging; it stops only when the handler's callbacks are removed by
     * pause, resetPlayState or onDestroy.
     */
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the mediaPlayer field on each tick, so after DownloadSysAndPlay swaps in a new
            // player the ticks follow the new one.
            if (mediaPlayer.isPlaying() && !isDragging) {
                int time = mediaPlayer.getCurrentPosition();
                formatSongTime(time);
                if (seekBar != null) {
                    seekBar.setProgress(time);
                }
                updateLyricPosition(time);
            }
            handler.postDelayed(this, PLAY_INTERVAL);
        }
    };
    /**
     * Main-thread handler through which OkHttp and Rx background callbacks show results: what 0
     * shows msg.obj as the toast text, 2 is a request failure, 3 a timeout, 1 and any other value
     * only close the dialog; every case closes the loading dialog.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Utils.showToastWithString(context, msg.obj.toString());
                    LoadingDialog.closeDialog(mDialog);
                    break;
                case 1:
                    LoadingDialog.closeDialog(mDialog);
                    break;
                case 2:
                    Utils.showToastWithString(context, "服务器请求失败");
                    LoadingDialog.closeDialog(mDialog);
                    break;
                case 3:
                    Utils.showToastWithString(context, "服务器请求超时");
                    LoadingDialog.closeDialog(mDialog);
                    break;
                default:
                    LoadingDialog.closeDialog(mDialog);
                    break;
            }
        }
    };

    /**
     * Wires one row for tap-to-edit: the header when isHeader, otherwise the lyric row at list
     * position pos. A tap loads the static text into the editor, installs the matching input
     * filter, stores pos in the switcher tag for collapseSwitcher, opens the editor, stops
     * playback, hides the player bar and shows the keyboard. Done, Search or a plain Enter commits
     * through collapseSwitcher.
     */
    private void setUpEditEvent(final TextView staticLine, final TextView origLine, final EditText editLine, final ViewSwitcher switcher, final TextView counter, final int pos, final boolean isHeader) {
        staticLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filled only while empty, so after the first commit it keeps the text shown
                // before any edit rather than the latest committed text.
                if (origLine.getText().toString().isEmpty()) {
                    origLine.setText(staticLine.getText());
                }
                // Clearing and then appending leaves the cursor after the existing text.
                editLine.setText("");
                editLine.append(staticLine.getText());

                // The header allows up to SONG_MAX_LEN characters; a lyric row allows at most its
                // original line's length and only Chinese characters that are not punctuation.
                InputFilter filter;
                if (isHeader) {
                    filter = new SongNameFilter(SONG_MAX_LEN);
                } else {
                    filter = new LyricsEditFilter(getSongLenConstraint(pos));
                }
                editLine.setFilters(new InputFilter[]{filter});

                switcher.setTag(pos);

                expandSwitcher(switcher, origLine);

                // Pauses audio, stops playRunnable and resets currentLine, so the next progress
                // update after editing scrolls again.
                resetPlayState();

                ((LyricsListAdapter) lyricsList.getAdapter()).resetLyricColor();

                // Posted so the scroll runs after the editor is shown, and only if the keyboard is
                // visible at that moment; the header jumps, other rows use the centering smooth
                // scroller from setUpView.
                lyricsList.post(new Runnable() {
                    @Override
                    public void run() {
                        if (lyricsList == null || !QMUIKeyboardHelper.isKeyboardVisible(LyricEditorActivity.this)) {
                            return;
                        }
                        if (pos == 0) {
                            lyricsList.scrollToPosition(pos);
                        } else {
                            lyricsList.smoothScrollToPosition(pos);
                        }
                    }
                });

                playContainer.setVisibility(View.GONE);

                QMUIKeyboardHelper.showKeyboard(editLine, true);
            }
        });

        editLine.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter with Shift held, or on key-up, falls through and returns false so the
                // editor handles it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && !event.isShiftPressed())) {
                    collapseSwitcher(switcher, origLine);
                    QMUIKeyboardHelper.hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });

        // For a lyric row this is the static line's text at bind time, which comes from
        // lyricsData, so the counter limit equals the required length; e.g. a 7-character line
        // gets 7 as both counter arguments.
        final int origLen = isHeader ? SONG_MAX_LEN : staticLine.getText().toString().length();
        if (isHeader) {
            counter.setText(getString(R.string.lyric_counter, origLen, SONG_MAX_LEN));

        } else {
            counter.setText(getString(R.string.lyric_counter, origLen, origLen));

        }


        final int lineLen = origLen;
        editLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Passes the current editor length and the row limit; deleting two characters from
                // a 7-character line gives 5 and 7.
                counter.setText(getString(R.string.lyric_counter, editLine.getText().length(), lineLen));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Maps a list position to its required length: 0 is the header, so SONG_MAX_LEN; p greater
     * than 0 reads lyricsData[p-1], e.g. position 3 gives the third lyric line's length.
     */
    private int getSongLenConstraint(int pos) {
        return pos == 0 ? SONG_MAX_LEN : lyricsData.get(pos - 1).text.length();
    }

    /**
     * Commits the open lyric row, if any, so its text is in customLyricData before validation or
     * seeking.
     */
    private void collapseAll() {
        if (expandedLine != null && expandedSwitcher != null) {
            collapseSwitcher(expandedSwitcher, expandedLine);
        }
    }

    /**
     * Acts only while the editor child is showing. It copies the edited text to the static line
     * and hides the original line; for lyric rows it also stores the text, colors the line red
     * with a toast when its length differs from the original (grey when it matches) and clears the
     * expanded references that point at this row.
     */
    private void collapseSwitcher(ViewSwitcher switcher, View origLine) {
        if (switcher.getDisplayedChild() != 0) {
            origLine.setVisibility(View.GONE);
            switcher.setDisplayedChild(0);
            String editString = getEditString(switcher);
            getStaticLine(switcher).setText(editString);

            int pos = (int) switcher.getTag();

            // The header's text lives only in NewSongName and is never stored in customLyricData.
            if (pos != 0) {
                updateLyricData(pos - 1, editString);
                // A mismatched edit is still stored; e.g. shortening a 7-character line to 5 marks
                // it red, and checkLyricValidate then blocks playback, seeking and continuing
                // until it is 7 again.
                if (editString.length() != getSongLenConstraint(pos)) {
                    getStaticLine(switcher).setTextColor(Color.RED);
                    Utils.showToastWithString(this, R.string.edit_lyric_line_mismatch);
                } else {
                    getStaticLine(switcher).setTextColor(0xFF999999);
                }

                // Cleared only when they refer to this row; when expandSwitcher collapses another
                // row, it overwrites them right afterwards anyway.
                if (expandedSwitcher == switcher) {
                    expandedSwitcher = null;
                }

                if (expandedLine == origLine) {
                    expandedLine = null;
                }
            }
        }
    }

    /**
     * Relies on the row layout putting the static TextView as the switcher's first child.
     */
    private TextView getStaticLine(ViewSwitcher viewSwitcher) {
        return (TextView) viewSwitcher.getChildAt(0);
    }

    /**
     * The switcher's second child must be a ViewGroup whose first child is the EditText;
     * reordering the layout breaks these casts.
     */
    private String getEditString(ViewSwitcher viewSwitcher) {
        ViewGroup viewGroup = (ViewGroup) viewSwitcher.getChildAt(1);
        EditText editText = (EditText) viewGroup.getChildAt(0);
        return editText.getText().toString();
    }

    /**
     * Commits any other open row first, which keeps at most one row in edit mode; tapping the
     * already open row just shows it again.
     */
    private void expandSwitcher(ViewSwitcher switcher, View origLine) {
        if (expandedSwitcher != null && expandedSwitcher != switcher) {
            collapseSwitcher(expandedSwitcher, expandedLine);
        }
        switcher.setDisplayedChild(1);
        origLine.setVisibility(View.VISIBLE);

        expandedSwitcher = switcher;
        expandedLine = origLine;
    }

    /**
     * Views are bound and the disposable container and player created before initData, which uses
     * seekBar, startEnd and compositeDisposable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyric_editor);
        ButterKnife.bind(this);

        compositeDisposable = new CompositeDisposable();
        mediaPlayer = new MediaPlayer();

        initData();

        // Hides the player bar while the keyboard is open and shows it again after closing, posted
        // to the list and checking playContainer inside the posted runnable.
        QMUIKeyboardHelper.setVisibilityEventListener(this, new QMUIKeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    playContainer.setVisibility(View.GONE);
                } else {
                    lyricsList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playContainer == null) {
                                return;
                            }
                            playContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Cancels subscriptions and removes every pending callback, which stops playRunnable, before
     * stopping and releasing whichever player the field holds at that point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * Song id from the launching intent; it names the local lyric and song files and is sent to
     * the synthesis server.
     */
    private String getOrigSongId() {
        return getIntent().getStringExtra("ORIG_SONG_ID");
    }

    /**
     * Without a song id, shows a toast and leaves the list empty. Otherwise it zeroes the seek bar
     * and time label, parses the lyric file on an io thread and, on the main thread, stores it,
     * copies it and builds the list. On a parse error lyricsData stays null, so checkLyricValidate
     * returns false and play and continue stay blocked.
     */
    private void initData() {
        String origSongId = getOrigSongId();
        if (TextUtils.isEmpty(origSongId)) {
            Utils.showToastWithString(getApplicationContext(), R.string.origin_song_empty);
            return;
        }


        seekBar.setMax(0);
        endTime = Utils.formatTime(0);
        formatSongTime(0);
        compositeDisposable.add(getLrc(origSongId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LrcEntry>>() {
            @Override
            public void accept(List<LrcEntry> lrcEntries) throws Exception {
                lyricsData = lrcEntries;
                copyLyricData();
                setUpView(lrcEntries);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Utils.showToastWithString(getApplicationContext(), R.string.parse_lyric_file_failed);
            }
        }));
    }

    /**
     * Creates a new LrcEntry for each line so editing customLyricData text leaves lyricsData,
     * which the adapter shows and lengths are checked against, unchanged.
     */
    private void copyLyricData() {
        customLyricData = new ArrayList<>(lyricsData.size());
        for (LrcEntry entry : lyricsData) {
            customLyricData.add(new LrcEntry(entry.time, entry.text, entry.timeString));
        }
    }

    /**
     * The entry is changed in place, so set stores the same object again; the flag forces the next
     * play to request a new synthesis.
     */
    private void updateLyricData(int pos, String lyric) {
        LrcEntry entry = customLyricData.get(pos);
        entry.text = lyric;
        customLyricData.set(pos, entry);
        isEditedLyric = true;
    }

    /**
     * Pauses rather than stops, so the player stays prepared and playSong can start it again;
     * removing the handler callbacks stops playRunnable.
     */
    private void resetPlayState() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacksAndMessages(null);
        seekBar.setProgress(0);
        playBtn.setImageResource(R.drawable.ic_play_button);
        formatSongTime(0);

        currentLine = -1;
    }

    /**
     * Jumps to the header and clears the highlight; used when a track completes.
     */
    private void resetLyricView() {
        if (lyricsList != null) {
            lyricsList.scrollToPosition(0);
            ((LyricsListAdapter) lyricsList.getAdapter()).resetLyricColor();
        }
    }

    /**
     * Prepares the shared player from the song file named by the id in the creativity song
     * directory, showing a toast and leaving the player untouched if the file is missing.
     * Completion resets playback and the list; the seek listener is installed only once
     * preparation finishes, so no seek reaches an unprepared player.
     */
    private void loadSong(String origSongId) {

        Log.d("kai test load song :", StorageUtil.getCreativitySongDir(getApplicationContext()) + origSongId);
        File origSongFile = new File(StorageUtil.getCreativitySongDir(getApplicationContext()), origSongId);
        if (!origSongFile.exists()) {
            Utils.showToastWithString(getApplicationContext(), R.string.song_file_corrupt);
            return;
        }
        try {

            mediaPlayer.setDataSource(origSongFile.getAbsolutePath());
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    resetPlayState();
                    resetLyricView();
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int duration = mp.getDuration();
                    seekBar.setMax(duration);
                    endTime = Utils.formatTime(duration);
                    formatSongTime(mp.getCurrentPosition());

                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            startSeekProgress = seekBar.getProgress();
                            isDragging = true;
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Seeking is allowed only while every line has its original length; a
                            // valid seek commits any open editor and moves the label and highlight
                            // to the new position at once instead of waiting for the next tick.
                            if (checkLyricValidate()) {
                                int progress = seekBar.getProgress();
                                if (mediaPlayer != null) {
                                    mediaPlayer.seekTo(progress);

                                    collapseAll();

                                    formatSongTime(progress);
                                    updateLyricPosition(progress);
                                }
                            } else {
                                Utils.showToastWithString(LyricEditorActivity.this, R.string.edit_lyric_line_mismatch);
                                //恢复拖动前的进度位置
                                if (startSeekProgress != -1) {
                                    seekBar.setProgress(startSeekProgress);
                                    startSeekProgress = -1;
                                }
                            }
                            isDragging = false;
                        }

                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines the given position with endTime, so endTime must already hold the duration for the
     * label to be complete.
     */
    private void formatSongTime(int time) {
        String startTime = Utils.formatTime(time);
        startEnd.setText(getString(R.string.song_start_end, startTime, endTime));
    }

    /**
     * Binds lyric entries to editable rows and tracks the single highlighted static line; the
     * header row is added separately by setUpView.
     */
    private class LyricsListAdapter extends BaseQuickAdapter<LrcEntry, BaseViewHolder> {
        private TextView previousHightLighted;

        LyricsListAdapter(List<LrcEntry> lyrics) {

            super(R.layout.lyric_editor_item, lyrics);
        }

        /**
         * Restores the last highlighted line to normal style; the reference is kept, so calling it
         * again is harmless.
         */
        void resetLyricColor() {
            if (previousHightLighted != null) {
                previousHightLighted.setTypeface(null, Typeface.NORMAL);
                previousHightLighted.setTextColor(ContextCompat.getColor(LyricEditorActivity.this, R.color.lyric_editor_static_line));
            }
        }

        /**
         * Clears the old highlight before looking at the new view; instanceof is false for null,
         * so when no view exists at pos only the old highlight is cleared.
         */
        void updateLyricColor(int pos) {
            View view = getViewByPosition(pos, R.id.lyric_editor_static_line);
            resetLyricColor();

            if (view instanceof TextView) {
                previousHightLighted = ((TextView) view);
                previousHightLighted.setTextColor(ContextCompat.getColor(LyricEditorActivity.this, R.color.colorPrimary));
                previousHightLighted.setTypeface(null, Typeface.BOLD);
            }
        }

        /**
         * getAdapterPosition counts the header, so the first lyric row gets position 1, which
         * getSongLenConstraint and collapseSwitcher map back to lyric index 0.
         */
        @Override
        protected void convert(BaseViewHolder helper, LrcEntry item) {
            final ViewSwitcher switcher = helper.getView(R.id.lyric_editor_switcher);
            final TextView staticLine = helper.getView(R.id.lyric_editor_static_line);
            staticLine.setText(item.text);
            final TextView origLine = helper.getView(R.id.lyric_editor_origin_line);
            final EditText editLine = helper.getView(R.id.lyric_editor_edit_line);

            final ImageView clear = helper.getView(R.id.lyric_editor_clear);
            final TextView counter = helper.getView(R.id.lyric_editor_counter);

            // Empties the editor only when it has text.
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(editLine.getText().toString())) {
                        editLine.setText("");
                    }
                }
            });

            setUpEditEvent(staticLine, origLine, editLine, switcher, counter, helper.getAdapterPosition(), false);
        }
    }

    /**
     * Installs a layout manager whose smooth scroll takes 100 divided by densityDpi milliseconds
     * per pixel, about 0.21 at 480 dpi, and centers the target. With a box of 0 to 1000 and the
     * item at 1200 to 1300, dt is 500 minus 1250, or -750, which moves the item's center to 500.
     */
    private void setUpView(List<LrcEntry> lyrics) {
        lyricsList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(LyricEditorActivity.this) {
                    private final float speed = 100f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return speed / displayMetrics.densityDpi;
                    }

                    // Centers the target item in the visible box
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd,
                                                int boxStart, int boxEnd, int snapPreference) {
                        return ((boxEnd - boxStart) / 2 + boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        });
        // The view cache holds as many rows as there are lyric lines, so rows scrolled off screen
        // are kept with their edit state instead of going through the recycled pool.
        lyricsList.setItemViewCacheSize(lyrics.size());

        LyricsListAdapter adapter = new LyricsListAdapter(lyrics);
        // The header is inflated without a parent because the adapter attaches it as row 0;
        // bindToRecyclerView lets getViewByPosition find rows later.
        View header = LayoutInflater.from(this).inflate(R.layout.lyric_editor_header, null);
        adapter.addHeaderView(header);
        initSongName(header);

        lyricsList.setAdapter(adapter);
        adapter.bindToRecyclerView(lyricsList);
    }

    /**
     * Shows the original song name from the intent, or empty if absent, and wires the header as
     * row 0 with the song-name filter.
     */
    private void initSongName(View header) {

        NewSongName = header.findViewById(R.id.lyric_editor_static_line);
        String origSongName = getIntent().getStringExtra("ORIG_SONG_NAME");
        if (TextUtils.isEmpty(origSongName)) {
            origSongName = "";
        }

        NewSongName.setText(origSongName);


        final EditText editLine = header.findViewById(R.id.lyric_editor_edit_line);
        final TextView origLine = header.findViewById(R.id.lyric_editor_origin_line);
        final ViewSwitcher switcher = header.findViewById(R.id.lyric_editor_switcher);
        ImageView clear = header.findViewById(R.id.lyric_editor_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editLine.getText().toString())) {
                    editLine.setText("");
                }
            }
        });
        final TextView counter = header.findViewById(R.id.lyric_editor_counter);
        setUpEditEvent(NewSongName, origLine, editLine, switcher, counter, 0, true);
    }

    /**
     * Reading is deferred until subscription, so the file is parsed on the io scheduler chosen in
     * initData and any parse exception arrives as onError.
     */
    Observable<List<LrcEntry>> getLrc(String origSongId) {
        final File origLyricFile = new File(StorageUtil.getCreativityLyricDir(getApplicationContext()), origSongId);
        return Observable.fromCallable(new Callable<List<LrcEntry>>() {
            @Override
            public List<LrcEntry> call() throws Exception {
                return LrcEntry.parseLrc(origLyricFile);
            }
        });
    }

    /**
     * Records the position and scrolls smoothly during playback, or jumps when paused, as after a
     * seek.
     */
    private void goToLyric(int pos) {
        if (lyricsList != null) {
            currentLine = pos;
            if (mediaPlayer.isPlaying()) {
                lyricsList.smoothScrollToPosition(pos);
            } else {
                lyricsList.scrollToPosition(pos);
            }
        }
    }

    private void changeLyricColor(int pos) {
        ((LyricsListAdapter) lyricsList.getAdapter()).updateLyricColor(pos);
    }

    private void updateLyricPosition(int time) {
        if (lyricsData == null) {
            return;
        }
        boolean newLine = false;
        for (int i = 0; i < lyricsData.size(); i++) {
            if (lyricsData.get(i).time > time) {
                final int curLine = i == 0 ? i : i - 1;
                // +1 skips the header row of the list
                if (currentLine != curLine + 1) {
                    goToLyric(curLine + 1);
                }
                lyricsList.post(new Runnable() {
                    @Override
                    public void run() {
                        changeLyricColor(curLine + 1);
                    }
                });
                newLine = true;
                break;
            }
        }
        if (!newLine) {
            if (currentLine != lyricsData.size()) {
                goToLyric(lyricsData.size());
            }
            final int lastLine = lyricsData.size();
            lyricsList.post(new Runnable() {
                @Override
                public void run() {
                    changeLyricColor(lastLine);
                }
            });
        }
    }

    /**
     * Play-button entry; playSong decides between pause, resume and a new synthesis.
     */
    private void startSynthesize() {
        playSong();
    }

    /**
     * Commits the open editor first so its latest text is part of the length check.
     */
    private boolean collapseAndCheckValidatity() {
        collapseAll();
        if (!checkLyricValidate()) {
            Utils.showToastWithString(this, R.string.edit_lyric_line_mismatch);
            return false;
        }
        return true;
    }

    /**
     * Compares texts index by index and shows a toast when none differ; callers run it after
     * validation, which already ensures both lists are loaded.
     */
    private boolean checkLyricChanged() {
        for (int i = 0; i < lyricsData.size(); i++) {
            if (!TextUtils.equals(lyricsData.get(i).text, customLyricData.get(i).text)) {
                return true;
            }
        }
        Utils.showToastWithString(getApplicationContext(), R.string.lyric_not_changed);
        return false;
    }

    /**
     * Only lengths are compared, e.g. replacing every character of a 7-character line with 7
     * others passes; returns false while either list is not yet loaded.
     */
    private boolean checkLyricValidate() {
        if (lyricsData == null || customLyricData == null) {
            return false;
        }
        for (int i = 0; i < lyricsData.size(); i++) {
            if (lyricsData.get(i).text.length() != customLyricData.get(i).text.length()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Rejects an empty new name or one equal to the ORIG_SONG_NAME extra, each with its own toast.
     */
    private boolean checkSongNameChanged() {

        Log.d("kai test song name :", String.valueOf(getIntent().getStringExtra("ORIG_SONG_NAME")));
        Log.d("kai test song name :", NewSongName.getText().toString());
        if (NewSongName.getText().toString().isEmpty()) {
            Utils.showToastWithString(getApplicationContext(), "新的歌曲名称不能为空！");
            return false;
        } else if (TextUtils.equals(getIntent().getStringExtra("ORIG_SONG_NAME"), NewSongName.getText().toString())) {
            Utils.showToastWithString(getApplicationContext(), "新的歌曲名称不能与原曲相同！");
            return false;
        }

        return true;
    }


    /**
     * Does nothing unless the list exists and every line keeps its length. Playing audio is
     * paused; otherwise an already prepared synthesized track is resumed if no line was edited
     * since, and in every other case, including the first press, a loading dialog is shown and a
     * new synthesis is requested.
     */
    private void playSong() {
        if (lyricsList == null || !collapseAndCheckValidatity()) {
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            if (isPlayedOnline && !isEditedLyric) {
                mediaPlayer.start();
                playBtn.setImageResource(R.drawable.ic_pause_button);
                handler.post(playRunnable);
            } else {
                mDialog = LoadingDialog.showWaitDialog(this, "合成中...", false, true);
                MusicSysOnline();
            }


        } else {
            mediaPlayer.pause();
            playBtn.setImageResource(R.drawable.ic_play_button);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Rejects the whole input if any character of source is not Chinese or is Chinese punctuation,
     * then trims what remains to fit maxLen.
     */
    private class LyricsEditFilter implements InputFilter {
        private int maxLen;

        LyricsEditFilter(int max) {
            maxLen = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = 0; i < source.length(); ++i) {
                if (!Utils.isChineseCharacter(source.charAt(i))) {
                    Utils.showToastWithString(getApplicationContext(), R.string.forbidden_non_chinese_character);
                    return "";
                }
                if (Utils.isChinesePunctuation(source.charAt(i))) {
                    Utils.showToastWithString(getApplicationContext(), R.string.forbidden_chinese_punctuation);
                    return "";
                }
            }
            // Room left after the replaced span is removed; e.g. maxLen 7, 5 characters present
            // and none replaced gives 2, so pasting 4 characters keeps the first 2, and with 7
            // present nothing is inserted.
            int srcLen = maxLen - (dest.length() - (dend - dstart));
            if (srcLen <= 0) {
                return "";
            }
            if (srcLen >= end - start) {
                // Returning null accepts the input unchanged.
                return null;
            }
            return source.subSequence(start, start + srcLen);
        }
    }

    /**
     * Rejects input containing a high surrogate, i.e. a character outside the Basic Multilingual
     * Plane such as many emoji, before applying the length cap of the LengthFilter parent.
     */
    private class SongNameFilter extends InputFilter.LengthFilter {

        SongNameFilter(int max) {
            super(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            for (int i = start; i < end; i++) {
                if (Character.isHighSurrogate(source.charAt(i))) {
                    Utils.showToastWithString(getApplicationContext(), R.string.forbidden_emoij);
                    return "";
                }
            }
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }

    //合成音乐并开始播放
    void MusicSysOnline() {

        // Posts the user id, song id and joined edited lyrics as a multipart form to the synthesis
        // endpoint with 30-second connect and read timeouts. A result of "1" stores the returned
        // URL and starts the download; any other result shows the server's reason; transport
        // errors map a timeout to message 3 and others to 2.
        String userId = dataStore.getUserId();
        String origSongId = getOrigSongId();
        String lyricString = getLyricText();


        Log.d("kai test userId", userId);
        Log.d("kai test origSongId", origSongId);
        Log.d("kai test lyricsList", lyricString);
        Log.d("kai test newsongName", lyricString);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        //请求体，携带一些数据给服务器
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)      //表单提交
                .addFormDataPart("userId", userId)
                .addFormDataPart("origSongId", origSongId)
                .addFormDataPart("lyricString", lyricString)
                .build();

        //创建Request，请求的对象
        Request request = new Request.Builder()
                .url(LtyAPI.BASE_URL + "luotianyi/public/mobile/Musicsys/playMusicOnLine")
                .post(requestBody)
                .build();
        //调用okHttpClient的newCall方法，创建Call对象，并执行。开始发出网络请求，加入队列
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so UI work goes through
        // requestHandler messages; one Message is obtained per request and each path sends it at
        // most once.
        call.enqueue(new Callback() {

            Message msg = requestHandler.obtainMessage();

            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    msg.what = 3;
                    msg.sendToTarget();
                } else {
                    msg.what = 2;
                    msg.sendToTarget();
                }
                e.printStackTrace();
                Log.d("kai test cb", e.toString());
                LoadingDialog.closeDialog(mDialog);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                //onResponse方法执行在子线程

                String responseData = response.body().string();
                Gson gson = new Gson();
                MusicOnlineSys responseModel = null;
                try {
                    responseModel = gson.fromJson(responseData, MusicOnlineSys.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A body that is not valid JSON leaves the model null and is reported like a
                // request failure.
                if (responseModel == null) {
                    msg.what = 2;
                    msg.sendToTarget();
                    return;
                }
                responseModel.getResult();
                Log.d("kai result", "other" + responseModel.getResult());
                Log.d("kai reson", "other" + responseModel.getReason());
                Log.d("kai data", "other" + responseModel.getData());


                if (TextUtils.equals(responseModel.getResult(), "1")) {

                    // Runs on the OkHttp thread; DownloadSysAndPlay only builds the subscription,
                    // whose schedulers move the work to io and main threads.
                    tmpmp3Url = responseModel.getData();
                    DownloadSysAndPlay();

                } else {
                    LoadingDialog.closeDialog(mDialog);
                    msg.what = 0;
                    msg.obj = responseModel.getReason();
                    //启动消息队列【msg】传递消息
                    msg.sendToTarget();
                }
            }
        });
    }

    /**
     * Downloads the synthesized audio from tmpmp3Url into a per-user file in the songs directory,
     * overwritten on each synthesis, then plays it. An empty URL is reported without downloading.
     * The file is written on an io thread; on the main thread the old player is released and a new
     * one prepared, and once prepared it starts, resets the edit flags and installs the seek
     * listener. Any download or write error is reported as a failed download.
     */
    void DownloadSysAndPlay() {

        final Message msg = requestHandler.obtainMessage();
        Log.d("kai test ", "开始下载");
        final String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(tmpmp3Url)) {
            LoadingDialog.closeDialog(mDialog);
            msg.what = 0;
            msg.obj = "服务器合成音乐失败";
            //启动消息队列【msg】传递消息
            msg.sendToTarget();
            return;
        }

        // The name depends only on the user id, so each new synthesis replaces the previous file.
        final File song = new File(StorageUtil.getSongsDir(context), userId + "playOnLine");
        Log.d("kai test ", "开始下载1");
        try {
            compositeDisposable.add(downloadAPI.downloadFile(tmpmp3Url)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<ResponseBody, File>() {

                        @Override
                        public File apply(ResponseBody responseBody) throws Exception {
                            Log.d("kai test ", "开始写入");
                            if (StorageUtil.writeFile(song, responseBody.byteStream())) {
                                return song;
                            }
                            Log.d("kai test ", "写入失败");
                            Message msg = requestHandler.obtainMessage();
                            msg.what = 0;
                            msg.obj = "服务器合成音乐失败";
                            //启动消息队列【msg】传递消息
                            msg.sendToTarget();
                            // Throwing after the message also routes to the error consumer below,
                            // which sends a second failure message.
                            throw new IllegalStateException("save song failed");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {

                            Log.d("kai test ", "下载成功！" + file.getAbsolutePath());
                            LoadingDialog.closeDialog(mDialog);
                            try {
                                // The old player is released and replaced, so onDestroy and
                                // playRunnable act on the new instance.
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(file.getAbsolutePath());
                                mediaPlayer.prepareAsync();

                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        resetPlayState();
                                        resetLyricView();
                                    }
                                });

                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {

                                        // Set only after preparation succeeds, so a failed
                                        // preparation leaves the next play requesting a new
                                        // synthesis.
                                        isPlayedOnline = true;
                                        isEditedLyric = false;
                                        playBtn.setImageResource(R.drawable.ic_pause_button);
                                        handler.post(playRunnable);
                                        mp.start();

                                        int duration = mp.getDuration();
                                        seekBar.setMax(duration);
                                        endTime = Utils.formatTime(duration);
                                        formatSongTime(mp.getCurrentPosition());

                                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {
                                                startSeekProgress = seekBar.getProgress();
                                                isDragging = true;
                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {
                                                // Same validation gate as in loadSong; an invalid
                                                // drag here restores the earlier position without a
                                                // toast.
                                                if (checkLyricValidate()) {
                                                    int progress = seekBar.getProgress();
                                                    if (mediaPlayer != null) {
                                                        mediaPlayer.seekTo(progress);

                                                        collapseAll();

                                                        formatSongTime(progress);
                                                        updateLyricPosition(progress);
                                                    }
                                                } else {
                                                    //恢复拖动前的进度位置
                                                    if (startSeekProgress != -1) {
                                                        seekBar.setProgress(startSeekProgress);
                                                        startSeekProgress = -1;
                                                    }
                                                }
                                                isDragging = false;
                                            }

                                        });

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("kai test ", "播放失败！" + e);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        // Receives any download, write or delivery error and closes the dialog
                        // before reporting it.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d("kai test ", "播放失败11！");
                            LoadingDialog.closeDialog(mDialog);
                            Message msg = requestHandler.obtainMessage();
                            msg.what = 0;
                            msg.obj = getString(R.string.download_song_failed);
                            //启动消息队列【msg】传递消息
                            msg.sendToTarget();

                        }
                    }));
        } catch (Exception e) {

            // Catches exceptions thrown while building or subscribing the download chain and
            // reports a playback failure.
            e.printStackTrace();
            Log.d("kai test ", "播放失败！" + e);
            msg.what = 0;
            msg.obj = "播放失败";
            //启动消息队列【msg】传递消息
            msg.sendToTarget();
            LoadingDialog.closeDialog(mDialog);
        }

    }

    //播放音乐
    private void playSongMp3(File song) {

        // Reuses the current player: reset returns it to the idle state so a new data source can
        // be set; any exception is only logged.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(song.getAbsolutePath());
            mediaPlayer.prepareAsync();
            mediaPlayer.start();
            isPlayedOnline = true;
            isEditedLyric = false;
            playBtn.setImageResource(R.drawable.ic_play_button);
            handler.post(playRunnable);
        } catch (Exception e) {
            Log.d("kai test ", "播放失败2！" + e);
            e.printStackTrace();
        }
    }

    /**
     * Joins the edited lines with no separator, so the server gets one string whose length is the
     * sum of line lengths; lines of 7 and 5 characters give 12.
     */
    private String getLyricText() {
        String lyricString = "";
        for (int i = 0; i < customLyricData.size(); i++) {
            lyricString = lyricString + customLyricData.get(i).text;
        }
        return lyricString;
    }

    @OnClick({R.id.lyric_editor_play_btn, R.id.lyric_editor_fill_more_info, R.id.lyric_editor_top_bar_left_container})
    void onClick(View v) {
        // Play toggles playback or synthesis. Continue runs its checks in order: lengths (which
        // also commits the open editor and ensures lyrics are loaded), a change against the
        // original, then the new name. It pauses audio, passes cover, activity id and song id in a
        // bundle, saves the edited lines and name through Utils and opens the fill-info page. The
        // top-bar back area closes the activity.
        switch (v.getId()) {
            case R.id.lyric_editor_play_btn:
                startSynthesize();
                break;
            case R.id.lyric_editor_fill_more_info:
                if (!collapseAndCheckValidatity()) {
                    return;
                }
                if (!checkLyricChanged()) {
                    return;
                }
                if (!checkSongNameChanged()) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playBtn.setImageResource(R.drawable.ic_play_button);
                }
                Bundle bundle = new Bundle();
                bundle.putString("ORIG_SONG_COVER", getIntent().getStringExtra("ORIG_SONG_COVER"));
                bundle.putString("ACTIVITYID", getIntent().getStringExtra("ACTIVITYID"));
                bundle.putString("ORIG_SONG_ID", getIntent().getStringExtra("ORIG_SONG_ID"));
                Utils.saveInfoForFill(customLyricData);
                Utils.saveCreatedNewsongName(NewSongName.getText().toString());
                Utils.goToPage(this, CreativityFillInfoActivity.class, 0, bundle);
                break;
            case R.id.lyric_editor_top_bar_left_container:
                finish();
                break;
        }
    }
}
