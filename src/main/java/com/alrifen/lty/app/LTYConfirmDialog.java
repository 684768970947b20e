/*
 * A frameless fragment that ignores back presses and outside taps, so its OK button is the only
 * way out; that button calls the listener, if one was set, before dismissing.
 */
package com.alrifen.lty.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrifen.lty.R;

/**
 * Tells the user that the floating window needs its permission. It closes only through its one
 * button, which then tells the listener.
 */
public class LTYConfirmDialog extends DialogFragment {
    /**
     * A plain field that is not in the saved state, so after the system re-creates the fragment it
     * is null until it is set again.
     */
    private IDialogActionListener actionListener;

    public LTYConfirmDialog() {
    }

    public void setActionListener(IDialogActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LtyDialog);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_lty_confirm, container, false);
        root.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onOkClicked();
                }
                // Allowing state loss avoids an exception when the tap comes after the activity
                // has saved its state.
                dismissAllowingStateLoss();
            }
        });
        return root;
    }
}
