/*
 * Binds the views of a profile screen layout into fields of ProfileActivity and routes clicks on
 * the followers and fans labels to its onClick. The constructor looks up each view by id, casts it
 * and assigns it to the activity. It also keeps the two clickable views so unbind can later detach
 * their listeners. unbind then clears every field so the activity no longer holds the view tree.
 */
package com.alrifen.lty.model.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.alrifen.lty.R;
import com.viewpagerindicator.UnderlinePageIndicator;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View followersView;
  private View fansView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * window content.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The window's decor view becomes the root for all lookups in the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the activity's content view is set, or the required lookups fail.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has another type, so a layout change fails here at once.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.other_profile_app_bar, "field 'appBarLayout'", QMUIAppBarLayout.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.other_profile_tab, "field 'tabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.other_profile_view_pager, "field 'viewPager'", ViewPager.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.other_profile_top_bar, "field 'topBar'", QMUITopBar.class);
    target.underlinePageIndicator = Utils.findRequiredViewAsType(source, R.id.other_profile_underline, "field 'underlinePageIndicator'", UnderlinePageIndicator.class);
    target.collapsingTopBarLayout = Utils.findRequiredViewAsType(source, R.id.other_profile_collapsing_topbar_layout, "field 'collapsingTopBarLayout'", QMUICollapsingTopBarLayout.class);
    target.bgContainer = Utils.findRequiredViewAsType(source, R.id.other_profile_bg_container, "field 'bgContainer'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.profile_owner_name, "field 'name'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.other_profile_avatar, "field 'avatar'", ImageView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.other_profile_points, "field 'points'", TextView.class);
    // A single lookup serves both the field assignment and the click listener; the description
    // string names both so an error message points at each use.
    View view = Utils.findRequiredView(source, R.id.other_profile_followers, "field 'followers' and method 'onClick'");
    target.followers = Utils.castView(view, R.id.other_profile_followers, "field 'followers'", TextView.class);
    followersView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The local view variable is reused; followersView already holds the first view, so
    // overwriting it here loses nothing.
    view = Utils.findRequiredView(source, R.id.other_profile_fans, "field 'fans' and method 'onClick'");
    target.fans = Utils.castView(view, R.id.other_profile_fans, "field 'fans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.playNum = Utils.findRequiredViewAsType(source, R.id.other_profile_play_num, "field 'playNum'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.other_profile_p_san_badge, "field 'badge'", ImageView.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.other_profile_yellow_border, "field 'border'", ImageView.class);
    target.neice_border = Utils.findRequiredViewAsType(source, R.id.other_profile_neice_border, "field 'neice_border'", ImageView.class);
    target.neice_header = Utils.findRequiredViewAsType(source, R.id.other_profile_neice, "field 'neice_header'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super so these fields and listeners are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call finds target null and throws, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer references the activity.
    this.target = null;

    target.appBarLayout = null;
    target.tabSegment = null;
    target.viewPager = null;
    target.topBar = null;
    target.underlinePageIndicator = null;
    target.collapsingTopBarLayout = null;
    target.bgContainer = null;
    target.name = null;
    target.avatar = null;
    target.points = null;
    target.followers = null;
    target.fans = null;
    target.playNum = null;
    target.badge = null;
    target.border = null;
    target.neice_border = null;
    target.neice_header = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    followersView.setOnClickListener(null);
    followersView = null;
    fansView.setOnClickListener(null);
    fansView = null;
  }
}
