/*
 * A frameless, cancelable confirm dialog. A title set before its view is built replaces the
 * layout's text. Cancel simply closes it, and OK calls the listener, if one was set, before
 * closing.
 */
package com.alrifen.lty.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrifen.lty.R;

/**
 * Asks the user to confirm; OK tells the listener. Without a title it asks about clearing the
 * cache.
 */
public class LTYDialog extends DialogFragment {
    /**
     * Read only in onCreateView, so setting it after the view exists does not change what is
     * shown.
     */
    private String title;
    private IDialogActionListener actionListener;

    public LTYDialog() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActionListener(IDialogActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LtyDialog);
        // Cancelable, so a back press can close it without the listener ever hearing of it.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_lty, container, false);
        if (title != null) {
            ((TextView) root.findViewById(R.id.dialog_title)).setText(title);
        }
        root.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State loss is allowed so that a tap after the activity has saved its state does
                // not throw.
                dismissAllowingStateLoss();
            }
        });
        root.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onOkClicked();
                }
                dismissAllowingStateLoss();
            }
        });
        return root;
    }
}
