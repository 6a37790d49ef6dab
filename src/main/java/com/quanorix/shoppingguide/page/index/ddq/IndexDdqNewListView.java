/*
 * Lists what the list presenter can ask of its page: the host activity, recycler and layout
 * manager, the round shown, the swipe layout, and the empty, loading, error and float layouts.
 * IndexDdqNewListFragment implements it and takes the float, coordinator and app bar views from
 * its parent fragment.
 */
package com.quanorix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanorix.shoppingguide.model.RushBuyRoundBean;
import com.quanorix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqNewListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    /**
     * IndexDdqNewListFragment returns null for both the title and the subtitle.
     */
    String getTitle();

    String getSubtitle();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getNetErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
