/*
 * Looks up the views of a CommentActivity's layout by id, stores them in the activity's fields,
 * and routes the input box's editor action and four click sources to the activity's onEditorAction
 * and onClick. The constructor does every lookup and attaches every listener in one pass. unbind
 * reverses this: it clears the activity fields and detaches the listeners from the views this
 * object kept. Each binding can be unbound only once, and a second call throws
 * IllegalStateException.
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

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields. It is set to null on unbind, which is how a
   * second unbind is detected.
   */
  private CommentActivity target;

  /**
   * These views are held only so unbind can remove the listeners attached here. The two top-bar
   * containers have no field in the activity at all.
   */
  private View commentInputBoxView;

  private View sendBtnView;

  private View topBarLeftContainerView;

  private View topBarRightContainerView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the failing field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.topBarIcon = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_right_icon, "field 'topBarIcon'", ImageView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.all_comment_list, "field 'commentList'", RecyclerView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.latest_comment_num, "field 'commentNum'", TextView.class);
    target.commentSongContainer = Utils.findRequiredView(source, R.id.comment_song_container, "field 'commentSongContainer'");
    target.commentInputArea = Utils.findRequiredView(source, R.id.comment_input_area, "field 'commentInputArea'");
    // A single lookup serves both the field and the listener, and the description names both so an
    // error points at each use.
    View view = Utils.findRequiredView(source, R.id.comment_input_box, "field 'commentInputBox' and method 'onEditorAction'");
    target.commentInputBox = Utils.castView(view, R.id.comment_input_box, "field 'commentInputBox'", EditText.class);
    commentInputBoxView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.commentCover = Utils.findRequiredViewAsType(source, R.id.comment_cover, "field 'commentCover'", ImageView.class);
    target.commentSongName = Utils.findRequiredViewAsType(source, R.id.comment_song_name, "field 'commentSongName'", TextView.class);
    target.commentComposer = Utils.findRequiredViewAsType(source, R.id.comment_composer, "field 'commentComposer'", TextView.class);
    target.commentDesc = Utils.findRequiredViewAsType(source, R.id.comment_desc, "field 'commentDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.send, "field 'sendBtn'", QMUIRoundButton.class);
    sendBtnView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before doClick runs, so a double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, with no activity field, so the activity's onClick has to
    // tell these views apart by id.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    topBarLeftContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_top_bar_right_container, "method 'onClick'");
    topBarRightContainerView = view;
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
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that any later unbind call hits the guard above.
    this.target = null;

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

    ((TextView) commentInputBoxView).setOnEditorActionListener(null);
    commentInputBoxView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    topBarLeftContainerView.setOnClickListener(null);
    topBarLeftContainerView = null;
    topBarRightContainerView.setOnClickListener(null);
    topBarRightContainerView = null;
  }
}
