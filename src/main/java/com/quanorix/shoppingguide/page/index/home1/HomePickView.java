/*
 * Gives the pick presenter access to the pick fragment's views: list and staggered manager, swipe
 * layout, backgrounds, fixed bases, snap lines, floating ad and buttons, plus host activity and
 * whether the category panel is open. HomePickNewFragment implements it and hands itself to
 * PickPresenter.
 */
package com.quanorix.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Description : 首页精选view层
 */
public interface HomePickView {
    View getPickBackgroundView();

    View getBannerBackground();

    View getNorBackground();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getSnapTopLine();

    View getSnapBottomLine();

    Activity getHostActivity();

    StaggeredGridLayoutManager getStaggeredLayoutManager();

    /**
     * HomePickNewFragment returns the same list from this and getPickRecyclerView.
     */
    RecyclerView getNewsRecyclerView();

    View getPickRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * In HomePickNewFragment this reads IndexHomeNewFragment's static isCategoryOpen field.
     */
    boolean isCategoryOpen();

    LinearLayout getFloatAdView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnToTop();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();
}
