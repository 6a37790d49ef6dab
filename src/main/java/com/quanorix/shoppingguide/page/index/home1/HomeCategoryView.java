/*
 * Gives the category presenter access to the category fragment's views and data: the goods list,
 * swipe layout, grid manager, loading and error layouts, order view, snap lines and floating
 * buttons, plus host activity, category id and name, and reload button. HomeCategoryNewFragment
 * implements it and passes itself to CategoryPresenterImpl.
 */
package com.quanorix.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanorix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.quanorix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Description : 首页品类view层
 */
public interface HomeCategoryView {
    public BetterRecyclerView getRecyclerGoodsList();

    public SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * Returns null in HomeCategoryNewFragment until its initEvents creates the two-column manager.
     */
    public GridLayoutManager getLayoutManager();

    /**
     * In HomeCategoryNewFragment this and the other float getters return IndexHomeNewFragment's
     * static views, shared by every home tab.
     */
    public LinearLayout getFloatAdView();

    public RelativeLayout getFloatBtn();

    public LinearLayout getFloatBtnNum();

    public LinearLayout getFloatBtnToTop();

    public LinearLayout getErrorLayout();

    public LinearLayout getLoadingLayout();

    public GoodsListOrderByView getOrderView();

    public TextView getFloatBtnNumCurrent();

    public TextView getFloatBtnNumTotal();

    public View getSnapTopLine();

    public View getSnapBottomLine();

    public Activity getHostActivity();

    /**
     * HomeCategoryNewFragment returns "" when no page_id argument was given.
     */
    public String getCategoryId();

    public String getCategoryName();

    /**
     * The error layout's reload button, left for the implementer's caller to wire.
     */
    public Button getErrorReloadButton();
}
