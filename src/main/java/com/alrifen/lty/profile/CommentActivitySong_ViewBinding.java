/*
 * Binds CommentActivitySong's view fields to views found under a root view and routes their events
 * back to the activity; unbind undoes both. The input box's editor action goes to
 * target.onEditorAction. The send button and both top-bar containers share target.onClick, which
 * must tell them apart by view id. Each view that gets a listener is also kept in one of this
 * class's view fields so that unbind can detach the listener.
 */
package com.alrifen.lty.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.R;

public class CommentActivitySong_ViewBinding implements Unbinder {
  private CommentActivitySong target;

  private View view2131296398;

  private View view2131296845;

  private View view2131296854;

  private View view2131296856;

  @UiThread
  public CommentActivitySong_ViewBinding(CommentActivitySong target) {
    // Uses the window's decor view as root, so every lookup searches the whole window and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivitySong_ViewBinding(final CommentActivitySong target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception quoting the given field text if the id is missing or
    // the view has another type, so a layout that drops one of these ids breaks binding.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.topBarIcon = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_right_icon, "field 'topBarIcon'", ImageView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.all_comment_list, "field 'commentList'", RecyclerView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.latest_comment_num, "field 'commentNum'", TextView.class);
    // commentSongContainer and commentInputArea are kept as plain View, so a view of any type with
    // those ids binds.
    target.commentSongContainer = Utils.findRequiredView(source, R.id.comment_song_container, "field 'commentSongContainer'");
    target.commentInputArea = Utils.findRequiredView(source, R.id.comment_input_area, "field 'commentInputArea'");
    view = Utils.findRequiredView(source, R.id.comment_input_box, "field 'commentInputBox' and method 'onEditorAction'");
    target.commentInputBox = Utils.castView(view, R.id.comment_input_box, "field 'commentInputBox'", EditText.class);
    view2131296398 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns what the activity returns, so its boolean decides whether the editor action
        // counts as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.commentCover = Utils.findRequiredViewAsType(source, R.id.comment_cover, "field 'commentCover'", ImageView.class);
    target.commentSongName = Utils.findRequiredViewAsType(source, R.id.comment_song_name, "field 'commentSongName'", TextView.class);
    target.commentComposer = Utils.findRequiredViewAsType(source, R.id.comment_composer, "field 'commentComposer'", TextView.class);
    target.commentDesc = Utils.findRequiredViewAsType(source, R.id.comment_desc, "field 'commentDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.send, "field 'sendBtn'", QMUIRoundButton.class);
    view2131296845 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so a fast double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_top_bar_right_container, "method 'onClick'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivitySong target = this.target;
    // A second unbind finds target null and throws, because the field is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding on to the views after unbinding.
    target.back = null;
    target.title = null;
    target.topBarIcon = null;
    target.commentList = null;
    target.commentNum = null;
    target.commentSongContainer = null;
    target.commentInputArea = null;
    target.commentInputBox = null;
    target.commentCover = null;
    target.commentSongName = null;
    target.commentComposer = null;
    target.commentDesc = null;
    target.sendBtn = null;

    ((TextView) view2131296398).setOnEditorActionListener(null);
    view2131296398 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
