/*
 * Base type for home page list rows; subclasses supply getItemType.
 */
package com.alrifen.lty.homepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class PageItemEntity implements MultiItemEntity {
    /**
     * Default span of 4, which only RecommendListEntity overrides here.
     */
    public int getSpanSize() {
        return 4;
    }
}
