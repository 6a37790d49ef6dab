package com.quanorix.shoppingguide.model;

import java.io.Serializable;

/**
 * A 咚咚抢 round: its id, the time it shows, its state text, and the reminder shown while it has no goods.
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private String status_text;
    private boolean current;
    private String remind;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getStatus_text() {
        return status_text;
    }

    public boolean isCurrent() {
        return current;
    }

    public String getRemind() {
        return remind;
    }
}
