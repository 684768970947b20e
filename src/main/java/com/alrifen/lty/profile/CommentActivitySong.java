/*
 * Shows comments for a song, in one of two modes chosen by the COMMENT_TYPE intent extra. In mode
 * "1" it pages through the current user's own comments. In any other mode it loads the song's
 * header and its comments together, using NEW_SONG_ID, and shows an input box for posting. Paging
 * keeps the history id of the last loaded comment in pageId, and -1 means "load the first page".
 * onStart resets that cursor and reloads, and posting a comment resets it and refreshes. Tapping
 * another user's comment makes it the reply target that sendComment passes to the server. A text
 * watcher rejects emoji input and enables the send button only when the box has text.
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

/**
 * Before the first page arrives, the adapter starts with null data. Its load-more listener feeds
 * pageId back into onLoadMore.
 */
public class CommentActivitySong extends BaseActivity {

  /**
   * Holds the paired results of the two requests that Observable.zip combines in
   * fetchOtherComments, so that both are handled in one main-thread callback.
   */
  private class CommentPageInfo {
    SongInfoModel songInfoModel;
    AllCommentsModel commentInfoModel;

    public CommentPageInfo(SongInfoModel songInfoModel, AllCommentsModel commentInfoModel) {
      this.songInfoModel = songInfoModel;
      this.commentInfoModel = commentInfoModel;
    }
  }

  private class AllCommentsAdapter extends BaseQuickAdapter<CommentInfoItem, BaseViewHolder> {
    AllCommentsAdapter(List<CommentInfoItem> data) {
      super(R.layout.all_comments_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentInfoItem item) {
      // The avatar is circle-cropped, and tapping it opens ProfileActivity with the comment
      // author's id under the key USER_ID.
      ImageView avatar = helper.getView(R.id.all_comment_avatar);
      GlideApp.with(CommentActivitySong.this)
          .load(item.getHeadImage())
          .placeholder(Utils.getCircleDrawable())
          .circleCrop()
          .into(avatar);
      avatar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Bundle bundle = new Bundle();
          bundle.putString("USER_ID", item.getUserId());
          Utils.goToPage(v.getContext(), ProfileActivity.class, 0, bundle);
        }
      });
      ImageView border = helper.getView(R.id.all_comment_border);
      // The yellow ring is shown only when getIsPsan is exactly "1". Any other value, including
      // null, hides it with GONE so that it takes no space.
      if (TextUtils.equals(item.getIsPsan(), "1")) {
        border.setImageResource(R.drawable.circle_border_yellow);
        border.setVisibility(View.VISIBLE);
      } else {
        border.setVisibility(View.GONE);
      }
      TextView textView = helper.getView(R.id.all_comment_name);
      textView.setText(item.getNickName());
      TextView textView1 = helper.getView(R.id.all_comment_content);
      textView1.setText(item.getCommentContent());
      TextView textView2 = helper.getView(R.id.all_comment_timestamp);
      textView2.setText(Utils.formatDateTime(item.getCreateTime()));
      TextView targetComment = helper.getView(R.id.target_content);
      // A reply shows the quoted comment beneath it, prefixed by a coloured "@nick：" label. Both
      // parts are HTML-escaped before Utils.getHtmlString parses the markup, so characters such as
      // "<" in the text show literally.
      if(!TextUtils.isEmpty(item.getTargetContent())) {
        // user-provided text is escaped before being rendered as HTML
        String nickName = item.getTargetUserNickName() == null ? null : TextUtils.htmlEncode(item.getTargetUserNickName());
        String render = "<font color=\"" +"#8da3ff" +"\">" + "@"+ nickName + "："+ "</font>" + TextUtils.htmlEncode(item.getTargetContent());
        targetComment.setText(Utils.getHtmlString(render));
        targetComment.setVisibility(View.VISIBLE);
      } else {
        targetComment.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The intent extra key, and its two recognised values: MY_COMMENT_TYPE ("1") and
   * OTHER_COMMENT_TYPE ("2").
   */
  public static final String COMMENT_TYPE = "COMMENT_TYPE";
  public static final String NEW_SONG_ID = "NEW_SONG_ID";
  public static final String MY_COMMENT_TYPE = "1";
  public static final String OTHER_COMMENT_TYPE = "2";

  @BindView(R.id.simple_top_bar_left_icon)
  ImageView back;
  @BindView(R.id.simple_top_bar_title)
  TextView title;
  @BindView(R.id.simple_top_bar_right_icon)
  ImageView topBarIcon;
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
  @BindView(R.id.latest_comment_num)
  TextView commentNum;
  @BindView(R.id.all_comment_list)
  RecyclerView commentList;
  @BindView(R.id.comment_input_area)
  View commentInputArea;
  @BindView(R.id.comment_input_box)
  EditText commentInputBox;
  @BindView(R.id.send)
  QMUIRoundButton sendBtn;

  private RotateAnimation rotateAnimation;
  /**
   * This is the paging cursor: the parsed history id of the last comment shown. -1 means the next
   * load replaces the list instead of appending to it.
   */
  private int pageId = -1;
  private AllCommentsAdapter commentsAdapter;
  @Nonnull
  CompositeDisposable compositeDisposable;
  @Inject
  LtyServerAPI serverAPI;
  @Inject
  DataStore dataStore;
  @Inject
  Context context;
  @Inject
  LtyMediaPlayer ltyMediaPlayer;

  /**
   * This is the comment being replied to. It is set by an item tap and cleared after a send, by a
   * stray touch, or when the tapped comment is the user's own.
   */
  private CommentInfoItem currentSelectCommentItem;

  /**
   * Returns true for 0x0, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. So it returns false for
   * other control characters, for surrogate code units 0xD800–0xDFFF and for 0xFFFE/0xFFFF.
   */
  private static boolean isEmojiCharacter(char codePoint) {
    return (codePoint == 0x0) ||
        (codePoint == 0x9) ||
        (codePoint == 0xA) ||
        (codePoint == 0xD) ||
        ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
        ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
        ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
  }

  /**
   * Returns true as soon as one char fails isEmojiCharacter. For example, "😀" is stored as the
   * surrogate pair 0xD83D 0xDE00, and 0xD83D falls outside every accepted range, so the result is
   * true. Throws if source is null.
   */
  public static boolean containsEmoji(String source) {
    int len = source.length();

    for (int i = 0; i < len; i++) {
      char codePoint = source.charAt(i);
      if (!isEmojiCharacter(codePoint)) {
        //判断到了这里表明，确认有表情字符
        return true;
      }
    }

    return false;
  }

  /**
   * These fields are shared between the watcher callbacks. resetText marks the watcher pass caused
   * by the watcher's own setText, and inputAfterText holds the text as it was before the latest
   * edit.
   */
  private int cursorPos;
  private boolean resetText;
  private String inputAfterText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comment_song);
    ButterKnife.bind(this);
    rotateAnimation = Utils.generateRotationAnimation();
    compositeDisposable = new CompositeDisposable();
    // When playback finishes, the rotating play icon stops. Errors on this stream are ignored. The
    // subscription is kept in compositeDisposable so that onDestroy can release it.
    compositeDisposable.add(RxBus.getPlayCompleteEventObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<PlayCompletionEvent>() {
          @Override
          public void accept(PlayCompletionEvent playCompletionEvent) throws Exception {
            if (topBarIcon != null) {
              topBarIcon.clearAnimation();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {

          }
        }));
    setUpTopBar();
    setUpPage();
    // This sets the disabled look first, because the box starts empty and afterTextChanged has not
    // run yet.
    final QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) sendBtn.getBackground();
    drawable.setBgData(ContextCompat.getColorStateList(commentInputBox.getContext(), R.color.check_in_bg));
    sendBtn.setTextColor(ContextCompat.getColor(commentInputBox.getContext(), R.color.creativity_search_tag));
    sendBtn.setEnabled(false);
    commentInputBox.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The snapshot is skipped during the watcher's own restore, so the restored text does not
        // overwrite the last good state.
        if (!resetText) {
          cursorPos = commentInputBox.getSelectionEnd();
          inputAfterText = s.toString();
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText) {
          // Only insertions of two or more chars are checked. A surrogate-pair emoji inserts
          // exactly 2, while single typed characters are never inspected.
          if (count >= 2)// 表情符号的字符长度最小为2
          {
            CharSequence input = s.subSequence(start, start + count);
            if (containsEmoji(input.toString())) {
              // The flag must be set before setText, because setText re-enters this watcher. On
              // that nested pass, beforeTextChanged skips the snapshot and the else branch below
              // clears the flag.
              resetText = true;
              Utils.showToastWithString(context, R.string.forbidden_emoij);
              //是表情符号就将文本还原为输入表情符号之前的内容
              commentInputBox.setText(inputAfterText);
              CharSequence text = commentInputBox.getText();
              // setText moves the caret to the start, so it is put back at the end of the restored
              // text.
              if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
              }
            }
          }
        }
        else {
          resetText = false;
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // This runs on every change, including restores and the clear after a successful send. A
        // box holding only spaces still enables the button, and sendComment rejects that case with
        // its own toast.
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

  /**
   * Both getters fall back to "" only when there is no intent. A missing extra gives null, which
   * TextUtils.equals and isEmpty treat as not matching and as empty.
   */
  private String getCommentType() {
    Intent intent = getIntent();
    return intent != null ? intent.getStringExtra(COMMENT_TYPE) : "";
  }

  private String getNewSongId() {
    Intent intent = getIntent();
    return intent != null ? intent.getStringExtra(NEW_SONG_ID) : "";
  }

  @Override
  protected void onStart() {
    // The cursor is reset on every start, so returning to this screen reloads the first page
    // instead of appending.
    pageId = -1;
    Log.d("robin fetchMyComments ", Integer.toString(pageId));
    super.onStart();
    // The top-bar icon rotates only while the player is playing, and it matches the player's state
    // each time the screen becomes visible.
    if (ltyMediaPlayer.isPlaying()) {
      topBarIcon.startAnimation(rotateAnimation);
    } else {
      topBarIcon.clearAnimation();
    }
    boolean isMyComment = TextUtils.equals(getCommentType(), MY_COMMENT_TYPE);
    if (isMyComment) {
      fetchMyComments(pageId);
      // In "my comments" mode the list gets a 1dp bottom padding, since no input area is shown
      // beneath it.
      commentList.setPadding(0, 0, 0, QMUIDisplayHelper.dp2px(this, 1));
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

  /**
   * This does nothing unless both the song id and the user id are non-empty. It reads the pageId
   * field at call time, so load-more and refresh differ only in the refresh flag and in what
   * pageId holds.
   */
  private void fetchOtherComments(final boolean refresh) {
    String newSongId = getNewSongId();
    String userId = dataStore.getUserId();
    if (!TextUtils.isEmpty(newSongId) && !TextUtils.isEmpty(userId)) {
      Observable<AllCommentsModel> commentInfo = serverAPI.getCommentInfoBySongIdNew(newSongId, pageId);
      Observable<SongInfoModel> newSongInfo = serverAPI.getSongInfoById(newSongId, userId);
      // zip emits only after both requests have produced a value. A failure in either one goes to
      // the error consumer, which shows a network toast and marks the load-more as failed.
      compositeDisposable.add(Observable.zip(commentInfo, newSongInfo, new BiFunction<AllCommentsModel, SongInfoModel, CommentPageInfo>() {
        @Override
        public CommentPageInfo apply(AllCommentsModel commentInfoModel, SongInfoModel songInfoModel) throws Exception {
          return new CommentPageInfo(songInfoModel, commentInfoModel);
        }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommentPageInfo>() {
        @Override
        public void accept(CommentPageInfo commentPageInfo) throws Exception {
          refreshForOtherComments(commentPageInfo, refresh);
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          Utils.showNetworkErrorToast(context);
          if(commentsAdapter != null) {
            commentsAdapter.loadMoreFail();
          }
        }
      }));

    }
  }

  private void refreshForOtherComments(CommentPageInfo pageInfo, boolean refresh) {
    SongInfoModel songInfoModel = pageInfo.songInfoModel;
    // The header is filled from the first song item only when the result code is 1. Otherwise the
    // server's reason is toasted, and the comments part is still processed.
    if (songInfoModel.getResult() == 1) {
      List<NewSongInfoItem> songInfoItems = songInfoModel.getData().getNewSongInfo();
      if (songInfoItems != null && songInfoItems.size() > 0) {
        NewSongInfoItem songInfoItem = songInfoItems.get(0);
        GlideApp.with(this).load(songInfoItem.getCoverPath())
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
      if (commentList != null) {
        commentNum.setText(getString(R.string.latest_comments, commentInfoModel.getData().getTotal()));
        commentNum.setVisibility(View.VISIBLE);
        // A refresh replaces the whole list and moves the cursor to the last item's history id, or
        // back to -1 if the page is empty. It does not signal load-more end or complete.
        if (refresh) {
          commentsAdapter.setNewData(commentInfoItems);
          int size = commentInfoItems != null ? commentInfoItems.size() : 0;
          if (size > 0) {
            pageId = Utils.getIntFromString(commentInfoItems.get(size - 1).getNewSongCommentHistoryId());
          } else {
            pageId = -1;
          }
        } else {
          loadMoreComments(commentInfoItems);
        }
      }
    } else {
      Utils.showToastWithString(context, commentInfoModel.getReason());
      // A failed result reports loadMoreFail only for a load-more. For a refresh, the toast is the
      // only feedback.
      if (!refresh && commentsAdapter != null) {
        commentsAdapter.loadMoreFail();
      }
    }
  }

  /**
   * id is sent as the server's paging cursor, with -1 for the first page. In this mode the song
   * header and input area stay hidden.
   */
  private void fetchMyComments(final int id) {
    String userId = dataStore.getUserId();
    if (!TextUtils.isEmpty(userId)) {
      compositeDisposable.add(serverAPI.getAllCommentNew(userId, id)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .filter(new Predicate<AllCommentsModel>() {
            @Override
            public boolean test(AllCommentsModel allCommentsModel) throws Exception {
              if (allCommentsModel.getResult() == 1) {
                return true;
              } else {
                Utils.showToastWithString(context, allCommentsModel.getReason());
                if(commentsAdapter != null) {
                  commentsAdapter.loadMoreFail();
                }
                return false;
              }
            }
          })
          .subscribe(new Consumer<AllCommentsModel>() {
            @Override
            public void accept(AllCommentsModel allCommentsModel) throws Exception {
              List<CommentInfoItem> commentInfoItems = allCommentsModel.getData().getCommentInfo();
              if (commentList != null && commentsAdapter != null) {
                // The "no comments" layout is attached once, the first time a page arrives, so an
                // empty result shows it instead of a blank list.
                if (commentsAdapter.getEmptyView() == null) {
                  commentsAdapter.setEmptyView(R.layout.empty_comments, (ViewGroup) commentList.getParent());
                }
                commentNum.setVisibility(View.VISIBLE);
                commentNum.setText(getString(R.string.latest_comments, allCommentsModel.getData().getTotal()));
                loadMoreComments(commentInfoItems);
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              Utils.showNetworkErrorToast(context);
              if(commentsAdapter != null) {
                commentsAdapter.loadMoreFail();
              }
            }
          }));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // clear disposes every pending request and the bus subscription, so no callback touches views
    // after the activity is gone.
    compositeDisposable.clear();
  }

  private void setUpTopBar() {
    back.setImageResource(R.drawable.ic_back);
    topBarIcon.setImageResource(R.drawable.ic_play);
    title.setText(getString(R.string.comment_title));
  }

  private void setUpPage() {
    // Any type other than "1" shows the song header and the input area. Item taps pick a reply
    // target only in mode "2".
    if (!TextUtils.equals(getCommentType(), MY_COMMENT_TYPE)) {
      commentSongContainer.setVisibility(View.VISIBLE);
      commentInputArea.setVisibility(View.VISIBLE);
    }
    commentList.setLayoutManager(new LinearLayoutManager(this));
    commentsAdapter = new AllCommentsAdapter(null);
    commentList.setAdapter(commentsAdapter);
    commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String userId = dataStore.getUserId();
        if(TextUtils.equals(getCommentType(), OTHER_COMMENT_TYPE)) {
          currentSelectCommentItem = (CommentInfoItem) adapter.getItem(position);
          // Tapping your own comment, or a position with no item, cancels any reply target and
          // restores the default hint instead of addressing yourself.
          if (currentSelectCommentItem == null || TextUtils.equals(userId, currentSelectCommentItem.getUserId())) {
            //can not comment myself if its my comment
            commentInputBox.setHint(getString(R.string.comment_hint));
            currentSelectCommentItem = null;
            return;
          }
          commentInputBox.setHint("@" + currentSelectCommentItem.getNickName() + ":");
        }
      }
    });
    commentsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        onLoadMore(pageId);
      }
    }, commentList);
  }

  /**
   * id is used only in "my comments" mode. The other mode reads pageId itself inside
   * fetchOtherComments.
   */
  private void onLoadMore(int id) {
    boolean isMyComment = TextUtils.equals(getCommentType(), MY_COMMENT_TYPE);
    if (isMyComment) {
      fetchMyComments(id);
    } else {
      fetchOtherComments(false);
    }
  }

  /**
   * The page size is 20. For example, if pageId is 857 and 7 items arrive, they are appended,
   * pageId becomes the last item's id and loadMoreEnd stops further requests. A full page of 20
   * calls loadMoreComplete, so scrolling asks for the next page.
   */
  private void loadMoreComments(List<CommentInfoItem> items) {
    int size = items == null ? 0 : items.size();
    // When pageId is -1 this is a first page, so the list is replaced instead of appended. The
    // cursor is updated only if items arrived.
    if (pageId == -1) {
      commentsAdapter.setNewData(items);
      if (size > 0) {
        pageId = Utils.getIntFromString(items.get(size - 1).getNewSongCommentHistoryId());
      }
    } else {
      if (size > 0) {
        pageId = Utils.getIntFromString(items.get(size - 1).getNewSongCommentHistoryId());
        commentsAdapter.addData(items);
      }
      if (size < 20) {
        commentsAdapter.loadMoreEnd();
      } else {
        commentsAdapter.loadMoreComplete();
      }
    }

  }

  @OnClick({R.id.simple_top_bar_left_container, R.id.simple_top_bar_right_container, R.id.send})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.simple_top_bar_left_container:
        finish();
        break;
      case R.id.simple_top_bar_right_container:
        Utils.viewPlayer(v.getContext());
        break;
      case R.id.send:
        sendComment(commentInputBox);
        break;
    }
  }

  /**
   * Returns true only when a request was actually sent. An empty box and a whitespace-only box get
   * different toasts and return false, which lets the editor action fall through.
   */
  private boolean sendComment(final TextView v) {
    if (v != null) {
      final String userId = dataStore.getUserId();
      final String newSongId = getNewSongId();
      String commentInfo = v.getText().toString();
      if (TextUtils.isEmpty(commentInfo)) {
        Utils.showToastWithString(context, R.string.comment_cannot_be_empty);
      } else if (TextUtils.isEmpty(commentInfo.trim())) {
        Utils.showToastWithString(context, R.string.comment_cannot_be_all_empty);
      } else {
        String targetUserId = "";
        String targetCommentInfo = "";
        String targetCommentId = "";
        // The reply fields stay empty strings unless a target is selected and it belongs to
        // someone else, so a plain comment sends "" for all three.
        if(currentSelectCommentItem != null && !TextUtils.equals(userId, currentSelectCommentItem.getUserId())) {
          targetUserId = currentSelectCommentItem.getUserId();
          targetCommentInfo = currentSelectCommentItem.getCommentContent();
          targetCommentId = currentSelectCommentItem.getNewSongCommentHistoryId();
        }
        compositeDisposable.add(serverAPI.sendCommentInfo(newSongId, userId, commentInfo, targetUserId,
            targetCommentInfo, targetCommentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<GeneralResponseModel>() {
              @Override
              public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                if (generalResponseModel.getResult() == 1) {
                  // After a successful post, the cursor is reset and the first page is refetched,
                  // so the new comment appears at the top. Clearing the text also runs the
                  // watcher, which disables the send button.
                  pageId = -1;
                  fetchOtherComments(true);
                  v.setText("");
                  Utils.showToastWithString(context, R.string.comment_success);
                  currentSelectCommentItem = null;
                  if(commentInputBox != null) {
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
        // The keyboard is hidden as soon as the request is queued, without waiting for the
        // server's reply.
        QMUIKeyboardHelper.hideKeyboard(v);
        return true;
      }
    }
    return false;
  }

  @OnEditorAction(value = R.id.comment_input_box)
  boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    // This sends on the IME search or done action, or on a hardware Enter key-down without Shift.
    // For any other key the event is not consumed.
    if (actionId == EditorInfo.IME_ACTION_SEARCH
        || actionId == EditorInfo.IME_ACTION_DONE
        || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN
        && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && !keyEvent.isShiftPressed())) {
      return sendComment(v);
    }
    return false;
  }

  /**
   * This receives touches that no child view consumed, such as taps on empty space. It cancels the
   * pending reply target and restores the default hint, and it always reports the touch as
   * handled.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Log.d("robin test !!", "event");
    if(currentSelectCommentItem != null) {
      currentSelectCommentItem = null;
      commentInputBox.setHint(getString(R.string.comment_hint));
    }
    return true;
  }

}
