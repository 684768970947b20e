/*
 * Wires a RegisterActivity to the views of its layout and later releases them. The constructor
 * looks up each required view under the given root, stores it in the activity's fields, and
 * attaches debounced click listeners to four views that all forward to the activity's one onClick
 * method. Those four views are also kept in this object's own fields so that unbind can detach the
 * listeners. unbind may run only once per binding: it clears the target first, so a second call
 * throws, then nulls the activity's fields and removes the listeners.
 */
package com.alrifen.lty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View view2131296802;
    private View view2131296854;
    private View view2131296798;


    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so each id may sit anywhere in the activity's
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text only names the member in that error.
        target.back = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_left_icon, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.simple_top_bar_title, "field 'title'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'code'", EditText.class);
        target.phone_code_line = Utils.findRequiredViewAsType(source, R.id.phone_code_line, "field 'phone_code_line'", RelativeLayout.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.register_phone_num, "field 'phoneNum'", EditText.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.register_nick_name, "field 'nickName'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'password'", EditText.class);
        target.verifyPassword = Utils.findRequiredViewAsType(source, R.id.register_reinput_password, "field 'verifyPassword'", EditText.class);
        // Lookup and cast are split here because the same view is needed both as the registerCode
        // field and as the holder of a click listener.
        view = Utils.findRequiredView(source, R.id.register_get_code, "field 'registerCode' and method 'onClick'");
        target.registerCode = Utils.castView(view, R.id.register_get_code, "field 'registerCode'", TextView.class);
        view2131296802 = view;
        // Every listener, whatever its view, calls target.onClick, so that method must tell the
        // views apart, for example by id; the debouncing base class drops a click that arrives
        // before the previous click has been reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.term = Utils.findRequiredViewAsType(source, R.id.term, "field 'term'", TextView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading_after_login, "field 'loading'");
        target.registerContainer = Utils.findRequiredView(source, R.id.register_container, "field 'registerContainer'");
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", QMUIRoundButton.class);
        view2131296798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and the password toggle below get a listener only; no activity field holds
        // them.
        view = Utils.findRequiredView(source, R.id.simple_top_bar_left_container, "method 'onClick'");
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_show_hide_password, "method 'onClick'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    private View view2131296807;

    @CallSuper
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Reading and nulling target before anything else makes a second unbind fail at once
        // instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.code = null;
        target.phone_code_line = null;
        target.phoneNum = null;
        target.nickName = null;
        target.password = null;
        target.verifyPassword = null;
        target.registerCode = null;
        target.term = null;
        target.loading = null;
        target.registerContainer = null;
        target.registerBtn = null;

        // Removing the listeners lets go of the anonymous classes, which each hold the activity.
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
        view2131296798.setOnClickListener(null);
        view2131296798 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
    }
}
