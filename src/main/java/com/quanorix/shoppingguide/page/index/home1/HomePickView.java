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

    View getPickHeaderView();

    View getPickBannerView();

    View getPickTopView();

    View getPickBottomView();

    View getPickFooterView();

    View getPickFilterView();

    Activity getHostActivity();

    StaggeredGridLayoutManager getStaggeredLayoutManager();

    RecyclerView getNewsRecyclerView();

    View getPickRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isIndexTopShown();

    LinearLayout getPickTopLayout();

    RelativeLayout getPickRelativeLayout();

    LinearLayout getPickLinearLayout();

    LinearLayout getPickBottomLayout();

    TextView getPickTitleView();

    TextView getPickSubtitleView();
}
