// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.profile;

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
 * Binds a SettingsActivity's top bar icon and title, and routes taps on eight views, from about
 * through exit, to one onClick.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each clickable view is held only so unbind can take its listener off; none of them is a field
   * of the activity.
   */
  private View view2131296769;

  private View view2131296262;

  private View view2131296748;

  private View view2131296363;

  private View view2131296438;

  private View view2131296337;

  private View view2131296670;

  private View view2131296434;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Resolves views from the window's decor view, valid only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Only the back icon and title are fields; both lookups throw, naming the field, when the id
    // is missing or the class differs.
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    // Back is tapped via its container, not via the icon bound as a field.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row's listener forwards the tapped view, which is all onClick has to tell the rows
    // apart.
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    view2131296262 = view;
    // Debouncing filters rapid repeat taps, so a double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_info, "method 'onClick'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onClick'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pocket_girl, "method 'onClick'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit view is wired last but shares the same onClick as every other row.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    view2131296434 = view;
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
    SettingsActivity target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fields set in the constructor are cleared; the click views live here, not in
    // the activity.
    target.back = null;
    target.title = null;

    // Listeners are removed in binding order and each view reference dropped, so no listener keeps
    // the activity reachable.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
  }
}
