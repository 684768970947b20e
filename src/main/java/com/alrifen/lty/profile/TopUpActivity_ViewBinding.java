// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds what the binding constructor attached to a TopUpActivity so that unbind can detach it.
 */
public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  private View view2131296769;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Binds against the window's decor view, so every id below is looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.currentPoints = Utils.findRequiredViewAsType(source, R.id.top_up_current_points, "field 'currentPoints'", TextView.class);
    target.topUpList = Utils.findRequiredViewAsType(source, R.id.top_up_rules, "field 'topUpList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    // The click view is kept so that unbind can take its listener off again.
    view2131296769 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls onClick once.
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
    TopUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind reach the exception above instead of running
    // twice.
    this.target = null;

    target.back = null;
    target.title = null;
    target.currentPoints = null;
    target.topUpList = null;

    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
