/*
 * Productions-section list item that holds the new songs given at construction and a production
 * list set separately, and reports the SECTION_PRODUCTIONS ordinal as its type.
 */
package com.alrifen.lty.activities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alrifen.lty.model.cimudetails.NewSongsItem;
import com.alrifen.lty.profile.WorksEntity;

import java.util.List;

public class CiMuProductionsEntity implements MultiItemEntity {
    public final List<NewSongsItem> newSongs;
    public List<WorksEntity> productionList;

    public CiMuProductionsEntity(List<NewSongsItem> newSongs) {
        this.newSongs = newSongs;
    }


    @Override
    public int getItemType() {
        return CiMuSectionType.SECTION_PRODUCTIONS.ordinal();
    }
}
