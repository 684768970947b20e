/*
 * Offsets each item by space at its top, and also at its bottom when it is the last item in
 * state's item count.
 */
package com.alrifen.lty.homepage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list: space above every item and below the last one.
 */
public class LinearVerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearVerticalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = space;
        // With 5 items, only position 4 gets the bottom gap; a view being removed reports -1 and
        // gets none.
        outRect.bottom = position == state.getItemCount() - 1 ? space : 0;
    }
}
