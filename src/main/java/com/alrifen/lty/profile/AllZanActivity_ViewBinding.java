/*
 * Connects an AllZanActivity to its layout. The constructor looks up three required views by id
 * and stores them in the activity's fields. It also registers a debounced click listener on the
 * top bar's left container, which forwards clicks to the activity's onClick. unbind reverses all
 * of this by clearing the fields and the listener, and it can succeed only once for each binding
 * object.
 */
package com.alrifen.lty.profile;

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

public class AllZanActivity_ViewBinding implements Unbinder {
  private AllZanActivity target;

  private View view7f090256;

  @UiThread
  public AllZanActivity_ViewBinding(AllZanActivity target) {
    // With no explicit root view, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllZanActivity_ViewBinding(final AllZanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.topLeftIcon = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'topLeftIcon'", ImageView.class);
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'topBarTitle'", TextView.class);
    target.allZanList = Utils.findRequiredViewAsType(source, R.id.all_zan_list, "field 'allZanList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view7f090256 = view;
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
    AllZanActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftIcon = null;
    target.topBarTitle = null;
    target.allZanList = null;

    // The saved container view is the only handle for removing the listener, and that listener
    // holds a reference to the activity.
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
  }
}
