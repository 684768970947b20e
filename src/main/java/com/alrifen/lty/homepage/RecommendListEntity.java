package com.alrifen.lty.homepage;

import com.alrifen.lty.app.SongEntity;
import com.alrifen.lty.model.mainpage.EditerRecommendSongsInfo;

import java.util.List;

/**
 * Recommend section row; each constructor sets one source field and leaves the other null.
 */
public class RecommendListEntity extends PageItemEntity {
    List<SongEntity> songEntities;
    EditerRecommendSongsInfo[] recommendSongsInfos;

    public RecommendListEntity(List<SongEntity> songEntities) {
        this.songEntities = songEntities;
    }

    public RecommendListEntity(EditerRecommendSongsInfo[] recommendSongsInfos) {
        this.recommendSongsInfos = recommendSongsInfos;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getItemType() {
        // RECOMMEND has ordinal 3.
        return PageItemType.RECOMMEND.ordinal();
    }
}
