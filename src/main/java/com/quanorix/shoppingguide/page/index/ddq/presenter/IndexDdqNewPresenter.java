package com.quanorix.shoppingguide.page.index.ddq.presenter;

/**
 * The 咚咚抢 tab: the rounds in the indicator and one list page per round.
 */
public interface IndexDdqNewPresenter {
    void loadPager();
}
