/*
 * Binds TermActivity's back, title and webView fields to views under a root and sends clicks on
 * the top bar's left container to the activity's onClick; unbind undoes both and may be called
 * only once.
 */
package com.alrifen.lty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrifen.lty.R;

public class TermActivity_ViewBinding implements Unbinder {
    private TermActivity target;

    private View view2131296854;

    @UiThread
    public TermActivity_ViewBinding(TermActivity target) {
        // With no root given, the decor view of the activity's window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TermActivity_ViewBinding(final TermActivity target, View source) {
        this.target = target;

        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.term_web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
        // Kept so unbind can take the listener off again.
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TermActivity target = this.target;
        // Clearing target first turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.webView = null;

        // Removing the listener releases the anonymous class, which holds the activity.
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
    }
}
