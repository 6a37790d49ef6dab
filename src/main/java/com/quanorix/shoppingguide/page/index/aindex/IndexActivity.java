/*
 * Hosts the six tabs in a pager that cannot be swiped, so only the bottom bar moves it. Fragments
 * that the fragment manager restores replace the fresh ones. Checking a bar button jumps the pager
 * to the matching page. A new intent goes to the current tab. The back key on any tab but home
 * returns to home, and the home tab gets the key itself.
 */
package com.quanorix.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.quanorix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quanorix.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.quanorix.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.quanorix.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.quanorix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.quanorix.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.quanorix.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.quanorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quanorix.shoppingguide.ui.widget.HackyViewPager;

import java.util.Arrays;

/**
 * The launcher: six tabs (首页 分类 咚咚抢 9块9 收藏 我的) over a pager that changes only by a tap on the
 * bottom bar. All six stay alive, so each tab loads when it is first shown.
 */
public class IndexActivity extends FragmentActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_COLLECT = 4;
    private static final int[] TAB_IDS = {R.id.index_tab_home, R.id.index_tab_category, R.id.index_tab_ddq,
            R.id.index_tab_nine, R.id.index_tab_collect, R.id.index_tab_personal};

    /**
     * The array's order must match TAB_IDS: index i is both the page and the bar button i.
     */
    private final BaseChildFragment[] tabs = new BaseChildFragment[TAB_IDS.length];
    private HackyViewPager viewPager;
    private RadioGroup tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabs[0] = IndexHomeNewFragment.newInstance("home");
        tabs[1] = new IndexCategoryPro1Fg();
        tabs[2] = IndexDdqNewFragment.newInstance("ddq");
        tabs[3] = IndexNineNewFragment.newInstance("nine");
        tabs[4] = IndexCollectFragment.newInstance("collect");
        tabs[5] = IndexPersonalCenterFragment.newInstance("personal");
        for (int i = 0; i < tabs.length; i++) {
            // After a restart the pager keeps the tabs the fragment manager restored.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.index_viewpager + ":" + i);
            // A restored fragment replaces the new one at the same index, so the pager and the
            // fragment manager hold the same instance.
            if (restored != null) {
                tabs[i] = (BaseChildFragment) restored;
            }
        }
        viewPager = findViewById(R.id.index_viewpager);
        // With swiping off, only bar taps and selectTab change the page.
        viewPager.setSwipeEnabled(false);
        // A limit of 5 keeps every other page alive next to the current one, so no tab is
        // destroyed when the user leaves it.
        viewPager.setOffscreenPageLimit(tabs.length - 1);
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), Arrays.asList(tabs), null));
        tabBar = findViewById(R.id.index_tab_bar);
        // Checked before the listener is set, so no listener runs here; the pager starts on page 0
        // anyway.
        tabBar.check(TAB_IDS[0]);
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button's id to its index and jumps there without the scroll
                // animation.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        viewPager.setCurrentItem(i, false);
                    }
                }
            }
        });
    }

    /**
     * Moves the pager only through the bar's listener. RadioGroup ignores a check of the button
     * already checked, so nothing happens then.
     */
    public void selectTab(int position) {
        tabBar.check(TAB_IDS[position]);
    }

    public int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    /** Reloads the hot-search words that the tabs' search boxes share. */
    public void refreshIndexData() {
        IndexHomePresenter.loadHotSearch(this);
    }

    /** Re-applies the bottom bar's selection to the pager. */
    public void refreshIndexViews() {
        // Checks the bar button that matches the pager's current page.
        selectTab(viewPager.getCurrentItem());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent above lets getIntent return this latest intent; only the tab on screen is
        // told.
        tabs[viewPager.getCurrentItem()].onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The home tab decides for itself and falls back to the default handling. The others check
        // only whether the key is the back key.
        int current = viewPager.getCurrentItem();
        if (current == TAB_HOME) {
            return IndexHomeNewFragment.onBackKeyPressed(keyCode, event) || super.onKeyDown(keyCode, event);
        }
        boolean notBackKey;
        // Tabs 2 and 3 ask their own fragment. Every other tab, from 1, 4 and 5, asks the personal
        // fragment.
        if (current == 2) {
            notBackKey = IndexDdqNewFragment.isNotBackKey(keyCode, event);
        } else if (current == 3) {
            notBackKey = IndexNineNewFragment.isNotBackKey(keyCode, event);
        } else {
            notBackKey = IndexPersonalCenterFragment.isNotBackKey(keyCode, event);
        }
        if (notBackKey) {
            return super.onKeyDown(keyCode, event);
        }
        // Example: back on 咚咚抢 (page 2) checks the home button, the listener moves to page 0, and
        // true stops the activity from closing.
        selectTab(TAB_HOME);
        return true;
    }
}
