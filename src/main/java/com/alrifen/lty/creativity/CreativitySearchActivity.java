/*
 * Runs a keyword search over original songs, pages through the results and keeps a list of recent
 * search keywords. Pressing search or enter in the input box, or tapping a history row, resets
 * paging and calls beginSearch. beginSearch queries the server with the trimmed keyword, the user
 * id and lastPageId, then either replaces or extends the result adapter's data and records the
 * keyword in history. Load-more requests call beginSearch again, so currentKeyword and lastPageId
 * carry the paging state from one call to the next. The history list is the result adapter's empty
 * view, and it is stored as JSON in a config key. The player state and play-completion events
 * start and stop a spin on the top-bar right icon.
 */
package com.alrifen.lty.creativity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.PlayCompletionEvent;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.SearchInputFilter;
import com.alrifen.lty.app.SimpleCreativityDownloader;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.Creativity.OrigSongsItem;
import com.alrifen.lty.model.Creativity.OriginalSongListModel;
import com.alrifen.lty.model.mainpage.search.HistoryModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreativitySearchActivity extends BaseActivity {

  /**
   * Config key under which the search history is stored as HistoryModel JSON.
   */
  private static final String CREATIVITY_SEARCH_HISTORY = "CREATIVITY_SEARCH_HISTORY";

  @BindView(R.id.search_result_list)
  RecyclerView resultList;
  @BindView(R.id.search_input_box)
  EditText inputBox;
  @BindView(R.id.simple_top_bar_left_icon)
  ImageView back;
  @BindView(R.id.simple_top_bar_title)
  TextView title;
  @BindView(R.id.simple_top_bar_right_icon)
  ImageView rightIcon;

  @Inject
  LtyServerAPI serverAPI;

  @Inject
  DataStore dataStore;

  /**
   * Created in onCreate and holds both the play-completion subscription and every search
   * subscription, so clearing it in onDestroy ends all of them.
   */
  @NonNull
  CompositeDisposable compositeDisposable;
  /**
   * Latest search request; resetBeforeSearch disposes it so a late response for an older keyword
   * cannot change the cursor or the list.
   */
  private Disposable searchDisposable;

  private OriginalSongListAdapter originalSongListAdapter;
  /**
   * Paging cursor sent to the server, where -1 asks for the first page; after each non-empty page
   * it becomes the last item's origSongId parsed as an int, so a page ending with id "152" makes
   * the next request send 152.
   */
  private int lastPageId = -1;
  /**
   * Keyword reused by load-more; it is reset to empty, and beginSearch returns at once on an empty
   * keyword, so a load-more after a reset with no new search does nothing.
   */
  private String currentKeyword = "";
  @Inject
  Context context;
  /**
   * Recent keywords with the newest first; loadHistoryData may replace this list, and the add and
   * remove methods allow for it being null.
   */
  private List<String> historyData = new ArrayList<>();

  private HistoryAdapter historyAdapter;

  private Gson gson = new Gson();

  @Inject
  LtyMediaPlayer ltyMediaPlayer;

  private RotateAnimation rotateAnimation;

  @Inject
  ProgressImageViewDownloader downloader;

  @Inject
  SimpleCreativityDownloader creativityDownloader;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_creativity_search);
    ButterKnife.bind(this);

    back.setImageResource(R.drawable.ic_back);

    rightIcon.setImageResource(R.drawable.ic_play);
    rotateAnimation = Utils.generateRotationAnimation();

    title.setText(R.string.creativity_select_song);

    compositeDisposable = new CompositeDisposable();

    // Stops the icon's spin when playback completes; rightIcon is checked because the field is
    // null once the view bindings are cleared, and errors are ignored.
    compositeDisposable.add(
        RxBus.getPlayCompleteEventObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<PlayCompletionEvent>() {
                  @Override
                  public void accept(PlayCompletionEvent songToPlayEvent) throws Exception {
                    if (rightIcon != null) {
                      rightIcon.clearAnimation();
                    }
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {

                  }
                }
            ));

    SearchInputFilter inputFilter = new SearchInputFilter(40);
    inputBox.setFilters(new SearchInputFilter[]{inputFilter});

    resultList.setLayoutManager(new LinearLayoutManager(this));
    // Starts with no data, so the empty view, which is the history list, shows until the first
    // search returns items.
    originalSongListAdapter = new OriginalSongListAdapter(
        this,
        null,
        downloader,
        creativityDownloader,
        dataStore,
        serverAPI
    );

    // Fetches the next page for the same keyword, using the lastPageId left by the previous
    // response.
    originalSongListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        beginSearch(currentKeyword);
      }
    }, resultList);
    resultList.setAdapter(originalSongListAdapter);

    // Inflated against the list's parent for layout params but not attached; the adapter shows it
    // as its empty view.
    View historyView = getLayoutInflater().inflate(R.layout.search_history, (ViewGroup) resultList.getParent(), false);
    RecyclerView historyList = historyView.findViewById(R.id.history_list);
    historyList.setLayoutManager(new LinearLayoutManager(this));
    // Has to run before HistoryAdapter is built, since it may swap historyData for the stored list
    // and the adapter gets whatever list the field refers to at that moment.
    loadHistoryData();

    historyAdapter = new HistoryAdapter(historyData);

    historyList.setAdapter(historyAdapter);
    originalSongListAdapter.setEmptyView(historyView);
  }

  /**
   * Each time the screen becomes visible, the icon's spin is matched to whether the player is
   * playing; onStop clears it again.
   */
  @Override
  protected void onStart() {
    super.onStart();
    if (ltyMediaPlayer.isPlaying()) {
      rightIcon.startAnimation(rotateAnimation);
    } else {
      rightIcon.clearAnimation();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    rightIcon.clearAnimation();
    downloader.onStop();
  }

  /**
   * Empty or unreadable stored text leaves historyData as it is; a JSON syntax error is only
   * printed.
   */
  private void loadHistoryData() {
    String history = Utils.getConfigKey(context, CREATIVITY_SEARCH_HISTORY);
    if (!TextUtils.isEmpty(history)) {
      try {
        HistoryModel tmp = gson.fromJson(history, HistoryModel.class);
        if (tmp != null) {
          historyData = tmp.historyItems;
        }
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
    }

  }

  /**
   * If serializing or writing fails, the key is set to an empty string, which loadHistoryData then
   * skips.
   */
  private void saveHistoryData() {
    try {
      HistoryModel historyModel = new HistoryModel();
      historyModel.historyItems = historyData;
      String data = gson.toJson(historyModel, HistoryModel.class);
      Utils.setConfigKey(context, CREATIVITY_SEARCH_HISTORY, data);
    } catch (Exception e) {
      e.printStackTrace();
      Utils.setConfigKey(context, CREATIVITY_SEARCH_HISTORY, "");
    }
  }

  /**
   * Moves the keyword to the front without duplicating it: history [b, a] plus a becomes [a, b];
   * the adapter is refreshed and the list saved.
   */
  private void addHistoryItem(String item) {
    if (historyData == null) {
      historyData = new ArrayList<>();
    }
    historyData.remove(item);
    historyData.add(0, item);
    if (historyAdapter != null) {
      historyAdapter.setNewData(historyData);
    }
    saveHistoryData();
  }

  /**
   * Removes the first matching entry, refreshes the history rows and saves the list.
   */
  private void removeHistoryItem(String item) {
    if (historyData != null) {
      historyData.remove(item);
    }
    if (historyAdapter != null) {
      historyAdapter.setNewData(historyData);
    }
    saveHistoryData();
  }

  @OnClick({
      R.id.search_close,
      R.id.simple_top_bar_left_container,
      R.id.simple_top_bar_right_container,
  })
  void onClick(View v) {
    // The top-bar left container and the search close button both close the screen; the right
    // container opens the player screen.
    switch (v.getId()) {
      case R.id.simple_top_bar_left_container:
      case R.id.search_close:
        finish();
        break;
      case R.id.simple_top_bar_right_container:
        Utils.viewPlayer(v.getContext());
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    compositeDisposable.clear();
  }

  /**
   * Cancels any search in progress and clears the cursor, so the next beginSearch asks for the
   * first page and replaces the list data.
   */
  private void resetBeforeSearch() {
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }
    currentKeyword = "";
    lastPageId = -1;
  }

  @OnEditorAction(R.id.search_input_box)
  boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = false;
    // Because && binds tighter than ||, this accepts the search action, the done action, or an
    // Enter key-down event without Shift.
    if (actionId == EditorInfo.IME_ACTION_SEARCH
        || actionId == EditorInfo.IME_ACTION_DONE
        || event != null
        && event.getAction() == KeyEvent.ACTION_DOWN
        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
        && !event.isShiftPressed()) {
      resetBeforeSearch();
      beginSearch(v.getText().toString());
      QMUIKeyboardHelper.hideKeyboard(v);
      handled = true;
    }
    return handled;

  }

  /**
   * Does nothing unless the keyword, its trimmed form and the user id are all non-empty; the
   * server gets the trimmed text while currentKeyword and history keep the raw text, so "  rain "
   * is sent as "rain" but stored as "  rain ".
   */
  private void beginSearch(final String keyword) {
    if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(dataStore.getUserId())) {
      return;
    }
    String searchStr = keyword.trim();
    if (TextUtils.isEmpty(searchStr)) {
      return;
    }
    currentKeyword = keyword;

    compositeDisposable.add(searchDisposable =
        serverAPI
            .searchOriginSongNew(searchStr, dataStore.getUserId(), lastPageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(new Predicate<OriginalSongListModel>() {
              @Override
              public boolean test(OriginalSongListModel originalSongListModel) throws Exception {
                boolean goNext = true;
                if (originalSongListModel.getResult() != 1) {
                  goNext = false;
                  Utils.showToastWithString(context, originalSongListModel.getReason());
                  originalSongListAdapter.loadMoreFail();
                }
                return goNext;
              }
            })
            .subscribe(
                new Consumer<OriginalSongListModel>() {
                  @Override
                  public void accept(OriginalSongListModel originalSongListModel) throws Exception {
                    Log.d("dev res ", "searchOriginSong");

                    List<OrigSongsItem> items = originalSongListModel.getData().getOrigSongs();

                    // An empty page while the list is still empty only shows a toast; otherwise a
                    // first page (cursor -1) replaces the data and a later non-empty page is
                    // appended.
                    if (items.size() <= 0 && originalSongListAdapter.getData().size() == 0) {
                      Utils.showToastWithString(context, R.string.search_empty);
                    } else {
                      if (lastPageId == -1) {
                        originalSongListAdapter.setNewData(items);
                      } else {
                        if (items.size() > 0) {
                          originalSongListAdapter.addData(items);
                        }
                      }
                      if (items.size() > 0) {
                        lastPageId = Utils.getIntFromString(items.get(items.size() - 1).getOrigSongId());
                      }
                    }
                    // A page of fewer than 20 items ends load-more; a full page of 20 lets the
                    // list ask for another page.
                    if (items.size() < 20) {
                      originalSongListAdapter.loadMoreEnd();
                    } else {
                      originalSongListAdapter.loadMoreComplete();
                    }

                    // Runs for every response that passed the result check, even one with no
                    // items.
                    addHistoryItem(keyword);
                  }
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    // Request or mapping failures show a network error and end the current
                    // load-more attempt as failed.
                    Utils.showNetworkErrorToast(context);
                    if (originalSongListAdapter != null) {
                      originalSongListAdapter.loadMoreFail();
                    }
                  }
                }));
  }

  /**
   * Shows each stored keyword as a row; the remove button deletes that keyword, and tapping the
   * row puts the keyword in the input box and starts a new first-page search for it.
   */
  private class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter(List<String> data) {
      super(R.layout.history_item_select_orig_song, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
      final TextView textView = helper.getView(R.id.history_item_text);
      textView.setText(item);
      helper.getView(R.id.history_remove_btn).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          removeHistoryItem(item);
        }
      });

      View view = helper.getView(R.id.history_item_container);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          QMUIKeyboardHelper.hideKeyboard(v);

          // Clears the box and then appends the keyword, so the box holds exactly the tapped text.
          inputBox.setText("");
          inputBox.append(textView.getText().toString());
          resetBeforeSearch();
          beginSearch(textView.getText().toString());
        }
      });
    }
  }
}
