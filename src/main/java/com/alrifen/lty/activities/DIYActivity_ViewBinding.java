/*
 * Connects a DIYActivity to its layout: the constructor looks up each required view by id, stores
 * it in the activity's fields, and makes taps on the two top-bar containers call the activity's
 * onClick. The container views are kept in this object so unbind can later remove their listeners.
 * unbind then nulls every field it set, so the activity no longer holds those views, and a second
 * unbind call fails. Binding must happen after the activity's content view exists, because a
 * lookup throws when a required id is absent.
 */
package com.alrifen.lty.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrifen.lty.R;
import com.xiaochen.progressroundbutton.AnimButtonLayout;

import me.taldevex.lib.progressimageview.ProgressImageView;

public class DIYActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; that null is what makes a repeated unbind throw.
   */
  private DIYActivity target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View leftContainerView;

  private View rightContainerView;

  @UiThread
  public DIYActivity_ViewBinding(DIYActivity target) {
    // Searches the whole window from its decor view, which covers every view the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DIYActivity_ViewBinding(final DIYActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // or the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_right_icon, "field 'playButton'", ImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.creativity_search_cover, "field 'cover'", ProgressImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.creativity_play_btn, "field 'playBtn'", ImageView.class);
    target.hotNum = Utils.findRequiredViewAsType(source, R.id.creativity_hot_num, "field 'hotNum'", TextView.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.creativity_search_title, "field 'songName'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.creativity_search_author, "field 'author'", TextView.class);
    target.animButtonLayout = Utils.findRequiredViewAsType(source, R.id.creativity_progress_download_btn, "field 'animButtonLayout'", AnimButtonLayout.class);
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    leftContainerView = view;
    // Both containers route to the same onClick, so the activity has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_top_bar_right_container, "method 'onClick'");
    rightContainerView = view;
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
    DIYActivity target = this.target;
    // Clearing target first means a second call stops here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.playButton = null;
    target.cover = null;
    target.playBtn = null;
    target.hotNum = null;
    target.songName = null;
    target.author = null;
    target.animButtonLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    leftContainerView.setOnClickListener(null);
    leftContainerView = null;
    rightContainerView.setOnClickListener(null);
    rightContainerView = null;
  }
}
