// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alrifen.lty.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ChangePasswordActivity's back icon, title and the old and new password fields, and
 * routes taps on the complete button and back container to onClick.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept, with the back container, so unbind can remove both listeners.
   */
  private View view2131296338;

  private View view2131296769;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Resolves views from the decor view, so it is only valid once the layout is attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    // Both password fields must exist as EditText views or binding fails with an exception naming
    // the field.
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPass'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPass'", EditText.class);
    // The complete button is wired before the back container; either tap reaches the same onClick
    // with the tapped view.
    view = Utils.findRequiredView(source, R.id.change_password_complete_btn, "method 'onClick'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ChangePasswordActivity target = this.target;
    // A repeated unbind throws, since target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.oldPass = null;
    target.newPass = null;

    // Listeners are removed in the order they were set, each view then released.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
