/*
 * Adapter that gives each SongEntity a production_item row. Its convert does nothing with the
 * item, so rows show the layout's own content.
 */
package com.alrifen.lty.homepage;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrifen.lty.R;
import com.alrifen.lty.app.SongEntity;

import java.util.List;

public class SongListRecommendAdapter extends BaseQuickAdapter<SongEntity, BaseViewHolder> {
    public SongListRecommendAdapter(@Nullable List<SongEntity> data) {
        super(R.layout.production_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongEntity item) {

    }
}
