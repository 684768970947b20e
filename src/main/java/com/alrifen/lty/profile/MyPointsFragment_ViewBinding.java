// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alrifen.lty.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MyPointsFragment's title bar, back icon, background frame, points text and history list,
 * and routes taps on three views to onClick.
 */
public class MyPointsFragment_ViewBinding implements Unbinder {
  private MyPointsFragment target;

  /**
   * Three clickable views are kept so unbind can detach each listener.
   */
  private View view2131296769;

  private View view2131296827;

  private View view2131296676;

  /**
   * The only constructor: a fragment has no window, so the caller supplies the root view to
   * search.
   */
  @UiThread
  public MyPointsFragment_ViewBinding(final MyPointsFragment target, View source) {
    this.target = target;

    View view;
    // Untyped lookup, so titleBarContainer receives a plain View; it still throws if the id is
    // absent.
    target.titleBarContainer = Utils.findRequiredView(source, R.id.my_points_title_bar, "field 'titleBarContainer'");
    target.back = Utils.findRequiredViewAsType(source, R.id.points_back, "field 'back'", ImageView.class);
    target.bgContainer = Utils.findRequiredViewAsType(source, R.id.points_bg_container, "field 'bgContainer'", FrameLayout.class);
    target.myPoints = Utils.findRequiredViewAsType(source, R.id.my_points_num, "field 'myPoints'", TextView.class);
    // The history list must be a RecyclerView under this id or binding fails naming historyList.
    target.historyList = Utils.findRequiredViewAsType(source, R.id.top_up_hisoty_list, "field 'historyList'", RecyclerView.class);
    // The back tap is taken from simple_top_bar_left_container, not from points_back, which is
    // bound only as a field.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Top-up and rules views share onClick with the back container; the tapped view is passed to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.top_up_container, "method 'onClick'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.points_rules, "method 'onClick'");
    view2131296676 = view;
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
    MyPointsFragment target = this.target;
    // target is nulled just after, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarContainer = null;
    target.back = null;
    target.bgContainer = null;
    target.myPoints = null;
    target.historyList = null;

    // Each of the three listeners is removed and its view released, so none keeps the fragment
    // reachable.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
