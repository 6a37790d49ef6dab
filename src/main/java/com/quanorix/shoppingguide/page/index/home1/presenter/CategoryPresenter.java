package com.quanorix.shoppingguide.page.index.home1.presenter;

/**
 * A home category page: the category's goods, sorted as its sort bar says.
 */
public interface CategoryPresenter {

    int LOAD_REFRESH = 70001;
    int LOAD_FIRST = 70002;
    int LOAD_SORT = 70003;

    void setLoadState(int position);

    void initAdapter();

    void loadFirstPage();

    void loadPage(int loadType);
}
