// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alrifen.lty.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Holds MainActivity so unbind can clear its bottomTab field, the only view this binding fills.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up in the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks tab or it is not a PageNavigationView, and names bottomTab in the
    // message.
    target.bottomTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'bottomTab'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTab = null;
  }
}
