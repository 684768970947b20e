// Generated code from Butter Knife. Do not modify!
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
import com.alrifen.lty.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills six FindPasswordActivity fields from its layout and sends clicks on the code countdown,
 * the next button and the top bar's left container to target.onClick, which must tell them apart
 * by view.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View view2131296710;

  private View view2131296445;

  private View view2131296769;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Looks up in the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.find_pass_phone_num, "field 'phoneNum'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.find_pass_code, "field 'code'", EditText.class);
    // register_count_down serves as the registerCode field and as a click source; one lookup feeds
    // both, and castView rejects a view that is not a TextView.
    view = Utils.findRequiredView(source, R.id.register_count_down, "field 'registerCode' and method 'onClick'");
    target.registerCode = Utils.castView(view, R.id.register_count_down, "field 'registerCode'", TextView.class);
    view2131296710 = view;
    // Debounced: a tap that arrives before the main thread re-enables clicks after the previous
    // one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_pass_next_btn, "field 'nextBtn' and method 'onClick'");
    // nextBtn is cast to QMUIRoundButton, so the layout must use that class for
    // find_pass_next_btn.
    target.nextBtn = Utils.castView(view, R.id.find_pass_next_btn, "field 'nextBtn'", QMUIRoundButton.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    // The click goes on the left container, not on the back icon field bound above.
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
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of acting twice.
    this.target = null;

    target.phoneNum = null;
    target.code = null;
    target.registerCode = null;
    target.nextBtn = null;
    target.back = null;
    target.title = null;

    // The listeners hold target, so they are removed before their views are forgotten, and the
    // views can then no longer reach the activity.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
