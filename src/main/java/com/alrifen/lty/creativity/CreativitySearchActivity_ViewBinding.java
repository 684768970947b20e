/*
 * Connects a CreativitySearchActivity to the views in its layout. The one-argument constructor
 * searches the window's decor view; the two-argument constructor looks up each required view,
 * casts it and assigns the activity's field. It sends the input box's editor actions to
 * onEditorAction and clicks on three views to onClick. The views that get listeners are kept, so
 * unbind can detach those listeners and clear the activity's fields.
 */
package com.alrifen.lty.creativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrifen.lty.R;

public class CreativitySearchActivity_ViewBinding implements Unbinder {
  private CreativitySearchActivity target;

  private View inputBoxView;
  private View closeView;
  private View leftContainerView;
  private View rightContainerView;

  @UiThread
  public CreativitySearchActivity_ViewBinding(CreativitySearchActivity target) {
    // Searches the whole window, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreativitySearchActivity_ViewBinding(final CreativitySearchActivity target, View source) {
    this.target = target;

    View view;
    target.resultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'resultList'", RecyclerView.class);
    // A missing view makes binding fail at once; the description string names the field and method
    // involved in the error message.
    view = Utils.findRequiredView(source, R.id.search_input_box, "field 'inputBox' and method 'onEditorAction'");
    target.inputBox = Utils.castView(view, R.id.search_input_box, "field 'inputBox'", EditText.class);
    inputBoxView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_right_icon, "field 'rightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_close, "method 'onClick'");
    closeView = view;
    // The debouncing listener passes on one click and ignores any further clicks that arrive right
    // after it, so a double tap cannot close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
    leftContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_top_bar_right_container, "method 'onClick'");
    rightContainerView = view;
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
    CreativitySearchActivity target = this.target;
    // Unbinding can happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null from here on, which is why its play-completion
    // handler checks rightIcon before using it.
    target.resultList = null;
    target.inputBox = null;
    target.back = null;
    target.title = null;
    target.rightIcon = null;

    ((TextView) inputBoxView).setOnEditorActionListener(null);
    inputBoxView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    leftContainerView.setOnClickListener(null);
    leftContainerView = null;
    rightContainerView.setOnClickListener(null);
    rightContainerView = null;
  }
}
