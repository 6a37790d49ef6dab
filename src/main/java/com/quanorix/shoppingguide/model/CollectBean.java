package com.quanorix.shoppingguide.model;

import java.util.List;

/**
 * The user's collected goods with the all and invalid counts.
 */
public class CollectBean {

    private int all;
    private int invalid;
    private List<GoodsBean> list;

    public int getAll() {
        return all;
    }

    public int getInvalid() {
        return invalid;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
