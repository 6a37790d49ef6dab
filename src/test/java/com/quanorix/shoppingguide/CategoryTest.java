/*
 * Robolectric tests of the category tab at position 1, and of the search page it leads to, against
 * ApiStandIn's data of three first-level categories, their sub-category grids and a hot-word list.
 * Most tests reach a ready tab through openCategories; the search tests build SearchActivity from
 * a captured intent or from none. serverDown and serverUp switch api.base.url between a dead port
 * and the live server to drive the error paths, and AppTestBase's closeApp restores the server
 * after each test.
 */
package com.quanorix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.quanorix.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.quanorix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.quanorix.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.quanorix.shoppingguide.page.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CategoryTest extends AppTestBase {

    /**
     * Looked up afresh on every call rather than cached, so each wait checks the current view.
     */
    private VerticalTabLayout tabs() {
        return tabView(1).findViewById(R.id.tab_layout_category_level1);
    }

    /**
     * Returns the second-level page the pager is showing: the CategoryLevel2Fragment whose
     * user-visible hint is set. It returns null until one is, which the waits treat as not ready
     * yet.
     */
    private View currentPage() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CategoryLevel2Fragment && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        return null;
    }

    private void openCategories() {
        startApp();
        selectTab(1);
        // Waiting for the page as well keeps later findViewById calls on currentPage() from
        // hitting null.
        waitUntil(() -> tabs().getTabCount() == 3 && currentPage() != null);
    }

    private static RecyclerView results(SearchActivity search) {
        return search.findViewById(R.id.recycler_search_result);
    }

    @Test
    public void openingTheTabShowsLoadingThenTabsWhoseSelectionFollowsThePager() {
        startApp();
        // Calls the activity directly rather than the idling helper, so the loading view is
        // checked before any answer can arrive.
        activity.selectTab(1);
        assertEquals(View.VISIBLE, tabView(1).findViewById(R.id.linear_loading).getVisibility());
        waitUntil(() -> tabs().getTabCount() == 3 && currentPage() != null);
        assertFalse(shown(tabView(1).findViewById(R.id.linear_loading)));
        assertEquals("女装", tabs().getTabAt(0).getTitleView().getText().toString());
        List<String> texts = visibleTexts(currentPage());
        // The first category's name and three of its sub-categories must be among the page's
        // texts. The message prints the whole list on failure.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("女装", "连衣裙", "卫衣", "牛仔裤")));
        assertTrue(shown(currentPage().findViewById(R.id.img_category_level2_banner)));
        XVerticalViewPager pager = tabView(1).findViewById(R.id.vertical_viewpager_category_level1);
        // A tab click moves the pager at once. The new page's grid fills later, so its first item
        // is awaited.
        tabs().getTabAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> "零食".equals(((GridView) currentPage().findViewById(R.id.grid_category_level2)).getAdapter().getItem(0)));
        // The other direction: setting the pager must select and check the matching tab.
        pager.setCurrentItem(2);
        assertEquals(2, tabs().getSelectedTabPosition());
        assertTrue(tabs().getTabAt(2).isChecked());
    }

    @Test
    public void searchBoxShowsTheAssignedHotWordAndOpensTheSearchWithIt() {
        startApp();
        // The hot-word list is a static field of IndexHomePresenter, filled once the home tab's
        // call answers. It must hold its three words before tab 1 opens, so the search box has a
        // word to show.
        waitUntil(() -> IndexHomePresenter.hotSearchList.size() == 3);
        selectTab(1);
        assertEquals("蓝牙耳机", ((TextView) tabView(1).findViewById(R.id.tv_search_keyword)).getText().toString());
        tabView(1).findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = nextStarted(SearchActivity.class.getName());
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        assertEquals("蓝牙耳机", ((EditText) page.findViewById(R.id.et_search_keyword)).getHint().toString());
        // Emptying the static list and leaving and returning to the tab shows the box is refilled
        // on each visit and falls back to empty text.
        IndexHomePresenter.hotSearchList = new java.util.ArrayList<>();
        selectTab(2);
        selectTab(1);
        assertEquals("", ((TextView) tabView(1).findViewById(R.id.tv_search_keyword)).getText().toString());
    }

    @Test
    public void tappingASubClassSearchesItsName() {
        openCategories();
        GridView grid = currentPage().findViewById(R.id.grid_category_level2);
        // Clicking the first grid cell must start SearchActivity with that sub-category's name as
        // INTENT_KEYWORD. The page then lists exactly one matching goods.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent search = nextStarted(SearchActivity.class.getName());
        assertEquals("连衣裙", search.getStringExtra(SearchActivity.INTENT_KEYWORD));
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        waitUntil(() -> results(page).getAdapter().getItemCount() == 1);
        assertEquals("连衣裙 新款", ((GoodsListAdapter) results(page).getAdapter()).getGoods().get(0).getTitle());
    }

    @Test
    public void searchListsAKeywordsGoodsAndRefusesAnEmptyKeywordWithoutHotWord() {
        // Built with no intent, so there is neither a keyword nor a hot word. A search then shows
        // the toast and leaves the list empty.
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        page.findViewById(R.id.tv_search_do).performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results(page).getAdapter().getItemCount());
        ((EditText) page.findViewById(R.id.et_search_keyword)).setText("耳机");
        page.findViewById(R.id.tv_search_do).performClick();
        waitUntil(() -> results(page).getAdapter().getItemCount() == 1);
        assertEquals("蓝牙耳机 新款", ((GoodsListAdapter) results(page).getAdapter()).getGoods().get(0).getTitle());
    }

    @Test
    public void aVerticalDragShowsTheNextOrPreviousCategoryAndMarksItsTab() {
        openCategories();
        SwipeToLoadLayout swipe = tabView(1).findViewById(R.id.swipeToLoadLayout);
        XVerticalViewPager pager = tabView(1).findViewById(R.id.vertical_viewpager_category_level1);
        // Dragging up from near the bottom moves the pager to the next category. The reverse drag,
        // made from the second category, goes back to the first instead of starting a refresh.
        drag(swipe, swipe.getHeight() - 10, 10);
        waitUntil(() -> pager.getCurrentItem() == 1 && tabs().getTabAt(1).isChecked());
        drag(swipe, 10, swipe.getHeight() - 10);
        waitUntil(() -> pager.getCurrentItem() == 0 && tabs().getTabAt(0).isChecked());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aPullOnTheFirstCategoryReloadsTheCategoriesAndTheRefreshEndsOnArrivalOrFailure() throws Exception {
        openCategories();
        SwipeToLoadLayout swipe = tabView(1).findViewById(R.id.swipeToLoadLayout);
        View firstPage = currentPage();
        // The reload counts as done once refreshing stops and the visible page is a new fragment
        // view, not the one captured before the pull.
        pullDown(swipe);
        waitUntil(() -> !swipe.isRefreshing() && currentPage() != null && currentPage() != firstPage);
        // With the server unreachable, the second pull must still end the refresh and show the
        // error view.
        serverDown();
        pullDown(swipe);
        waitUntil(() -> !swipe.isRefreshing() && shown(tabView(1).findViewById(R.id.linear_net_error_reload)));
    }

    @Test
    public void netErrorShowsWhileTheServerIsDownAndReloadLoadsTheTab() throws Exception {
        // The server is down before the app starts, so the tab's first load fails. After serverUp,
        // the reload button alone must bring back the three tabs and hide the error view.
        serverDown();
        startApp();
        selectTab(1);
        waitUntil(() -> shown(tabView(1).findViewById(R.id.linear_net_error_reload)));
        serverUp();
        tabView(1).findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> tabs().getTabCount() == 3);
        assertFalse(shown(tabView(1).findViewById(R.id.linear_net_error_reload)));
    }
}
