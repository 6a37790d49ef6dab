package com.quanorix.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * What a push message asks the app to open: its type and link.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
