/*
 * Binds PointsRuleActivity's back icon, title and web view from a root view and forwards clicks on
 * the top bar's left container to its onClick. unbind clears the fields and the listener.
 */
package com.alrifen.lty.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrifen.lty.R;

public class PointsRuleActivity_ViewBinding implements Unbinder {
  private PointsRuleActivity target;

  private View topBarLeftContainer;

  @UiThread
  public PointsRuleActivity_ViewBinding(PointsRuleActivity target) {
    // Searches the window's decor view, so the layout has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsRuleActivity_ViewBinding(final PointsRuleActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    // Each required lookup throws when the id is absent or the view is not of the requested class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.points_rules_web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    // The container is held so unbind can remove the click listener it receives below.
    topBarLeftContainer = view;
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
    PointsRuleActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.webView = null;

    // Removing the listener stops later clicks from reaching a target whose fields are now null.
    topBarLeftContainer.setOnClickListener(null);
    topBarLeftContainer = null;
  }
}
