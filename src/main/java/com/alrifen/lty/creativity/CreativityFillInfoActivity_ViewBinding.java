/*
 * Wires CreativityFillInfoActivity's form views to its fields and its clicks to one onClick
 * handler. The constructor finds twelve views by id. Two of them, the custom cover and its remove
 * button, are both stored as fields and made clickable. It also adds debounced listeners to the
 * top-bar back container and the upload button. unbind nulls all twelve fields, detaches the four
 * listeners and refuses a second call.
 */
package com.alrifen.lty.creativity;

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

public class CreativityFillInfoActivity_ViewBinding implements Unbinder {
  private CreativityFillInfoActivity target;

  private View view2131296566;

  private View view2131296555;

  private View view2131296854;

  private View view2131296574;

  @UiThread
  public CreativityFillInfoActivity_ViewBinding(CreativityFillInfoActivity target) {
    // Searches from the window's decor view, which holds the layout only after setContentView;
    // before that, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreativityFillInfoActivity_ViewBinding(CreativityFillInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.sample1 = Utils.findRequiredViewAsType(source, R.id.lyric_sample_1, "field 'sample1'", TextView.class);
    target.sample2 = Utils.findRequiredViewAsType(source, R.id.lyric_sample_2, "field 'sample2'", TextView.class);
    target.sample3 = Utils.findRequiredViewAsType(source, R.id.lyric_sample_3, "field 'sample3'", TextView.class);
    target.sample4 = Utils.findRequiredViewAsType(source, R.id.lyric_sample_4, "field 'sample4'", TextView.class);
    target.origCover = Utils.findRequiredViewAsType(source, R.id.lyric_editor_song_orig_cover, "field 'origCover'", ImageView.class);
    // The view is looked up once as a plain View, then cast to ImageView for the field, so the
    // same object serves both the field and the listener. A view of another type under this id
    // fails at the cast, and the quoted description appears in the error.
    view = Utils.findRequiredView(source, R.id.lyric_editor_song_custom_cover, "field 'customCover' and method 'onClick'");
    target.customCover = Utils.castView(view, R.id.lyric_editor_song_custom_cover, "field 'customCover'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyric_custom_cover_remove, "field 'customCoverRemove' and method 'onClick'");
    target.customCoverRemove = Utils.castView(view, R.id.lyric_custom_cover_remove, "field 'customCoverRemove'", ImageView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.lyric_edit_desc, "field 'editDesc'", EditText.class);
    target.descCounter = Utils.findRequiredViewAsType(source, R.id.lyric_edit_desc_counter, "field 'descCounter'", TextView.class);
    target.lyricLty = Utils.findRequiredViewAsType(source, R.id.lyric_lty, "field 'lyricLty'", ImageView.class);
    // The back icon is bound as a field, but the listener sits on its enclosing container rather
    // than on the icon itself.
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four listeners call onClick, which has to branch on the clicked view's id to know
    // whether the click came from the cover, remove, back or upload view.
    view = Utils.findRequiredView(source, R.id.lyric_editor_upload, "method 'onClick'");
    view2131296574 = view;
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
    CreativityFillInfoActivity target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.sample1 = null;
    target.sample2 = null;
    target.sample3 = null;
    target.sample4 = null;
    target.origCover = null;
    target.customCover = null;
    target.customCoverRemove = null;
    target.editDesc = null;
    target.descCounter = null;
    target.lyricLty = null;

    // Each listener holds the activity through its captured target, so the listener is removed
    // before its View reference is dropped.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
