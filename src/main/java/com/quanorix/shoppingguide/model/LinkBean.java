package com.quanorix.shoppingguide.model;

/**
 * A picture or title that opens a link: banners, the float ad, navigation entries, tool grid items.
 */
public class LinkBean {

    private String title;
    private String pic;
    private String url;
    private String tag;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
