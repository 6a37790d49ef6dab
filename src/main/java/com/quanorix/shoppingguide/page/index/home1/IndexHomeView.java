/*
 * Contract the home fragment fulfils for IndexHomePresenter: each getter hands over one widget or
 * host object. getFragmentManagerHost returns a Fragment whose child fragment manager holds the
 * tab pages. getSignBase and getNotSignBase are the two alternative layouts that showSigned
 * switches between.
 */
package com.quanorix.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanorix.shoppingguide.ui.widget.HackyViewPager;
import com.quanorix.shoppingguide.ui.widget.MyGridView;
import com.quanorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Description : 首页view层
 */
public interface IndexHomeView {
    View getHolderView();

    LinearLayout getStrategyLayout();

    LinearLayout getStrategyBtn();

    Fragment getFragmentManagerHost();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatAdLayout();

    TextView getSearchRecommendView();

    RelativeLayout getSignRelativeBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    Activity getHostActivity();

    HackyViewPager getViewPager();

    MyGridView getCategoryGrid();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatContentImage();
}
