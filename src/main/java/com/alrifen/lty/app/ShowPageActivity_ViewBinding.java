/*
 * Binds ShowPageActivity's viewPager to the view with id show_pages, searched under the activity's
 * decor view or a given root, and nulls it again on unbind. The target is held until unbind clears
 * it, so a second unbind throws IllegalStateException.
 */
package com.alrifen.lty.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrifen.lty.R;

public class ShowPageActivity_ViewBinding implements Unbinder {
  private ShowPageActivity target;

  @UiThread
  public ShowPageActivity_ViewBinding(ShowPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPageActivity_ViewBinding(ShowPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the view is absent or
    // is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.show_pages, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
