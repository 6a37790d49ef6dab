package com.quanorix.shoppingguide.page.index.ddq.presenter;

/**
 * One 咚咚抢 round's goods list.
 */
public interface IndexDdqNewListPresenter {

    void updatePosition(int position);

    void prepareData();

    void loadData(int loadType);
}
