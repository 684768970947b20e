// Generated code from Butter Knife. Do not modify!
package com.alrifen.lty.creativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alrifen.lty.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills five of LyricEditorActivity's fields from its layout and routes clicks from three views to
 * target.onClick; unbind undoes both.
 */
public class LyricEditorActivity_ViewBinding implements Unbinder {
  private LyricEditorActivity target;

  /**
   * Holds the play button only so unbind can remove the listener set on it; the two fields below
   * do the same for the fill-more-info view and the top bar's left container.
   */
  private View view2131296505;

  private View view2131296502;

  private View view2131296511;

  @UiThread
  public LyricEditorActivity_ViewBinding(LyricEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LyricEditorActivity_ViewBinding(final LyricEditorActivity target, View source) {
    this.target = target;

    View view;
    target.lyricsList = Utils.findRequiredViewAsType(source, R.id.lyric_editor_list, "field 'lyricsList'", RecyclerView.class);
    // One lookup serves both the playBtn field and its click handler, so the description names
    // both for the error message if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.lyric_editor_play_btn, "field 'playBtn' and method 'onClick'");
    target.playBtn = Utils.castView(view, R.id.lyric_editor_play_btn, "field 'playBtn'", ImageView.class);
    view2131296505 = view;
    // The debouncing listener acts only while Butter Knife's shared enabled flag is set; it clears
    // the flag and posts its reset to the main thread, so a second tap on any debounced view
    // before then is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no type check is made.
    target.playContainer = Utils.findRequiredView(source, R.id.lyric_editor_play_container, "field 'playContainer'");
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.editor_play_seek_bar, "field 'seekBar'", SeekBar.class);
    target.startEnd = Utils.findRequiredViewAsType(source, R.id.editor_song_start_end, "field 'startEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyric_editor_fill_more_info, "method 'onClick'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyric_editor_top_bar_left_container, "method 'onClick'");
    view2131296511 = view;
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
    LyricEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyricsList = null;
    target.playBtn = null;
    target.playContainer = null;
    target.seekBar = null;
    target.startEnd = null;

    // Each listener is cleared before its field is dropped because every anonymous listener holds
    // target, and the views could otherwise keep the activity reachable.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
