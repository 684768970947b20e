/*
 * Adapts a possibly null list of DataItem entries to rows inflated from the works_item layout.
 * BaseQuickAdapter holds the list and inflates each row, and convert is the per-row binding hook
 * it calls.
 */
package com.alrifen.lty.profile;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrifen.lty.R;
import com.alrifen.lty.model.myprofile.DataItem;

import java.util.List;

public class MyWorksAdapter extends BaseQuickAdapter<DataItem, BaseViewHolder> {

    public MyWorksAdapter(@Nullable List<DataItem> data) {
        super(R.layout.works_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataItem worksEntity) {

    }

}
