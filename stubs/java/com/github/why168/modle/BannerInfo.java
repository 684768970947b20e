// Stand-in for the why168 banner's page data: the picture's address and a title.
package com.github.why168.modle;

public class BannerInfo {
    public String url;
    public String title;

    public BannerInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
