/*
 * Offsets each item by space on its left, and also on its right when it is the last item in
 * state's item count.
 */
package com.alrifen.lty.homepage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal list: space before every item and after the last one.
 */
public class LinearHorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearHorizontalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        // With 5 items, only position 4 gets the right gap; a view being removed reports -1 and
        // gets none.
        outRect.right = position == state.getItemCount() - 1 ? space : 0;
    }
}
