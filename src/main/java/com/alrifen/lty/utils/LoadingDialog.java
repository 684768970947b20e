package com.alrifen.lty.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.alrifen.lty.R;

/**
 * A spinner with a message, shown while the app waits, e.g. for the singing synthesis.
 */
public class LoadingDialog {

    public static Dialog showWaitDialog(Context context, String message, boolean isCancelable, boolean isCancelOutside) {
        Dialog dialog = new Dialog(context, R.style.LtyDialog);
        dialog.setContentView(R.layout.dialog_loading);
        ((TextView) dialog.findViewById(R.id.loading_message)).setText(message);
        // Set last, so that a dialog that is not cancelable stays so whatever isCancelOutside says.
        dialog.setCanceledOnTouchOutside(isCancelOutside);
        dialog.setCancelable(isCancelable);
        dialog.show();
        return dialog;
    }

    /** Does nothing for null or a dialog no longer shown. */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
