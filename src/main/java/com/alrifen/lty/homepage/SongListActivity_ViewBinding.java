/*
 * Looks up SongListActivity's views and click targets and attaches them to the activity. The
 * constructor fills six view fields and hooks both top-bar containers to the activity's single
 * onClick method. unbind clears those fields and removes the two listeners, and it may be called
 * only once per binding.
 */
package com.alrifen.lty.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.alrifen.lty.R;
import com.viewpagerindicator.UnderlinePageIndicator;

public class SongListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  private SongListActivity target;

  private View view2131296854;

  private View view2131296856;

  @UiThread
  public SongListActivity_ViewBinding(SongListActivity target) {
    // With no source view given, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SongListActivity_ViewBinding(final SongListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. A layout
    // change that drops one of these ids therefore breaks construction.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_right_icon, "field 'playButton'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.song_list_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.song_list_tab, "field 'tabSegment'", QMUITabSegment.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.song_list_underline, "field 'indicator'", UnderlinePageIndicator.class);
    // The container views are kept in fields only so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296854 = view;
    // DebouncingOnClickListener drops rapid repeated clicks. Both containers call the same
    // onClick, so the activity must tell them apart by the view it receives.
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
    SongListActivity target = this.target;
    // A second unbind throws instead of silently running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.playButton = null;
    target.viewPager = null;
    target.tabSegment = null;
    target.indicator = null;

    // Detaching the listeners drops their references to the activity, which the anonymous classes
    // captured as target.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
