/*
 * Page item holding one image URL, returned as its poster, whose item type is the IMAGE ordinal.
 */
package com.alrifen.lty.homepage;

public class ImgEntity extends PageItemEntity {
    public final String url;

    public ImgEntity(String url) {
        this.url = url;
    }

    public String getPoster() {
        return this.url;
    }

    public int getItemType() {
        return PageItemType.IMAGE.ordinal();
    }
}
