/*
 * Exercises the timed-round screen on the main tab at index 2. The screen has a round indicator, a
 * pager with one page per round, and a goods list on each page backed by a GoodsListAdapter.
 * roundPage reaches a pager page through the child fragment manager of the fragment at index 2. It
 * uses the "android:switcher:<pagerId>:<position>" tag that FragmentPagerAdapter gives its pages.
 * Every test first calls openRounds, which waits until three rounds exist and round 1 holds twelve
 * goods, so later checks start from a loaded screen.
 */
package com.quanorix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quanorix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DdqTest extends AppTestBase {

    private RecyclerIndicatorView indicator() {
        return tabView(2).findViewById(R.id.recycler_indicator);
    }

    private ViewPager pager() {
        return tabView(2).findViewById(R.id.viewpager);
    }

    /**
     * When the pager has not built the page at this position, findFragmentByTag returns null and
     * the chained getView throws a NullPointerException.
     */
    private View roundPage(int position) {
        return activity.getSupportFragmentManager().getFragments().get(2).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private RecyclerView list(int position) {
        return roundPage(position).findViewById(R.id.swipe_target);
    }

    /**
     * Returns the adapter's own list, so a test can empty the list with setGoods and then wait for
     * a reload to refill it.
     */
    private List<GoodsBean> goods(int position) {
        return ((GoodsListAdapter) list(position).getAdapter()).getGoods();
    }

    private void openRounds() {
        startApp();
        selectTab(2);
        // Round 1 is the one selected at start, so its twelve goods show that the first load
        // finished.
        waitUntil(() -> indicator().getAdapter().getItemCount() == 3 && goods(1).size() == 12);
    }

    @Test
    public void roundsShowWithTheCurrentSelectedAndTappingARoundListsItsGoods() {
        openRounds();
        assertEquals(1, indicator().getSelectedPosition());
        assertEquals(1, pager().getCurrentItem());
        assertTrue(visibleTexts(indicator()).containsAll(java.util.Arrays.asList("08:00", "10:00", "抢购中", "12:00")));
        // A tap on the first indicator child must move both the pager and the indicator selection
        // to 0, and then load round 0's six goods.
        indicator().getChildAt(0).performClick();
        assertEquals(0, pager().getCurrentItem());
        assertEquals(0, indicator().getSelectedPosition());
        waitUntil(() -> goods(0).size() == 6);
    }

    @Test
    public void aRoundWithoutGoodsShowsTheEmptyRowWithItsReminder() {
        openRounds();
        indicator().getChildAt(2).performClick();
        // An empty round still has one adapter row, the reminder row, while getGoods stays empty.
        waitUntil(() -> list(2).getAdapter().getItemCount() == 1 && list(2).findViewById(R.id.tv_empty_reminder) != null);
        TextView remind = list(2).findViewById(R.id.tv_empty_reminder);
        assertEquals("商品即将上架，敬请期待", remind.getText().toString());
        assertTrue(goods(2).isEmpty());
    }

    @Test
    public void pullToRefreshReloadsTheRoundUnlessTheAppBarIsCollapsed() {
        openRounds();
        SwipeToLoadLayout swipe = roundPage(1).findViewById(R.id.swipeToLoadLayout);
        ((GoodsListAdapter) list(1).getAdapter()).setGoods(new ArrayList<GoodsBean>());
        pullDown(swipe);
        waitUntil(() -> goods(1).size() == 12);
        AppBarLayout appBar = tabView(2).findViewById(R.id.app_bar_layout);
        appBar.setExpanded(false, false);
        // appBarOffset is a static field that is read directly; a negative value shows the bar has
        // moved up.
        waitUntil(() -> IndexDdqNewFragment.appBarOffset < 0);
        ((GoodsListAdapter) list(1).getAdapter()).setGoods(new ArrayList<GoodsBean>());
        pullDown(swipe);
        // With the bar collapsed, the pull brings the offset back to 0 but the list stays empty,
        // so that pull expanded the bar instead of reloading.
        waitUntil(() -> IndexDdqNewFragment.appBarOffset == 0);
        assertTrue(goods(1).isEmpty());
        // With the bar now expanded, the same pull reloads the twelve goods.
        pullDown(swipe);
        waitUntil(() -> goods(1).size() == 12);
    }

    @Test
    public void floatButtonShowsThePositionPastTheFirstScreenAndScrollsToTop() {
        openRounds();
        // A 1000-pixel scroll passes the first screen and shows the float button; its total "/12"
        // is the size of round 1's list.
        list(1).scrollBy(0, 1000);
        idle();
        View floatButton = tabView(2).findViewById(R.id.relative_float_btn);
        assertTrue(floatButton.isShown());
        assertEquals("/12", ((TextView) tabView(2).findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        tabView(2).findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        // The to-top tap must reset the scroll offset to 0 and hide the float button again.
        assertEquals(0, list(1).computeVerticalScrollOffset());
        assertFalse(floatButton.isShown());
    }

    @Test
    public void netErrorShowsWhileTheServerIsDownAndReloadLoadsTheRounds() throws Exception {
        // The server is down before start, so the first load of the tab fails and the net-error
        // block appears.
        serverDown();
        startApp();
        selectTab(2);
        waitUntil(() -> shown(tabView(2).findViewById(R.id.linear_net_error_reload)));
        serverUp();
        tabView(2).findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> indicator().getAdapter().getItemCount() == 3);
        assertFalse(shown(tabView(2).findViewById(R.id.linear_net_error_reload)));
    }
}
