package com.quanorix.shoppingguide.page.index.personal.presenter;

/**
 * The 我的 tab: the user, the points, and the three tool grids.
 */
public interface IndexPersonalPresenter {

    void initPageView();

    void refreshUserInfo();

    void refreshPointInfo();

    void refreshToolModules();
}
