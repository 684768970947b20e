/*
 * Puts a top gap of space pixels on every row except the first, and sets no other offsets.
 */
package com.alrifen.lty.homepage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * History rank list: space between consecutive rows.
 */
public class HistoryRankDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HistoryRankDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports position -1 and, like row 0, gets no gap.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
