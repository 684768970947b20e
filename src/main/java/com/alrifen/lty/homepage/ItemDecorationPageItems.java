/*
 * Splits space between the two cells on either side of each column gap, and adds space above every
 * row after the first.
 */
package com.alrifen.lty.homepage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid of spanCount columns: equal gaps between columns and between rows, none at the outer edges.
 */
public class ItemDecorationPageItems extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public ItemDecorationPageItems(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With space 30 and spanCount 3, the columns get (left, right) offsets of (0, 20), (10,
        // 10) and (20, 0), so each inner gap adds up to 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
