package com.alrifen.lty.app;

/**
 * Told when the user confirms a dialog.
 */
public interface IDialogActionListener {
    void onOkClicked();
}
