/*
 * Binds BindPhoneActivity's fields to views found by id under a root view and points three views'
 * clicks at the activity's onClick. unbind reverses this by nulling the fields and removing those
 * listeners, and it may run only once.
 */
package com.alrifen.lty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners.
   */
  private View view2131296326;

  private View view2131296330;

  private View view2131296854;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted text names the field in the
    // error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.bind_phone_num, "field 'phoneInput'", EditText.class);
    target.bindCode = Utils.findRequiredViewAsType(source, R.id.bind_code, "field 'bindCode'", EditText.class);
    // Found as a plain View first because the same view is both a field and a click target; it is
    // cast only for the field.
    view = Utils.findRequiredView(source, R.id.bind_count_down, "field 'bindCoundDown' and method 'onClick'");
    target.bindCoundDown = Utils.castView(view, R.id.bind_count_down, "field 'bindCoundDown'", TextView.class);
    view2131296326 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading = Utils.findRequiredView(source, R.id.loading_after_login, "field 'loading'");
    target.bindContainer = Utils.findRequiredView(source, R.id.bind_container, "field 'bindContainer'");
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.bind_nick_name, "field 'nickName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.bind_password, "field 'password'", EditText.class);
    target.passwordContainer = Utils.findRequiredView(source, R.id.bind_password_container, "field 'passwordContainer'");
    view = Utils.findRequiredView(source, R.id.bind_phone_btn, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.bind_phone_btn, "field 'button'", QMUIRoundButton.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because target is already null; clearing the fields keeps
   * the activity from holding its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.phoneInput = null;
    target.bindCode = null;
    target.bindCoundDown = null;
    target.loading = null;
    target.bindContainer = null;
    target.title = null;
    target.nickName = null;
    target.password = null;
    target.passwordContainer = null;
    target.button = null;

    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
