// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alrifen.lty.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

/**
 * Fills four of HomeFragment's fields from a given root view and sends clicks from my_play,
 * my_profile and search_area to target.onClicked, which must tell them apart by view.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131296555;

  private View view2131296559;

  private View view2131296729;

  /**
   * There is no activity constructor, so the caller must pass the fragment's own inflated root as
   * source.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // my_play is both the playBtn field and a click source, and it is kept as a plain View with no
    // cast.
    view = Utils.findRequiredView(source, R.id.my_play, "field 'playBtn' and method 'onClicked'");
    target.playBtn = view;
    view2131296555 = view;
    // Debouncing drops a click that arrives before the main thread has re-enabled clicks after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", ViewGroup.class);
    target.homePageList = Utils.findRequiredViewAsType(source, R.id.home_page_list, "field 'homePageList'", RecyclerView.class);
    // Throws if the layout lacks messages or it is not a RoundMessageView.
    target.roundMessageView = Utils.findRequiredViewAsType(source, R.id.messages, "field 'roundMessageView'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.my_profile, "method 'onClicked'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_area, "method 'onClicked'");
    view2131296729 = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBtn = null;
    target.topBar = null;
    target.homePageList = null;
    target.roundMessageView = null;

    // Each listener captures target, so it is removed before the field is nulled, and the
    // fragment's views then drop their hold on it.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
