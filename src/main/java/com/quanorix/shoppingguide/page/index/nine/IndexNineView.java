/*
 * Gives the 9块9 tab presenter the views it fills: the tab strip and view pager for the category
 * pages, the navigation grid, and the swipe layout. It also exposes the loading and error views
 * and the host activity with its fragment manager.
 */
package com.quanorix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Description : 9块9 view层
 */
public interface IndexNineView {

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    Activity getHostActivity();

    /**
     * Used to build the pager adapter that holds one goods fragment per category.
     */
    FragmentManager getHostFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * Gets a four-column grid of navigation entries.
     */
    RecyclerView getRecyclerNavigation();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
