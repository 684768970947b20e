/*
 * Wraps the history ranking songs as one home page item that reports the RANK enum ordinal as its
 * type; the list is stored as passed, not copied.
 */
package com.alrifen.lty.homepage;

import com.alrifen.lty.model.mainpage.NewSongsHistoryInfo;

import java.util.List;

public class HistoryRankListEntity extends PageItemEntity {
    public final List<NewSongsHistoryInfo> historyRankEntities;
    public HistoryRankListEntity(List<NewSongsHistoryInfo> historyRankEntities) {
        this.historyRankEntities = historyRankEntities;
    }
    @Override
    public int getItemType() {
        return PageItemType.RANK.ordinal();
    }
}
