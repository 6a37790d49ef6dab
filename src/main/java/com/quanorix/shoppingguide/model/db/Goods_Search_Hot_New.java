package com.quanorix.shoppingguide.model.db;

/**
 * A hot search word; assign 1 marks the one shown in the search boxes.
 */
public class Goods_Search_Hot_New {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
