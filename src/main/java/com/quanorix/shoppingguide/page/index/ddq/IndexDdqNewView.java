/*
 * Lists what the pager presenter reads from IndexDdqNewFragment: the host activity, a child
 * fragment manager for the pages, the tab bar and indicator, the pager, and the loading and error
 * layouts with their reload button.
 */
package com.quanorix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quanorix.shoppingguide.ui.widget.HackyViewPager;
import com.quanorix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqNewView {

    Activity getHostActivity();

    FragmentManager getHostFragmentManager();

    RelativeLayout getTabBarLayout();

    RecyclerIndicatorView getIndicatorView();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    LinearLayout getNetErrorLayout();

    Button getReloadButton();
}
