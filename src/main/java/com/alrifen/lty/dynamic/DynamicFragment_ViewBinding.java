/*
 * Connects DynamicFragment to its inflated layout. The constructor looks up nine views by id and
 * stores them in the fragment's fields, then wires two clickable views to the fragment's single
 * onClick handler. unbind undoes this by nulling those fields and removing both listeners, so it
 * must run exactly once, after binding.
 */
package com.alrifen.lty.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrifen.lty.R;

public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    /**
     * These are kept so unbind can detach the click listeners, because the fragment itself holds
     * no reference to these two views.
     */
    private View followDetailsView;
    private View findFriendView;

    @UiThread
    public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout has no view with that id or the view
        // found there is of another type.
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_top_title,
                "field 'topBarTitle'", TextView.class);
        target.followedFriends = Utils.findRequiredViewAsType(source,
                R.id.dynamic_number_of_followed_friends,
                "field 'followedFriends'", TextView.class);
        target.topBar = Utils.findRequiredView(source, R.id.dynamic_top_bar_container,
                "field 'topBar'");
        target.follower1 = Utils.findRequiredViewAsType(source, R.id.dynamic_follow_img_1,
                "field 'follower1'", ImageView.class);
        target.follower2 = Utils.findRequiredViewAsType(source, R.id.dynamic_follow_img_2,
                "field 'follower2'", ImageView.class);
        target.follower3 = Utils.findRequiredViewAsType(source, R.id.dynamic_follow_img_3,
                "field 'follower3'", ImageView.class);
        target.follower4 = Utils.findRequiredViewAsType(source, R.id.dynamic_follow_img_4,
                "field 'follower4'", ImageView.class);
        target.follower5 = Utils.findRequiredViewAsType(source, R.id.dynamic_follow_img_5,
                "field 'follower5'", ImageView.class);
        target.dynamicList = Utils.findRequiredViewAsType(source, R.id.dynamic_list,
                "field 'dynamicList'", RecyclerView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.dynamic_follow_details, "method 'onClick'");
        followDetailsView = view;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it. Both
        // views call the same onClick, which has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.dynamic_find_friend, "method 'onClick'");
        findFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DynamicFragment target = this.target;
        // Because the first call clears target, a second call throws instead of nulling the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topBarTitle = null;
        target.followedFriends = null;
        target.topBar = null;
        target.follower1 = null;
        target.follower2 = null;
        target.follower3 = null;
        target.follower4 = null;
        target.follower5 = null;
        target.dynamicList = null;

        // Removing the listeners drops the fragment reference captured by the anonymous classes,
        // so these views no longer keep the fragment reachable.
        followDetailsView.setOnClickListener(null);
        followDetailsView = null;
        findFriendView.setOnClickListener(null);
        findFriendView = null;
    }
}
