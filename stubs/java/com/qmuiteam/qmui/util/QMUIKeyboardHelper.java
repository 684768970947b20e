// Stand-in for QMUI 1.x's QMUIKeyboardHelper: show/hide the soft keyboard and report whether it is up.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class QMUIKeyboardHelper {
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;
    private static final int SHOW_DELAY_MS = 200;
    // The keyboard this helper opened and has not closed: the host's input method resizes no window.
    private static boolean sShown;

    public interface KeyboardVisibilityEventListener {
        void onVisibilityChanged(boolean isOpen);
    }

    public static void showKeyboard(final EditText editText, boolean delay) {
        editText.requestFocus();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                sShown = imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                editText.getRootView().requestLayout();
            }
        };
        if (delay) {
            editText.postDelayed(show, SHOW_DELAY_MS);
        } else {
            show.run();
        }
    }

    public static boolean hideKeyboard(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        sShown = false;
        view.getRootView().requestLayout();
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // The keyboard is taken to be up when the window's visible frame is shorter than the root view
    // by more than a keyboard's minimum height.
    public static boolean isKeyboardVisible(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int hidden = root.getRootView().getHeight() - frame.height();
        return sShown || hidden > QMUIDisplayHelper.dp2px(activity, KEYBOARD_MIN_HEIGHT_DP);
    }

    public static void setVisibilityEventListener(final Activity activity,
                                                  final KeyboardVisibilityEventListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mWasOpen = isKeyboardVisible(activity);

            @Override
            public void onGlobalLayout() {
                boolean open = isKeyboardVisible(activity);
                if (open != mWasOpen) {
                    mWasOpen = open;
                    listener.onVisibilityChanged(open);
                }
            }
        });
    }
}
