/*
 * Connects a MyProfileFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view under the source view and stores it in the fragment's
 * matching field. For the points, follow-count and fan-count views it also installs a click
 * listener that forwards to the fragment's onClick. unbind reverses this: it nulls every field it
 * set, removes those three listeners, and may be called only once.
 */
package com.alrifen.lty.profile;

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
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.alrifen.lty.R;
import com.viewpagerindicator.UnderlinePageIndicator;

public class MyProfileFragment_ViewBinding implements Unbinder {
  private MyProfileFragment target;

  /**
   * Kept so unbind can detach the click listener from the points view; the next two fields do the
   * same for the follow-count and fan-count views.
   */
  private View view2131296643;

  private View view2131296634;

  private View view2131296632;

  /**
   * Must run on the UI thread. If the layout lacks any of these ids, or holds a view of an
   * incompatible type, the lookup throws, and the quoted field description names the culprit in
   * that error.
   */
  @UiThread
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.my_profile_app_bar, "field 'appBarLayout'", QMUIAppBarLayout.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.my_profile_tab, "field 'tabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_profile_view_pager, "field 'viewPager'", ViewPager.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.my_profile_top_bar, "field 'topBar'", QMUITopBar.class);
    target.underlinePageIndicator = Utils.findRequiredViewAsType(source, R.id.my_profile_underline, "field 'underlinePageIndicator'", UnderlinePageIndicator.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.profile_owner_name, "field 'ownerName'", TextView.class);
    // Each clickable view is first fetched as a plain View so the same reference can receive the
    // listener, then cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.my_profile_points, "field 'points' and method 'onClick'");
    target.points = Utils.castView(view, R.id.my_profile_points, "field 'points'", TextView.class);
    view2131296643 = view;
    // The debouncing base class drops a rapid repeat click before it reaches doClick. The
    // fragment's single onClick receives the clicked view and is shared with the follow and fan
    // counts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.profile_avatar, "field 'avatar'", ImageView.class);
    target.avatarBorder = Utils.findRequiredViewAsType(source, R.id.my_profile_border, "field 'avatarBorder'", ImageView.class);
    target.bgContainer = Utils.findRequiredViewAsType(source, R.id.my_profile_bg_container, "field 'bgContainer'", FrameLayout.class);
    target.pSanBadge = Utils.findRequiredViewAsType(source, R.id.my_profile_p_san, "field 'pSanBadge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_profile_follow_num, "field 'followNum' and method 'onClick'");
    target.followNum = Utils.castView(view, R.id.my_profile_follow_num, "field 'followNum'", TextView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_fan_num, "field 'fanNum' and method 'onClick'");
    target.fanNum = Utils.castView(view, R.id.my_profile_fan_num, "field 'fanNum'", TextView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playNum = Utils.findRequiredViewAsType(source, R.id.my_profile_play_num, "field 'playNum'", TextView.class);
    target.avatarNeiceBorder = Utils.findRequiredViewAsType(source, R.id.my_profile_neice_border, "field 'avatarNeiceBorder'", ImageView.class);
    target.NeiceBadge = Utils.findRequiredViewAsType(source, R.id.my_profile_neice, "field 'NeiceBadge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing makes a second unbind hit
    // the null check and throw, instead of repeating the work.
    MyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tabSegment = null;
    target.viewPager = null;
    target.topBar = null;
    target.underlinePageIndicator = null;
    target.ownerName = null;
    target.points = null;
    target.avatar = null;
    target.avatarBorder = null;
    target.bgContainer = null;
    target.pSanBadge = null;
    target.followNum = null;
    target.fanNum = null;
    target.playNum = null;
    target.avatarNeiceBorder = null;
    target.NeiceBadge = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}
