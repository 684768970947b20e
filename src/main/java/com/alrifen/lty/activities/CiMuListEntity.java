/*
 * Page item that holds a list of CiMuEntity objects; its item type is always 0.
 */
package com.alrifen.lty.activities;

import com.alrifen.lty.homepage.PageItemEntity;

import java.util.List;

public class CiMuListEntity extends PageItemEntity {

    public final List<CiMuEntity> ciMuEntities;

    public CiMuListEntity(List<CiMuEntity> ciMuEntities) {
        this.ciMuEntities = ciMuEntities;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
