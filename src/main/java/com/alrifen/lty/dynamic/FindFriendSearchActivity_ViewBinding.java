/*
 * Connects FindFriendSearchActivity's annotated fields and handlers to views in its layout. The
 * constructor looks up each id under source and fails if a view is missing or of the wrong type.
 * It assigns the fields and installs listeners that forward the editor action and back-container
 * clicks to the activity. It keeps the two views that carry listeners so unbind can detach them
 * and null the activity's fields. unbind works once and throws on a second call.
 */
package com.alrifen.lty.dynamic;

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

public class FindFriendSearchActivity_ViewBinding implements Unbinder {
    private FindFriendSearchActivity target;

    private View inputBoxView;
    private View topBarLeftContainerView;
    @UiThread
    public FindFriendSearchActivity_ViewBinding(FindFriendSearchActivity target) {
        // The one-argument form searches the whole window, so it only finds the views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindFriendSearchActivity_ViewBinding(final FindFriendSearchActivity target, View source) {
        this.target = target;

        View view;
        target.topBarBack = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'topBarBack'", ImageView.class);
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'topBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dynamic_search_input, "field 'inputBox' and method 'onEditorAction'");
        target.inputBox = Utils.castView(view, R.id.dynamic_search_input, "field 'inputBox'", EditText.class);
        inputBoxView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditorAction(p0, p1, p2);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_friend_recommend_list, "field 'recyclerView'", RecyclerView.class);
        target.searchListView = Utils.findRequiredViewAsType(source, R.id.dynamic_friend_search_list, "field 'searchListView'", RecyclerView.class);
        target.recommendTitle = Utils.findRequiredView(source, R.id.recommend_title, "field 'recommendTitle'");
        view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
        topBarLeftContainerView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on back reaches onClick once.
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
        FindFriendSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the exception above.
        this.target = null;


        target.topBarBack = null;
        target.topBarTitle = null;
        target.inputBox = null;
        target.recyclerView = null;
        target.searchListView = null;
        target.recommendTitle = null;

        ((TextView) inputBoxView).setOnEditorActionListener(null);
        inputBoxView = null;

        // Removing the listener means this view no longer holds an object that refers to the
        // activity.
        topBarLeftContainerView.setOnClickListener(null);
        topBarLeftContainerView = null;

    }
}
