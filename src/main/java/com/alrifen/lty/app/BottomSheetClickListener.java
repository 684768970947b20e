package com.alrifen.lty.app;

/**
 * Single-method callback that receives an int code for the bottom-sheet item clicked.
 */
public interface BottomSheetClickListener {
    void onItemClicked(int code);
}
