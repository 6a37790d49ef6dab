/*
 * Exercises the main tab at index 3, which has a top navigation list, a category strip over a
 * pager of goods pages, and a NineGatherGoodsListActivity reached from a navigation entry.
 * openNine waits for two navigation entries and three goods on page 0 before any test acts.
 * openFirstEntry taps the first entry, checks the intent it started and builds the list activity
 * from that intent with Robolectric, so the list tests run on a separate activity. The tests cover
 * prices of at most 9.9, pull-to-refresh as the app bar collapses and expands, net-error recovery,
 * a push intent and a page whose view is rebuilt.
 */
package com.quanorix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.aapush.bean.IntentDataBean;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.quanorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class NineTest extends AppTestBase {

    private RecyclerView navigation() {
        return tabView(3).findViewById(R.id.recycler_nine_new_top_navigation);
    }

    private View page(int position) {
        return activity.getSupportFragmentManager().getFragments().get(3).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private RecyclerView pageList(int position) {
        return page(position).findViewById(R.id.swipe_target);
    }

    /** The tab's own net-error block, not the one of a page inside its pager. */
    private View tabNetError() {
        ViewGroup root = (ViewGroup) tabView(3);
        // The loop has no bound and ends only on a match; past the last child getChildAt returns
        // null and getId throws a NullPointerException.
        for (int i = 0; ; i++) {
            if (root.getChildAt(i).getId() == R.id.linear_net_error_reload) {
                return root.getChildAt(i);
            }
        }
    }

    private List<GoodsBean> pageGoods(int position) {
        return ((GoodsListAdapter) pageList(position).getAdapter()).getGoods();
    }

    private void openNine() {
        startApp();
        selectTab(3);
        waitUntil(() -> navigation().getAdapter().getItemCount() == 2 && pageGoods(0).size() == 3);
    }

    private static List<GoodsBean> goods(NineGatherGoodsListActivity list) {
        return ((GoodsListAdapter) ((RecyclerView) list.findViewById(R.id.swipe_target)).getAdapter()).getGoods();
    }

    private NineGatherGoodsListActivity openFirstEntry() {
        navigation().getChildAt(0).performClick();
        Intent intent = nextStarted(NineGatherGoodsListActivity.class.getName());
        // The first navigation entry passes "hot" as its intent_tag.
        assertEquals("hot", intent.getStringExtra("intent_tag"));
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    @Test
    public void tabListsTheNavigationTheCategoriesAndTheNineGoodsOfEachPage() {
        openNine();
        assertTrue(visibleTexts(navigation()).containsAll(java.util.Arrays.asList("爆款热卖", "今日上新")));
        CustomTabLayout strip = tabView(3).findViewById(R.id.custom_smart_text_tab);
        assertEquals(3, strip.getTabCount());
        assertEquals("美食", strip.getTabAt(1).getText().toString());
        strip.getTabAt(1).performClick();
        waitUntil(() -> pageGoods(1).size() == 3);
        for (GoodsBean goods : pageGoods(1)) {
            // Every goods item on the category page must cost at most 9.9.
            assertTrue(goods.getPrice() <= 9.9);
        }
    }

    @Test
    public void navigationEntryOpensItsTitledGoodsListWhichRefreshesAndGoesBack() {
        openNine();
        NineGatherGoodsListActivity list = openFirstEntry();
        assertEquals("爆款热卖", ((TextView) list.findViewById(R.id.tv_goods_list_title)).getText().toString());
        waitUntil(() -> goods(list).size() == 3);
        ((GoodsListAdapter) ((RecyclerView) list.findViewById(R.id.swipe_target)).getAdapter()).setGoods(new ArrayList<GoodsBean>());
        pullDown(list.findViewById(R.id.swipeToLoadLayout));
        waitUntil(() -> goods(list).size() == 3);
        list.findViewById(R.id.linear_left_back).performClick();
        // The back area must finish the list activity.
        assertTrue(list.isFinishing());
    }

    @Test
    public void goodsListShowsTheNetErrorWhileTheServerIsDownAndReloadRecovers() throws Exception {
        openNine();
        // The server goes down after the tab has loaded, so only the newly opened list fails.
        serverDown();
        NineGatherGoodsListActivity list = openFirstEntry();
        waitUntil(() -> shown(list.findViewById(R.id.linear_net_error_reload)));
        serverUp();
        list.findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> goods(list).size() == 3);
        assertFalse(shown(list.findViewById(R.id.linear_net_error_reload)));
    }

    @Test
    public void pullToRefreshReloadsTheTabAndWorksOnlyWithTheAppBarExpanded() {
        openNine();
        SwipeToLoadLayout swipe = tabView(3).findViewById(R.id.swipeToLoadLayout);
        // Refresh is enabled while the app bar is expanded, turns off after collapsing and turns
        // on again after expanding.
        assertTrue(swipe.isRefreshEnabled());
        pageGoods(0).clear();
        pullDown(swipe);
        waitUntil(() -> pageGoods(0).size() == 3 && !swipe.isRefreshing());
        AppBarLayout appBar = tabView(3).findViewById(R.id.app_bar_layout);
        appBar.setExpanded(false, false);
        waitUntil(() -> !swipe.isRefreshEnabled());
        appBar.setExpanded(true, false);
        waitUntil(swipe::isRefreshEnabled);
    }

    @Test
    public void pushIntentHandedToTheTabOpensItsUrl() {
        openNine();
        controller.newIntent(new Intent(activity, activity.getClass()).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "https://shop.example/push/nine")));
        assertEquals(Uri.parse("https://shop.example/push/nine"), nextStarted(Intent.ACTION_VIEW).getData());
    }

    @Test
    public void aCategoryPageShowsItsGoodsAgainWhenThePagerBuildsItsViewAnew() {
        openNine();
        RecyclerView first = pageList(0);
        CustomTabLayout strip = tabView(3).findViewById(R.id.custom_smart_text_tab);
        strip.getTabAt(2).performClick();
        // Moving to page 2 must let the pager drop page 0's view, so page(0) becomes null.
        waitUntil(() -> pageGoods(2).size() == 3 && page(0) == null);
        strip.getTabAt(0).performClick();
        // Going back must build a new RecyclerView for page 0 that again shows three goods.
        waitUntil(() -> pageList(0) != first && pageGoods(0).size() == 3);
    }

    @Test
    public void reloadAfterAFailedPullShowsThePageGoodsAndALaterPullReloadsThem() throws Exception {
        openNine();
        SwipeToLoadLayout swipe = tabView(3).findViewById(R.id.swipeToLoadLayout);
        serverDown();
        pullDown(swipe);
        // The failed pull shows the tab's own error block, found by tabNetError, and stops
        // refreshing.
        waitUntil(() -> shown(tabNetError()) && !swipe.isRefreshing());
        serverUp();
        pageGoods(0).clear();
        tabNetError().findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> pageGoods(0).size() == 3 && !shown(tabNetError()));
        // After recovery the page is cleared again, so the later pull must reload it by itself.
        pageGoods(0).clear();
        pullDown(swipe);
        waitUntil(() -> pageGoods(0).size() == 3 && !swipe.isRefreshing());
    }

    @Test
    public void withTheAppBarCollapsedADownwardDragBringsTheNavigationBackThenAPullRefreshes() {
        openNine();
        SwipeToLoadLayout swipe = tabView(3).findViewById(R.id.swipeToLoadLayout);
        drag(swipe, 400, 10);
        // After the first drag refresh is disabled, as it is with a collapsed app bar.
        waitUntil(() -> !swipe.isRefreshEnabled());
        drag(swipe, 100, 450);
        // The second drag must re-enable refresh, show the navigation again and leave no refresh
        // running.
        waitUntil(() -> swipe.isRefreshEnabled() && shown(navigation()) && !swipe.isRefreshing());
        // The page list must be at its top, so the next pull goes to refreshing.
        assertFalse(pageList(0).canScrollVertically(-1));
        pageGoods(0).clear();
        pullDown(swipe);
        waitUntil(() -> pageGoods(0).size() == 3);
    }
}
