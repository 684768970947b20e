/*
 * Binds CreativityActivity's views and click handling to its inflated layout, then undoes it. The
 * constructor looks up six views by id into the activity's fields. It also attaches debounced
 * click listeners to three containers, all routed to the single onClicked method. unbind clears
 * every field and listener and may be called only once.
 */
package com.alrifen.lty.creativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.alrifen.lty.R;

public class CreativityActivity_ViewBinding implements Unbinder {
  private CreativityActivity target;

  private View view2131296854;

  private View view2131296856;

  private View view2131296818;

  @UiThread
  public CreativityActivity_ViewBinding(CreativityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreativityActivity_ViewBinding(CreativityActivity target, View source) {
    this.target = target;

    View view;
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.creativity_tab_segment, "field 'tabSegment'", QMUITabSegment.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.creativity_top_bar, "field 'topBar'", RelativeLayout.class);
    target.topBarRightIcon = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_right_icon, "field 'topBarRightIcon'", ImageView.class);
    target.topBarLeftIcon = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'topBarLeftIcon'", ImageView.class);
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'topBarTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.creativity_view_pager, "field 'viewPager'", ViewPager.class);
    // The top-bar left container, the right container and the search area all call onClicked, so
    // that method must tell them apart by the view passed in. Each View is kept in a field only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClicked'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_top_bar_right_container, "method 'onClicked'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_area, "method 'onClicked'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreativityActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException instead of
    // nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.topBar = null;
    target.topBarRightIcon = null;
    target.topBarLeftIcon = null;
    target.topBarTitle = null;
    target.viewPager = null;

    // The anonymous listeners capture the activity, so removing them breaks the view-to-activity
    // reference chain before the view fields are dropped.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
