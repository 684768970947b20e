/*
 * Shows a scrolling list of comments in one of two modes, chosen by the COMMENT_TYPE intent extra:
 * the signed-in user's own comments, or the comments on one song (NEW_SONG_ID) with that song's
 * header and a box for writing a new comment or a reply. Pages are fetched from the server API on
 * io threads and applied on the main thread. The pageId field carries the paging cursor: -1 asks
 * for a first page, and after each page it holds the history id of the last comment received.
 * onStart triggers the first fetch, the adapter's load-more callback fetches later pages, and a
 * successful send reloads the song's first page. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears.
 */
package com.alrifen.lty.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.PlayCompletionEvent;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.model.myprofile.allcomments.AllCommentsModel;
import com.alrifen.lty.model.myprofile.allcomments.CommentInfoItem;
import com.alrifen.lty.model.songinfo.NewSongInfoItem;
import com.alrifen.lty.model.songinfo.SongInfoModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommentActivity extends BaseActivity {
  /**
   * Value of COMMENT_TYPE that selects the own-comments mode. onStart treats any other value,
   * including a missing extra, as song mode, but the reply-target click logic runs only when the
   * value equals OTHER_COMMENT_TYPE.
   */
  public static final String MY_COMMENT_TYPE = "1";
  public static final String OTHER_COMMENT_TYPE = "2";
  public static final String COMMENT_TYPE = "COMMENT_TYPE";
  public static final String NEW_SONG_ID = "NEW_SONG_ID";

  /**
   * Created in setUpPage during onCreate, before onStart fetches anything, so success callbacks
   * can use it directly. Error paths still null-check it before calling loadMoreFail.
   */
  private AllCommentsAdapter commentsAdapter;
  // comment page
  @BindView(R.id.all_comment_list)
  RecyclerView commentList;
  @BindView(R.id.comment_cover)
  ImageView commentCover;
  @BindView(R.id.comment_song_name)
  TextView commentSongName;
  @BindView(R.id.comment_composer)
  TextView commentComposer;
  @BindView(R.id.comment_desc)
  TextView commentDesc;
  @BindView(R.id.comment_song_container)
  View commentSongContainer;
  @BindView(R.id.comment_input_area)
  View commentInputArea;
  @BindView(R.id.comment_input_box)
  EditText commentInputBox;
  @BindView(R.id.send)
  QMUIRoundButton sendBtn;
  @BindView(R.id.latest_comment_num)
  TextView commentNum;

  // top bar
  @BindView(R.id.simple_top_bar_left_icon)
  ImageView back;
  @BindView(R.id.simple_top_bar_right_icon)
  ImageView topBarIcon;
  @BindView(R.id.simple_top_bar_title)
  TextView title;
  @Inject
  Context context;
  @Inject
  LtyServerAPI serverAPI;
  @Inject
  DataStore dataStore;
  @Inject
  LtyMediaPlayer ltyMediaPlayer;
  /**
   * Created in onCreate before any subscription is added, and cleared in onDestroy so no callback
   * touches views after the activity is gone.
   */
  @Nonnull
  CompositeDisposable compositeDisposable;
  private RotateAnimation rotateAnimation;
  /**
   * Paging cursor shared by both fetch paths and the load-more listener. -1 means the next
   * response replaces the list; any other value is the history id of the last loaded comment and
   * is sent to fetch the page after it.
   */
  private int pageId = -1;
  /**
   * Comment the user chose to reply to. Null means the next send is a plain comment. It is set by
   * an item click and cleared by a touch outside the views, by tapping one's own comment, or by a
   * successful send.
   */
  private CommentInfoItem currentSelectCommentItem;
  /**
   * True only while the watcher restores the pre-emoji text, so the watcher calls triggered by
   * that setText neither snapshot nor filter it again.
   */
  private boolean resetText;
  private int cursorPos;
  /**
   * Box contents captured just before each user edit; used to undo an edit that inserted an emoji.
   */
  private String inputAfterText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_comment);

    ButterKnife.bind(this);

    // One animation instance is reused to spin the top-bar play icon while the player is playing.
    rotateAnimation = Utils.generateRotationAnimation();

    compositeDisposable = new CompositeDisposable();
    // When playback completes, stops the icon's spin so it matches the idle player. The
    // main-thread observeOn is needed because clearAnimation touches a view.
    compositeDisposable.add(RxBus
      .getPlayCompleteEventObservable()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<PlayCompletionEvent>() {
        @Override
        public void accept(PlayCompletionEvent playCompletionEvent) throws Exception {
          // The event can arrive while view binding is unavailable, hence the null check.
          if (topBarIcon != null) {
            topBarIcon.clearAnimation();
          }
        }
      }, new Consumer<Throwable>() {
        // Supplying an error consumer, even an empty one, keeps RxJava from routing a stream error
        // to its global handler. The subscription simply ends.
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
      }));

    // setUpPage builds the adapter and listeners here, so they exist before onStart issues the
    // first fetch.
    setUpTopBar();
    setUpPage();

    // The send button's background is cast to the QMUI round drawable so its fill colour can be
    // swapped. It is captured by the watcher below to toggle the enabled and disabled looks.
    final QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) sendBtn.getBackground();
    drawable.setBgData(ContextCompat.getColorStateList(commentInputBox.getContext(), R.color.check_in_bg));
    sendBtn.setTextColor(ContextCompat.getColor(commentInputBox.getContext(), R.color.creativity_search_tag));
    // The box starts empty, so the button starts in the disabled look; afterTextChanged keeps it
    // in step from then on.
    sendBtn.setEnabled(false);
    commentInputBox.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The snapshot is skipped during a restore, so inputAfterText keeps holding the text from
        // before the rejected emoji.
        if (!resetText) {
          cursorPos = commentInputBox.getSelectionEnd();
          // 这里用s.toString()而不直接用s是因为如果用s，
          // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
          // inputAfterText也就改变了，那么表情过滤就失败了
          inputAfterText = s.toString();
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText) {
          //过滤emoji表情，1个或2个char为1个表情
          if (count >= 2) {//表情符号的字符长度最小为2
            CharSequence input = s.subSequence(start, start + count);
            if (containsEmoji(input.toString())) {
              // The flag must be set before setText, because setText calls this watcher again
              // synchronously. In that nested call beforeTextChanged skips the snapshot and
              // onTextChanged takes the else branch, which clears the flag.
              resetText = true;
              //是表情符号就将文本还原为输入表情符号之前的内容
              Utils.showToastWithString(context, R.string.forbidden_emoij);
              commentInputBox.setText(inputAfterText);
              CharSequence text = commentInputBox.getText();
              if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                // After the restore the cursor is put at the end of the text, since setText would
                // otherwise leave it at the start.
                Selection.setSelection(spanText, text.length());
              }
            }
          }
        } else {
          resetText = false;
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Reads the whole box rather than the edit, so it also runs after an emoji restore and
        // after a successful send clears the box, disabling the button when the result is empty.
        String str = commentInputBox.getText().toString();
        if (TextUtils.isEmpty(str)) {
          drawable.setBgData(ContextCompat.getColorStateList(commentInputBox.getContext(), R.color.check_in_bg));
          sendBtn.setTextColor(ContextCompat.getColor(commentInputBox.getContext(), R.color.creativity_search_tag));
          sendBtn.setEnabled(false);
        } else {
          drawable.setBgData(ContextCompat.getColorStateList(commentInputBox.getContext(), R.color.colorPrimary));
          sendBtn.setTextColor(ContextCompat.getColor(commentInputBox.getContext(), R.color.white));
          sendBtn.setEnabled(true);
        }
      }
    });
  }

  private String getCommentType() {
    Intent i = this.getIntent();
    // A missing extra yields null, and null never equals either type constant.
    return i != null ? i.getStringExtra(COMMENT_TYPE) : "";
  }

  private String getNewSongId() {
    Intent i = this.getIntent();
    return i != null ? i.getStringExtra(NEW_SONG_ID) : "";
  }

  @Override
  protected void onStart() {
    // The cursor is reset on every start, so returning to this screen reloads the first page and
    // replaces the list instead of appending to it.
    pageId = -1;
    Log.d("kestrel fetchMyComments ", Integer.toString(pageId));
    super.onStart();
    // The spin is re-synced on start because completion events may have been missed while stopped,
    // and onStop always clears it.
    if (ltyMediaPlayer.isPlaying()) {
      topBarIcon.startAnimation(rotateAnimation);
    } else {
      topBarIcon.clearAnimation();
    }
    boolean isMyComment = TextUtils.equals(getCommentType(), MY_COMMENT_TYPE);
    if (isMyComment) {
      fetchMyComments(pageId);
      // Own-comments mode has no input area under the list, so only a 1dp bottom padding is added.
      commentList.setPadding(0, 0, 0, QMUIDisplayHelper.dp2px(this,1));
    } else {
      fetchOtherComments(true);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    topBarIcon.clearAnimation();
  }

  private void fetchOnlyOtherComments() {
  }

  private void fetchOtherComments(boolean refresh) {
    String newSongId = getNewSongId();
    String userId = dataStore.getUserId();
    // Both ids are required. If either is empty, nothing is requested and the list keeps its
    // current data.
    if (!TextUtils.isEmpty(newSongId) && !TextUtils.isEmpty(userId)) {
      // Uses the pageId field, so the caller must set the cursor before calling: -1 for a refresh,
      // or the last id for load-more.
      Observable<AllCommentsModel> commentInfoModelSingle = serverAPI.getCommentInfoBySongIdNew(newSongId, pageId);
      Observable<SongInfoModel> songInfoModelSingle = serverAPI.getSongInfoById(newSongId, userId);
      // zip emits one CommentPageInfo only after both requests have emitted. If either request
      // fails, the error consumer runs once and neither part is applied.
      compositeDisposable.add(
        Observable.zip(commentInfoModelSingle, songInfoModelSingle,
          new BiFunction<AllCommentsModel, SongInfoModel, CommentPageInfo>() {
            @Override
            public CommentPageInfo apply(AllCommentsModel commentInfoModel, SongInfoModel songInfoModel) throws Exception {
              return new CommentPageInfo(songInfoModel, commentInfoModel);
            }
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<CommentPageInfo>() {
            @Override
            public void accept(CommentPageInfo commentPageInfo) throws Exception {
              refreshForOtherComments(commentPageInfo, refresh);
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              // On a load-more failure, loadMoreFail lets the adapter offer a retry. On a
              // first-page failure the call has no visible effect beyond the toast.
              Utils.showNetworkErrorToast(context);
              if (commentsAdapter != null) {
                commentsAdapter.loadMoreFail();
              }
            }
          }));
    }
  }

  private void refreshForOtherComments(CommentPageInfo pageInfo, boolean refresh) {
    SongInfoModel songInfoModel = pageInfo.songInfoModel;
    // A result of 1 means success; any other value shows the server's reason. The comment list
    // below is still handled independently.
    if (songInfoModel.getResult() == 1) {
      List<NewSongInfoItem> songInfoItems = songInfoModel.getData().getNewSongInfo();
      // Only the first song entry fills the header. An empty or null list leaves the header as it
      // was.
      if (songInfoItems != null && songInfoItems.size() > 0) {
        NewSongInfoItem songInfoItem = songInfoItems.get(0);
        GlideApp.with(this)
          .load(songInfoItem.getCoverPath())
          .placeholder(R.drawable.square_placeholder)
          .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(this, 5), 0)))
          .into(commentCover);
        commentSongName.setText(songInfoItem.getNewSongName());
        commentComposer.setText(songInfoItem.getNickName());
        commentDesc.setText(songInfoItem.getDescription());
      }
    } else {
      Utils.showToastWithString(context, songInfoModel.getReason());
    }
    AllCommentsModel commentInfoModel = pageInfo.commentInfoModel;
    if (commentInfoModel.getResult() == 1) {
      List<CommentInfoItem> commentInfoItems = commentInfoModel.getData().getCommentInfo();
      // Nothing is applied once the list view is gone.
      if (commentList != null) {
        commentNum.setText(getString(R.string.latest_comments, commentInfoModel.getData().getTotal()));
        commentNum.setVisibility(View.VISIBLE);
        // A refresh replaces the list and resets the cursor. Three items whose last history id is
        // X leave pageId at X, while an empty page leaves it at -1, so the next load asks for a
        // first page again.
        if (refresh) {
          commentsAdapter.setNewData(commentInfoItems);
          int len = commentInfoItems != null ? commentInfoItems.size() : 0;
          if (len > 0) {
            pageId = Utils.getIntFromString(commentInfoItems.get(len - 1).getNewSongCommentHistoryId());
          } else {
            pageId = -1;
          }
        } else {
          // A load-more result is appended, and the adapter's load state is updated in
          // loadMoreComments.
          loadMoreComments(commentInfoItems);
        }
      }
    }
  }


  /**
   * Fetches one page of the current user's comments after cursor id (-1 for the first page). Pages
   * are appended or replaced by loadMoreComments according to the pageId field.
   */
  private  void  fetchMyComments(int id) {

    String userId = dataStore.getUserId();

    if (!TextUtils.isEmpty(userId)) {

      compositeDisposable.add(serverAPI
        .getAllCommentNew(userId, id)
        .subscribeOn(Schedulers.io())//异步线程
        .observeOn(AndroidSchedulers.mainThread())
        .filter(new Predicate<AllCommentsModel>() {
          @Override
          public boolean test(AllCommentsModel allCommentsModel) throws Exception {
            int result = allCommentsModel.getResult();
            if (result != 1) {
              Utils.showToastWithString(context, allCommentsModel.getReason());
              if (commentsAdapter != null) {
                commentsAdapter.loadMoreFail();
              }
            }
            return result == 1;
          }
        })
        .subscribe(new Consumer<AllCommentsModel>() {
          @Override
          public void accept(AllCommentsModel allCommentsModel) throws Exception {

            List<CommentInfoItem> commentInfoItems = allCommentsModel.getData().getCommentInfo();

            if (commentList != null && commentsAdapter != null) {

              // The empty-state layout is attached once, on the first successful response, so an
              // empty first page shows it instead of a blank list.
              if (commentsAdapter.getEmptyView() == null) {

                commentsAdapter.setEmptyView(R.layout.empty_comments, (ViewGroup) commentList.getParent());

              }
              commentNum.setVisibility(View.VISIBLE);
              commentNum.setText(getString(R.string.latest_comments, allCommentsModel.getData().getTotal()));
              // This method decides between replacing the list and appending to it from pageId,
              // which onStart set to -1 before the first page.
              loadMoreComments(commentInfoItems);

            }

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {

            Utils.showNetworkErrorToast(context);

            if (commentsAdapter != null) {
              commentsAdapter.loadMoreFail();
            }

          }
        })
      );

    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing all pending requests and the play-completion subscription prevents callbacks from
    // reaching destroyed views.
    compositeDisposable.clear();
  }

  private void setUpTopBar() {
    back.setImageResource(R.drawable.ic_back);
    topBarIcon.setImageResource(R.drawable.ic_play);
    title.setText(getString(R.string.comment_title));
  }

  private void setUpPage() {
    boolean isMyComment = TextUtils.equals(getCommentType(), MY_COMMENT_TYPE);
    // The song header and input area are shown only outside own-comments mode. They are otherwise
    // left at their layout default.
    if (!isMyComment) {
      commentSongContainer.setVisibility(View.VISIBLE);
      commentInputArea.setVisibility(View.VISIBLE);
    }
    commentList.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts with no data. The first response fills it via setNewData.
    commentsAdapter = new AllCommentsAdapter(null);
    commentList.setAdapter(commentsAdapter);
    commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String userId = dataStore.getUserId();
        // Reply targeting applies only in song mode. In own-comments mode a tap on the row does
        // nothing here.
        boolean isOtherComment = TextUtils.equals(getCommentType(), OTHER_COMMENT_TYPE);
        if (isOtherComment) {
          currentSelectCommentItem = (CommentInfoItem) adapter.getItem(position);
          // Tapping someone else's comment makes it the reply target and shows "@nickname:" as the
          // hint. Tapping one's own comment, or a position with no item, clears the target.
          if (currentSelectCommentItem != null && !TextUtils.equals(userId, currentSelectCommentItem.getUserId())) {
            commentInputBox.setHint("@" + currentSelectCommentItem.getNickName() + ":");
          } else {
            commentInputBox.setHint(getString(R.string.comment_hint));
            currentSelectCommentItem = null;
          }
        }
      }
    });
    commentsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Passes the current cursor, which the previous page's response left at its last comment's
        // id.
        onLoadMore(pageId);
      }
    }, commentList);
  }

  /**
   * The pageId parameter shadows the field. Song mode ignores it and reads the field inside
   * fetchOtherComments.
   */
  private void onLoadMore(int pageId) {
    boolean isMyComment = TextUtils.equals(getCommentType(), MY_COMMENT_TYPE);
    if (isMyComment) {
      fetchMyComments(pageId);
    } else {
      fetchOtherComments(false);

    }
  }

  /**
   * Applies a page to the list according to pageId. If pageId is -1 the list is replaced.
   * Otherwise a non-empty page is appended and the cursor moves to its last comment's id.
   */
  private void loadMoreComments(List<CommentInfoItem> commentInfoItems) {
    int len = commentInfoItems != null ? commentInfoItems.size() : 0;
    if (pageId == -1) {
      commentsAdapter.setNewData(commentInfoItems);
      if (len > 0) {
        pageId = Utils.getIntFromString(commentInfoItems.get(len - 1).getNewSongCommentHistoryId());
      }
    } else {
      // load more
      if (len > 0) {
        pageId = Utils.getIntFromString(commentInfoItems.get(len - 1).getNewSongCommentHistoryId());
        commentsAdapter.addData(commentInfoItems);
      }
      // Pages are taken to hold 20 comments. A full page of 20 marks load-more complete so
      // scrolling asks again, while 7 or 0 items mark the end and stop further requests.
      if (len < 20) {
        commentsAdapter.loadMoreEnd();
      } else {
        commentsAdapter.loadMoreComplete();
      }
    }
  }

  /**
   * ButterKnife routes the back area, the play-icon area, and the send button to this one handler.
   */
  @OnClick({R.id.simple_top_bar_left_container, R.id.simple_top_bar_right_container, R.id.send})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.simple_top_bar_left_container: {
        finish();
      }
      break;
      case R.id.simple_top_bar_right_container: {
        Utils.viewPlayer(view.getContext());
      }
      break;
      case R.id.send: {
        sendComment(commentInputBox);
      }
      break;
    }
  }


  /**
   * Validates the text, then sends it, as a reply when a target from someone else is selected.
   * Returns true once a request has been issued, and false for a null view or rejected input.
   */
  private boolean sendComment(TextView textView) {
    if (textView != null) {
      String userId = dataStore.getUserId();
      String songId = getNewSongId();
      String commentBody = textView.getText().toString();
      if (TextUtils.isEmpty(commentBody)) {
        Utils.showToastWithString(context, R.string.comment_cannot_be_empty);
        return false;
      }
      // Text made only of whitespace is rejected with its own message, separate from the truly
      // empty case.
      if (TextUtils.isEmpty(commentBody.trim())) {
        Utils.showToastWithString(context, R.string.comment_cannot_be_all_empty);
        return false;
      }

      String targetUserId = "";
      String targetUserContent = "";
      String targetNewSongId = "";
      // The target fields stay empty strings for a plain comment. They are also left empty if the
      // selected comment is the user's own.
      if (currentSelectCommentItem != null && !TextUtils.equals(userId, currentSelectCommentItem.getUserId())) {
        targetUserId = currentSelectCommentItem.getUserId();
        targetUserContent = currentSelectCommentItem.getCommentContent();
        targetNewSongId = currentSelectCommentItem.getNewSongCommentHistoryId();
      }

      compositeDisposable.add(serverAPI.sendCommentInfo(songId, userId, commentBody, targetUserId, targetUserContent, targetNewSongId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<GeneralResponseModel>() {
          @Override
          public void accept(GeneralResponseModel generalResponseModel) throws Exception {
            if (generalResponseModel.getResult() == 1) {
              // The cursor is reset before refetching, so the refreshed page replaces the list and
              // the new comment can appear at the top.
              pageId = -1;
              fetchOtherComments(true);
              // Clearing the box fires the watcher, which puts the send button back in its
              // disabled look.
              textView.setText("");
              Utils.showToastWithString(context, R.string.comment_success);
              currentSelectCommentItem = null;
              if (commentInputBox != null) {
                commentInputBox.setHint(getString(R.string.comment_hint));
              }
              if (commentList != null) {
                commentList.requestFocus();
                commentList.scrollToPosition(0);
              }
            } else {
              Utils.showToastWithString(context, generalResponseModel.getReason());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            Utils.showNetworkErrorToast(context);
          }
        }));
      // The keyboard is hidden as soon as the request is issued, without waiting for the server's
      // answer.
      QMUIKeyboardHelper.hideKeyboard(textView);
      return true;
    }
    return false;
  }

  @OnEditorAction(R.id.comment_input_box)
  boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    // Sends on the keyboard's search or done action, or on an Enter key-down without Shift.
    // Returning true consumes the event, so Enter inserts no newline.
    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || ((event != null && event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && !event.isShiftPressed()))) {
      return sendComment(textView);
    }
    return false;
  }

  /**
   * Returns true for chars that are allowed, despite its name. Rejected chars are other control
   * chars below 0x20, the surrogate halves 0xD800–0xDFFF, and 0xFFFE–0xFFFF. A character above
   * U+FFFF is stored as two surrogate chars, so such emoji fail this test.
   */
  private static boolean isEmojiCharacter(char codePoint) {
    return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
      || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
      || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
      || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
  }

  /**
   * Scans char by char and returns true at the first char the check above rejects. An empty string
   * returns false.
   */
  public static boolean containsEmoji(String source) {
    int len = source.length();
    for (int i = 0; i < len; i++) {
      char codePoint = source.charAt(i);
      if (!isEmojiCharacter(codePoint)) {
        return true;
      }
    }
    return false;
  }

  // clears the current @ reply target when touching outside
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty space
    // cancels the reply target and restores the normal hint.
    Log.d("kestrel test !!", "event");
    if (currentSelectCommentItem != null) {
      currentSelectCommentItem = null;
      commentInputBox.setHint(getString(R.string.comment_hint));
    }
    return true;
  }

  /**
   * Binds one comment row. The same layout serves both modes, and only own-comments mode adds the
   * tap that opens the song's comments.
   */
  private class AllCommentsAdapter extends BaseQuickAdapter<CommentInfoItem, BaseViewHolder> {

    AllCommentsAdapter(List<CommentInfoItem> data) {
      super(R.layout.all_comments_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentInfoItem item) {
      ImageView avatar = helper.getView(R.id.all_comment_avatar);
      GlideApp.with(CommentActivity.this)
        .load(item.getHeadImage())
        .placeholder(Utils.getCircleDrawable())
        .circleCrop()
        .into(avatar);
      // Tapping the avatar opens that commenter's profile, passing their id under the USER_ID key.
      avatar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Bundle b = new Bundle();
          b.putString("USER_ID", item.getUserId());
          Utils.goToPage(v.getContext(), ProfileActivity.class, 0, b);
        }
      });
      // In own-comments mode, tapping a row's details opens the song-mode comment screen for that
      // comment's song.
      boolean isMyComment = TextUtils.equals(getCommentType(), MY_COMMENT_TYPE);
      if (isMyComment) {

        LinearLayout commentDetails = helper.getView(R.id.comment_container_details);

        commentDetails.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            Log.d("kestrel test click ", item.getNewSongId());
            Log.d("kestrel test click ", item.getNickName());
            Bundle b = new Bundle();
            b.putString(COMMENT_TYPE, OTHER_COMMENT_TYPE);
            b.putString(NEW_SONG_ID, item.getNewSongId());
            Utils.goToPage(v.getContext(), CommentActivitySong.class, 0, b);

          }
        });

      }
      ImageView border = helper.getView(R.id.all_comment_border);
      // A value of exactly "1" shows the yellow ring around the avatar. Any other value, including
      // null, hides it.
      if (TextUtils.equals(item.getIsPsan(), "1")) {
        border.setImageResource(R.drawable.circle_border_yellow);
        border.setVisibility(View.VISIBLE);
      } else {
        border.setVisibility(View.GONE);
      }
      TextView nickName = helper.getView(R.id.all_comment_name);
      nickName.setText(item.getNickName());
      TextView content = helper.getView(R.id.all_comment_content);
      content.setText(item.getCommentContent());
      TextView timeStamp = helper.getView(R.id.all_comment_timestamp);
      timeStamp.setText(Utils.formatDateTime(item.getCreateTime()));
      TextView targetContent = helper.getView(R.id.target_content);
      // Rows that answer another comment show the quoted text with the target's nickname prefixed
      // in colour, rendered through Utils.getHtmlString.
      if (!TextUtils.isEmpty(item.getTargetContent())) {
        // highlights the @ target with a <font> tag
        String htmlStr = "<font color=\"#8da3ff\">@" + item.getTargetUserNickName() + "：</font>" + item.getTargetContent();
        targetContent.setText(Utils.getHtmlString(htmlStr));
        targetContent.setVisibility(View.VISIBLE);
      } else {
        targetContent.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Pairs the two zipped responses so refreshForOtherComments can apply the song header and the
   * comment page together.
   */
  private class CommentPageInfo {
    SongInfoModel songInfoModel;
    AllCommentsModel commentInfoModel;

    public CommentPageInfo(SongInfoModel songInfoModel, AllCommentsModel commentInfoModel) {
      this.songInfoModel = songInfoModel;
      this.commentInfoModel = commentInfoModel;
    }
  }

}
