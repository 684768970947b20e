// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: the row layout is chosen
// by each item's getItemType().
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int dataPosition) {
        T item = getItem(dataPosition);
        return item != null ? item.getItemType() : 0;
    }

    @Override
    View createItemView(ViewGroup parent, int viewType) {
        int layout = mLayouts.get(viewType, 0);
        // A type never passed to addItemType gets a zero-height row in this stub, whereas the
        // library fails when it tries to inflate the missing layout.
        if (layout == 0) {
            // A type without a layout gets an empty row.
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return empty;
        }
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
