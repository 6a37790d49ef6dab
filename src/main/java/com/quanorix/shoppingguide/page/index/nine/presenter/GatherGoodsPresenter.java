package com.quanorix.shoppingguide.page.index.nine.presenter;

/**
 * The goods of one 9块9 navigation tag.
 */
public interface GatherGoodsPresenter {

    void initList();

    void loadData(int loadType);
}
