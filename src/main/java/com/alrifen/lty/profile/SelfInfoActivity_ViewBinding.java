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
 * Binds a SelfInfoActivity's profile views to nine fields and sends taps on eight views, from the
 * back container to the address row, to one onClick.
 */
public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  /**
   * Eight click views are held in these fields so unbind can remove each listener; the desc view
   * is also the desc field.
   */
  private View view2131296753;

  private View view2131296769;

  private View view2131296752;

  private View view2131296579;

  private View view2131296759;

  private View view2131296706;

  private View view2131296328;

  private View view2131296292;

  @UiThread
  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    // Uses the decor view as the search root, which needs the activity's layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    // Avatar must be an ImageView and the other info rows TextViews; a missing id or wrong class
    // throws naming the field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.self_info_avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.self_info_nickname, "field 'nickname'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.self_info_sex, "field 'sex'", TextView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.self_info_region, "field 'region'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.self_info_birthday, "field 'birthday'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.self_info_address, "field 'address'", TextView.class);
    // The description view is both a field and a click target, so it is found once untyped and its
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.self_info_desc, "field 'desc' and method 'onClick'");
    // castView then checks the same view is a TextView before storing it, throwing with the field
    // name if not.
    target.desc = Utils.castView(view, R.id.self_info_desc, "field 'desc'", TextView.class);
    // The same view is kept for the listener, so unbind can clear it even after desc is nulled.
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining seven taps come from container views that are not fields, each bound the same
    // way.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Changing the avatar is triggered from its own view, separate from the avatar image field.
    view = Utils.findRequiredView(source, R.id.self_info_change_avatar, "method 'onClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every row's listener passes the tapped view to onClick, the only clue to which row was
    // pressed.
    view = Utils.findRequiredView(source, R.id.nick_name_container, "method 'onClick'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_picker_container, "method 'onClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_container, "method 'onClick'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_container, "method 'onClick'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_container, "method 'onClick'");
    view2131296292 = view;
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
    SelfInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.avatar = null;
    target.nickname = null;
    target.sex = null;
    target.region = null;
    target.birthday = null;
    target.address = null;
    // desc is cleared with the other fields; its view still holds a listener until the block
    // below.
    target.desc = null;

    // All eight listeners are removed and their views released, so none keeps the activity
    // reachable through target.
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
