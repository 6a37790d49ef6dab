package com.quanorix.shoppingguide.page.favorite.presenter;

/**
 * The 收藏 tab: the user's collected goods, their management and deletion.
 */
public interface CollectPresenter {

    void init();

    void loadData(int loadType);
}
