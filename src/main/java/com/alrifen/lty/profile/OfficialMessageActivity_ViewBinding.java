/*
 * Looks up the OfficialMessageActivity's message list, back icon and title in a root view and
 * stores them in the activity's fields. Clicks on the top bar's left container are routed to the
 * activity's onClick. unbind reverses both steps.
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

public class OfficialMessageActivity_ViewBinding implements Unbinder {
  private OfficialMessageActivity target;

  private View topBarLeftContainer;

  @UiThread
  public OfficialMessageActivity_ViewBinding(OfficialMessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialMessageActivity_ViewBinding(final OfficialMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.official_message_list, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    // The container is kept in a field only so unbind can detach its listener later.
    topBarLeftContainer = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to onClick.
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
    OfficialMessageActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.title = null;

    topBarLeftContainer.setOnClickListener(null);
    topBarLeftContainer = null;
  }
}
