/*
 * Describes a home page section header with a title, a drawable icon and a stored PageItemType.
 * Its own item type is always HEAD_SECTION, whatever pageItemType holds.
 */
package com.alrifen.lty.homepage;

import android.support.annotation.DrawableRes;

public class HeadEntity extends PageItemEntity {
    public final String title;
    @DrawableRes
    public final int icon;
    public final PageItemType pageItemType;
    public HeadEntity(String title, @DrawableRes int iconRes, PageItemType pageItemType) {
        this.title = title;
        this.icon = iconRes;
        this.pageItemType = pageItemType;
    }
    @Override
    public int getItemType() {
        return PageItemType.HEAD_SECTION.ordinal();
    }
}
