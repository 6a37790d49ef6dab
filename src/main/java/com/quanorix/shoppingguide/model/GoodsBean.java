/*
 * Holds one goods row from the API. The list adapters use id as the key of a row's selection.
 * invalid replaces the coupon text with "已失效" and marks the rows that invalid-only selection
 * picks. Price and coupon are doubles, shown with two decimals and with none.
 */
package com.quanorix.shoppingguide.model;

/**
 * A goods item of any list: picture, title, prices, coupon, sales and its link.
 */
public class GoodsBean {

    private String id;
    private String title;
    private String pic;
    private double price;
    private double coupon;
    private int sales;
    private String url;
    private boolean invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public int getSales() {
        return sales;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
