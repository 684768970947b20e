// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alrifen.lty.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills five LoginActivity fields from its layout and sends clicks from seven views to the single
 * target.onClick, which must branch on the view. The seven are the login and register buttons, the
 * three social logins, the password toggle and find_password. A view field is kept for each click
 * source so unbind can detach its listener.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296488;

  private View view2131296846;

  private View view2131296774;

  private View view2131296693;

  private View view2131296707;

  private View view2131296493;

  private View view2131296447;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the layout lacks the id or the
    // view has the wrong type.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.login_phone_num, "field 'phoneNum'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", EditText.class);
    target.loginError = Utils.findRequiredViewAsType(source, R.id.login_error, "field 'loginError'", TextView.class);
    // loading and loginContainer are plain Views with no type check.
    target.loading = Utils.findRequiredView(source, R.id.loading_after_login, "field 'loading'");
    target.loginContainer = Utils.findRequiredView(source, R.id.login_container, "field 'loginContainer'");
    // login_btn gets no field; its view is kept only in the field below, for unbind.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view2131296488 = view;
    // Debouncing drops a tap that arrives before the main thread has re-enabled clicks after the
    // previous one, so a double tap on login calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three social login views share the same handler as the login button.
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_login, "method 'onClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_show_hide_password, "method 'onClick'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // find_password is the last click source; adding another would need its own field and matching
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.find_password, "method 'onClick'");
    view2131296447 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.phoneNum = null;
    target.password = null;
    target.loginError = null;
    target.loading = null;
    target.loginContainer = null;

    // Each anonymous listener holds target, so all seven are removed before their views are
    // dropped, which keeps detached views from reaching the activity.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
