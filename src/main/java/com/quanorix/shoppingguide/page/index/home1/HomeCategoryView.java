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

    public GridLayoutManager getLayoutManager();

    public LinearLayout getTopLayout();

    public RelativeLayout getTopRelativeLayout();

    public LinearLayout getBottomLayout();

    public LinearLayout getFilterLayout();

    public LinearLayout getErrorLayout();

    public LinearLayout getLoadingLayout();

    public GoodsListOrderByView getOrderView();

    public TextView getTopTitleView();

    public TextView getTopSubtitleView();

    public View getHeaderView();

    public View getBannerView();

    public Activity getHostActivity();

    public String getCategoryId();

    public String getCategoryName();

    public Button getErrorReloadButton();
}
