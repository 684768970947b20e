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
 * Binds a ChangeDescActivity's top bar icon, title and description field, and sends clicks from
 * the back container and the submit view to one onClick.
 */
public class ChangeDescActivity_ViewBinding implements Unbinder {
  private ChangeDescActivity target;

  /**
   * Retained only so unbind can take the listener off this view.
   */
  private View view2131296769;

  private View view2131296394;

  @UiThread
  public ChangeDescActivity_ViewBinding(ChangeDescActivity target) {
    // Looks up views under the decor view, which holds the layout only once the activity's content
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDescActivity_ViewBinding(final ChangeDescActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    // Typed lookups cast to EditText and throw, naming the field, if the id is missing or the view
    // is another class.
    target.descEdit = Utils.findRequiredViewAsType(source, R.id.desc_edit, "field 'descEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296769 = view;
    // Debouncing keeps a burst of taps from reaching onClick more than once in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc_submit, "method 'onClick'");
    view2131296394 = view;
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
    ChangeDescActivity target = this.target;
    // After the first unbind target is null, so calling again throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.descEdit = null;

    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
