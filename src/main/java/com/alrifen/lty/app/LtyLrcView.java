/*
 * Shows parsed LRC lyrics as a scrolling list and keeps the line that matches the playback time
 * centered and highlighted. loadLrc parses the file off the main thread. It then installs a layout
 * manager whose smooth scroll centers the target row, and an adapter over the parsed entries.
 * updateTime, or onDrag after a seek, picks the line for a time and scrolls to it. On a later
 * main-loop turn it recolors that line and its two neighbors. The play service given to setUp only
 * decides whether that scroll is animated; without it the view always jumps.
 */
package com.alrifen.lty.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrifen.lty.R;
import com.alrifen.lty.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

import me.wcy.lrcview.ILrcLoadFinished;
import me.wcy.lrcview.LrcEntry;

public class LtyLrcView extends RecyclerView {
    private List<LrcEntry> lyricsData;
    /**
     * -1 means no line has been chosen yet, so the first updateTime call always scrolls.
     */
    private int currentLine = -1;
    private LyricsListAdapter adapter;
    private LtyPlayService playService;

    public LtyLrcView(Context context) {
        super(context);
        init();
    }

    public LtyLrcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LtyLrcView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Turns off the edge glow shown when the list is dragged past either end.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Optional; until this is called, goToLyric always uses the instant scrollToPosition.
     */
    public void setUp(@NonNull LtyPlayService service) {
        playService = service;
    }

    @SuppressLint("CheckResult")
    public void loadLrc(@Nonnull File file, ILrcLoadFinished loadFinished) {
        // Parsing runs on the io scheduler and the result arrives on the main thread, where views
        // and adapters may be touched. On a parse error a toast is shown and loadFinished is never
        // called.
        getLrc(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LrcEntry>>() {
                    @Override
                    public void accept(List<LrcEntry> lrcEntries) throws Exception {
                        // Each successful load installs a fresh layout manager whose smooth scroll
                        // uses the centering scroller below instead of the default one.
                        setLayoutManager(new LinearLayoutManager(getContext()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {

                                    // 返回：滑过1px时经历的时间(ms)。
                                    private final float speed = 200f;

                                    @Override
                                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                        // Gives milliseconds per pixel, so higher-density screens
                                        // scroll faster per pixel. At 400 dpi it is 200 / 400 =
                                        // 0.5 ms per pixel, so a 600 px move takes about 300 ms.
                                        return speed / displayMetrics.densityDpi;
                                    }

                                    @Override
                                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                                        // Returns the distance between the box center and the view
                                        // center, so the target row ends up in the middle whatever
                                        // the snap preference. Example: a view spanning 100..140
                                        // has center 120, and a box spanning 0..600 has center
                                        // 300, giving 180.
                                        return (boxStart + (boxEnd - boxStart) / 2) -
                                                (viewStart + (viewEnd - viewStart) / 2);
                                    }
                                };
                                smoothScroller.setTargetPosition(position);
                                startSmoothScroll(smoothScroller);
                            }
                        });

                        // With a cache as large as the lyric count, a row that scrolls off can
                        // stay in the view cache instead of going to the shared recycled pool.
                        setItemViewCacheSize(lrcEntries.size());
                        lyricsData = lrcEntries;
                        adapter = new LyricsListAdapter(lrcEntries);
                        setAdapter(adapter);
                        // The adapter's getViewByPosition finds rows through the bound
                        // RecyclerView, so highlighting depends on this binding.
                        adapter.bindToRecyclerView(LtyLrcView.this);
                        loadFinished.onLoadFinished();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showToastWithString(getContext(), R.string.parse_lyric_file_failed);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * After a seek, the old highlight is cleared first so that a line far from the new one does
     * not stay colored.
     */
    public void onDrag(long time) {
        resetColor();
        updateTime(time);
    }

    public void updateTime(long time) {
        if (lyricsData == null) {
            return;
        }

        boolean newLine = false;
        for (int i = 0; i < lyricsData.size(); i++) {
            if (lyricsData.get(i).time > time) {
                int line = i == 0 ? i : (i - 1);
                if (currentLine != line) {
                    goToLyric(line);
                }
                newLine = true;
                final int finalLine = line;
                // Coloring is posted, so it runs after this call returns and after the scroll has
                // been requested.
                post(new Runnable() {
                    @Override
                    public void run() {
                        changeLyricColor(finalLine);
                    }
                });
                break;
            }
        }
        // No entry is later than the time, so playback is past the last timestamp and the last
        // line is used.
        if (!newLine) {
            int line = lyricsData.size() - 1;
            if (currentLine != line) {
                goToLyric(line);
            }
            final int finalLine = line;
            post(new Runnable() {
                @Override
                public void run() {
                    changeLyricColor(finalLine);
                }
            });
        }
    }

    private Observable<List<LrcEntry>> getLrc(File file) {
        return Observable.fromCallable(new Callable<List<LrcEntry>>() {
            @Override
            public List<LrcEntry> call() throws Exception {
                return LrcEntry.parseLrc(file);
            }
        });
    }


    private void goToLyric(int pos) {
        // Stored before scrolling, so later calls for the same line skip the scroll and only
        // recolor.
        currentLine = pos;
        if (playService != null
                && playService.isPlaying()) {
            smoothScrollToPosition(pos);
        } else {
            scrollToPosition(pos);
        }
    }

    private void resetColor() {
        if (adapter != null) {
            adapter.resetLyricColor();
        }
    }

    private void changeLyricColor(int pos) {
        if (adapter != null) {
            adapter.updateLyricColor(pos);
        }
    }

    /**
     * Holds the three TextViews it last colored, so the next reset or update can return exactly
     * those to the faded color.
     */
    private class LyricsListAdapter extends BaseQuickAdapter<LrcEntry, BaseViewHolder> {
        private TextView currentHighLighted, previousHightLighted, forwardHighLighted;

        LyricsListAdapter(List<LrcEntry> lyrics) {
            super(R.layout.lyric_item, lyrics);
        }


        @Override
        protected void convert(BaseViewHolder helper, LrcEntry item) {
            TextView lyric = helper.getView(R.id.lyric_item);
            lyric.setText(item.text);
        }

        void resetLyricColor() {
            // Every held view gets play_lyric_recede_2. The references are kept, so a later reset
            // recolors the same views again.
            if (previousHightLighted != null) {
                previousHightLighted.setTextColor(ContextCompat.getColor(getContext(), R.color.play_lyric_recede_2));
            }
            if (forwardHighLighted != null) {
                forwardHighLighted.setTextColor(ContextCompat.getColor(getContext(), R.color.play_lyric_recede_2));
            }
            if (currentHighLighted != null) {
                currentHighLighted.setTextColor(ContextCompat.getColor(getContext(), R.color.play_lyric_recede_2));
            }
        }

        /**
         * Example: pos 3 makes row 3 white and rows 2 and 4 play_lyric_recede_1. getViewByPosition
         * gives null for a row that is not laid out, and that row is left uncolored. At the first
         * or last line the missing neighbor is skipped, and its old reference, already reset, is
         * kept.
         */
        void updateLyricColor(int pos) {
            resetLyricColor();
            // Update currentHighLighted
            currentHighLighted = (TextView) getViewByPosition(pos, R.id.lyric_item);
            if (currentHighLighted != null) {
                currentHighLighted.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            // Update previous text color
            if (pos > 0) {
                previousHightLighted = (TextView) getViewByPosition(pos - 1, R.id.lyric_item);
                if (previousHightLighted != null) {
                    previousHightLighted.setTextColor(ContextCompat.getColor(getContext(), R.color.play_lyric_recede_1));
                }
            }
            // forward text color
            if (pos < lyricsData.size() - 1) {
                forwardHighLighted = (TextView) getViewByPosition(pos + 1, R.id.lyric_item);
                if (forwardHighLighted != null) {
                    forwardHighLighted.setTextColor(ContextCompat.getColor(getContext(), R.color.play_lyric_recede_1));
                }
            }
        }
    }
}
