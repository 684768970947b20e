/*
 * Connects ActivitiesFragment's @BindView fields and click handler to views in an inflated layout,
 * and undoes this on unbind. Each id is looked up in the given view tree, and binding fails if a
 * required view is missing.
 */
package com.alrifen.lty.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrifen.lty.R;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  private View topBarIconView;

  @UiThread
  public ActivitiesFragment_ViewBinding(final ActivitiesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activities_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One view fills topBarIcon and also carries the click handler. It is kept in topBarIconView
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_right_icon, "field 'topBarIcon' and method 'onClicked'");
    target.topBarIcon = Utils.castView(view, R.id.simple_top_bar_right_icon, "field 'topBarIcon'", ImageView.class);
    topBarIconView = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBar = Utils.findRequiredView(source, R.id.activities_top_bar_container, "field 'topBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topBarIcon = null;
    target.topBarTitle = null;
    target.topBar = null;

    topBarIconView.setOnClickListener(null);
    topBarIconView = null;
  }
}
