/*
 * ButterKnife binding for LyricistListActivity. The constructor looks up four required views under
 * a root view, stores them into the activity's fields and routes clicks on the top-bar container
 * to the activity's onClick. unbind reverses all of this and can run only once per binding.
 */
package com.alrifen.lty.homepage;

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

public class LyricistListActivity_ViewBinding implements Unbinder {
  private LyricistListActivity target;

  private View simpleTopBarLeftContainer;

  @UiThread
  public LyricistListActivity_ViewBinding(LyricistListActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LyricistListActivity_ViewBinding(final LyricistListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lyrics_list, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    simpleTopBarLeftContainer = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so onClick runs once per burst.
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
    LyricistListActivity target = this.target;
    // A second unbind throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listTitle = null;
    target.recyclerView = null;

    // The container is kept in a field only so its listener can be removed here.
    simpleTopBarLeftContainer.setOnClickListener(null);
    simpleTopBarLeftContainer = null;
  }
}
