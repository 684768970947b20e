// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the details screen's views to the activity's fields and routes three clicks to its
 * onClick; unbind undoes both and may run only once.
 */
public class CiMUDetailsActivity_ViewBinding implements Unbinder {
  private CiMUDetailsActivity target;

  private View view2131296772;

  private View view2131296344;

  private View view2131296769;

  @UiThread
  public CiMUDetailsActivity_ViewBinding(CiMUDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CiMUDetailsActivity_ViewBinding(final CiMUDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the view tree or the view is not of the
    // named type; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ci_mu_details_container, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    // The right icon is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_right_icon, "field 'topBarIcon' and method 'onClick'");
    target.topBarIcon = Utils.castView(view, R.id.simple_top_bar_right_icon, "field 'topBarIcon'", ImageView.class);
    view2131296772 = view;
    // The debouncing listener drops a click that follows too closely on one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick, which has to tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ci_mu_detail_diy, "field 'ciMuDiyButton' and method 'onClick'");
    target.ciMuDiyButton = view;
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left container has no field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296769 = view;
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
    CiMUDetailsActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.back = null;
    target.topBarIcon = null;
    target.ciMuDiyButton = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity, after unbinding.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
