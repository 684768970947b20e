// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.creativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alrifen.lty.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the top bar's icon and title into PlayerSelectionActivity and sends clicks from the top
 * bar's left container and from choose_voice to its single onClick method, which must tell them
 * apart by view.
 */
public class PlayerSelectionActivity_ViewBinding implements Unbinder {
  private PlayerSelectionActivity target;

  private View view2131296769;

  private View view2131296340;

  @UiThread
  public PlayerSelectionActivity_ViewBinding(PlayerSelectionActivity target) {
    // Looks up in the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerSelectionActivity_ViewBinding(final PlayerSelectionActivity target, View source) {
    this.target = target;

    View view;
    // back holds the icon, while the click listener goes on simple_top_bar_left_container, so that
    // container, not the icon field, catches the taps.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // choose_voice gets no field; it is looked up only to attach the listener, and it is kept in
    // the field above for unbind.
    view = Utils.findRequiredView(source, R.id.choose_voice, "method 'onClick'");
    view2131296340 = view;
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
    PlayerSelectionActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
