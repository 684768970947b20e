/*
 * List item for the introduction section: it wraps the ActivityInfoItem passed in and reports the
 * SECTION_INTRODUCTION ordinal as its type, while callers set its remaining public fields
 * directly.
 */
package com.alrifen.lty.activities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alrifen.lty.model.cimudetails.ActivityInfoItem;

public class CiMuIntroductionEntity implements MultiItemEntity {
    public final ActivityInfoItem activityInfoItem;
    public String poster;
    public String desc;
    public String hotNum;
    public String productionNum;
    public String rule;
    public String songCover;
    public String songName;
    public boolean progress;

    public CiMuIntroductionEntity(ActivityInfoItem activityInfoItem) {
        this.activityInfoItem = activityInfoItem;
    }

    @Override
    public int getItemType() {
        return CiMuSectionType.SECTION_INTRODUCTION.ordinal();
    }
}
