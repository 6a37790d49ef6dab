/*
 * Gives the nine-goods list presenter the host activity and the views it drives. These are the
 * goods recycler, the swipe layout, the loading and error-reload views, and the parts of the float
 * button.
 */
package com.quanorix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Description : 九块九聚集商品列表view层
 */
public interface GatherGoodsView {

    LinearLayout getLinearErrorReload();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerGoodsList();

    /**
     * The float button, its current and total counter texts and its back-to-top part are handed
     * together to FloatButtonHelper.
     */
    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();
}
