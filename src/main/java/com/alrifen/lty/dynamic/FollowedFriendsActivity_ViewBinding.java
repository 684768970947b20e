/*
 * Connects a FollowedFriendsActivity to its views: the constructor finds the two top bar views
 * under a source view, stores them in the activity's fields and routes clicks on the icon to the
 * activity's onClick, and unbind undoes all of this. The target and the icon view are kept in
 * fields so that unbind can clear them, and unbind may run only once per binding.
 */
package com.alrifen.lty.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrifen.lty.R;

public class FollowedFriendsActivity_ViewBinding implements Unbinder {
  private FollowedFriendsActivity target;

  private View topLeftIconView;

  @UiThread
  public FollowedFriendsActivity_ViewBinding(FollowedFriendsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowedFriendsActivity_ViewBinding(final FollowedFriendsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_icon, "field 'topLeftIcon' and method 'onClick'");
    target.topLeftIcon = Utils.castView(view, R.id.simple_top_bar_left_icon, "field 'topLeftIcon'", ImageView.class);
    topLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'topBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedFriendsActivity target = this.target;
    // Clearing target right after this check makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftIcon = null;
    target.topBarTitle = null;

    topLeftIconView.setOnClickListener(null);
    topLeftIconView = null;
  }
}
