/*
 * Wraps the beginner ranking songs as one home page item that spans 3 columns and reports the
 * BEGINNER enum ordinal as its item type.
 */
package com.alrifen.lty.homepage;

import com.alrifen.lty.app.SongEntity;
import com.alrifen.lty.model.mainpage.NewLyricistGoodSongs;

import java.util.List;

public class BeginnerRankListEntity extends PageItemEntity {
    List<NewLyricistGoodSongs> newLyricistGoodSongses;
    List<SongEntity> songEntities;

    public BeginnerRankListEntity(List<NewLyricistGoodSongs> newLyricistGoodSongses) {
        this.newLyricistGoodSongses = newLyricistGoodSongses;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }

    @Override
    public int getItemType() {
        // Reordering PageItemType would change this number.
        return PageItemType.BEGINNER.ordinal();
    }
}
