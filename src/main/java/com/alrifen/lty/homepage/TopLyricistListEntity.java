package com.alrifen.lty.homepage;

import com.alrifen.lty.model.mainpage.TopLyricists;

import java.util.List;

/**
 * Top lyricists row for the home page list. Its item type is COMPOSER, ordinal 8, and it keeps the
 * default span of 4.
 */
public class TopLyricistListEntity extends PageItemEntity {

    public List<TopLyricists> topLyricists;

    public TopLyricistListEntity(List<TopLyricists> topLyricists) {
        this.topLyricists = topLyricists;
    }

    @Override
    public int getItemType() {
        return PageItemType.COMPOSER.ordinal();
    }
}
