// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
 * Binds the search input and the result list into HomePageSearchActivity, forwards the input's
 * editor actions to target.onEditorAction and sends search_close clicks to target.onClick.
 */
public class HomePageSearchActivity_ViewBinding implements Unbinder {
  private HomePageSearchActivity target;

  private View view2131296737;

  private View view2131296733;

  @UiThread
  public HomePageSearchActivity_ViewBinding(HomePageSearchActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageSearchActivity_ViewBinding(final HomePageSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_input_box, "field 'inputBox' and method 'onEditorAction'");
    target.inputBox = Utils.castView(view, R.id.search_input_box, "field 'inputBox'", EditText.class);
    // The stored View is cast to TextView, which EditText extends, to set the editor action
    // listener.
    view2131296737 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns the target's answer, which tells the TextView whether the action was consumed;
        // false lets the default handling run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.resultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'resultList'", RecyclerView.class);
    // search_close has no field; it is looked up only to attach a debounced click.
    view = Utils.findRequiredView(source, R.id.search_close, "method 'onClick'");
    view2131296733 = view;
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
    HomePageSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws.
    this.target = null;

    target.inputBox = null;
    target.resultList = null;

    ((TextView) view2131296737).setOnEditorActionListener(null);
    // The editor listener is removed through the same cast before the reference is dropped, since
    // the listener holds target.
    view2131296737 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
  }
}
