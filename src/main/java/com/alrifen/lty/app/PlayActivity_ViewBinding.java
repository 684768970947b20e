// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alrifen.lty.R;
import com.viewpagerindicator.CirclePageIndicator;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the play screen's pager, page indicator, seek bar, time labels and icons to the activity's
 * fields and sends four clicks to its onClick; unbind clears all of it and may run only once.
 */
public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  private View view2131296659;

  private View view2131296668;

  private View view2131296638;

  private View view2131296649;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    // Looks in the window's decor view, so the activity must have set its content view before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws when the id is missing or the view has another type, and the
    // message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.play_view_pager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.play_circle_indicator, "field 'circleIndicator'", CirclePageIndicator.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.play_seek_bar, "field 'seekBar'", SeekBar.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.play_song_end_time, "field 'endTime'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.play_song_start_time, "field 'startTime'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.btn_play_pause, "field 'playButton'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.play_song_collect, "field 'collect'", ImageView.class);
    // The loop icon is found once as a View because it serves both as the loopIcon field and as a
    // click target; the cast then checks its type.
    view = Utils.findRequiredView(source, R.id.play_song_loop, "field 'loopIcon' and method 'onClick'");
    target.loopIcon = Utils.castView(view, R.id.play_song_loop, "field 'loopIcon'", ImageView.class);
    // Kept so unbind can take the listener off again.
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_top_bar, "field 'topBar' and method 'onClick'");
    // topBar and container are stored as plain Views, so they need no cast.
    target.topBar = view;
    view2131296668 = view;
    // The debouncing listener drops a click that comes too soon after one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_back_container, "field 'container' and method 'onClick'");
    target.container = view;
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share button has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.play_share, "method 'onClick'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which must tell the views apart by the one
        // passed in.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circleIndicator = null;
    target.seekBar = null;
    target.endTime = null;
    target.startTime = null;
    target.playButton = null;
    target.collect = null;
    target.loopIcon = null;
    target.topBar = null;
    target.container = null;

    // Detaching the listeners keeps the views from holding, through them, a reference to the
    // unbound activity.
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
