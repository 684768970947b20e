/*
 * Empty multi-item entity whose type, 0, matches CiMuSectionType.NONE's ordinal.
 */
package com.alrifen.lty.activities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CiMuProductionEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
