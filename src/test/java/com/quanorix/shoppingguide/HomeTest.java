/*
 * Exercises the home tab at index 0. A CustomTabLayout strip sits over a pager whose first page is
 * the pick page and whose other pages are category pages, each listing goods through a
 * GoodsListAdapter. homePage finds a pager page by its "android:switcher" tag under the fragment
 * at index 0. openHome waits for four tabs and sixteen pick goods before any test acts. The tests
 * cover the category pop-up, sorting, pull-to-refresh, the search box and sign button, the float
 * ad and banner links, push intents, the float button, and net-error recovery both at start and
 * after a failed pull.
 */
package com.quanorix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.aapush.bean.IntentDataBean;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.quanorix.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.quanorix.shoppingguide.page.index.home1.presenter.PickPresenter;
import com.quanorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.quanorix.shoppingguide.page.point.SignInActivity;
import com.quanorix.shoppingguide.page.search.SearchActivity;
import com.quanorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTestBase {

    private CustomTabLayout strip() {
        return tabView(0).findViewById(R.id.index_home_custom_tab);
    }

    private ViewPager pager() {
        return tabView(0).findViewById(R.id.viewpager);
    }

    private View homePage(int position) {
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private RecyclerView list(int position) {
        return homePage(position).findViewById(R.id.swipe_target);
    }

    private List<GoodsBean> goods(int position) {
        return ((GoodsListAdapter) list(position).getAdapter()).getGoods();
    }

    /**
     * Each test starts here, so the four-tab, sixteen-goods state is the common baseline.
     */
    private void openHome() {
        startApp();
        waitUntil(() -> strip().getTabCount() == 4 && goods(0).size() == 16);
    }

    /**
     * Waits both for the pager to reach the position and for that page to hold eight goods, the
     * count each category page loads here.
     */
    private void openCategory(int position) {
        strip().getTabAt(position).performClick();
        waitUntil(() -> pager().getCurrentItem() == position && goods(position).size() == 8);
    }

    private void assertOpened(String url) {
        // Both sides go through Uri, so the check compares the full link of the next ACTION_VIEW
        // intent.
        assertEquals(Uri.parse(url), nextStarted(Intent.ACTION_VIEW).getData());
    }

    @Test
    public void homeShowsPickGoodsUnderBannersAndEachCategoryPage() {
        openHome();
        assertEquals("[精选, 女装, 美食, 数码]", java.util.Arrays.asList(strip().getTabAt(0).getText(), strip().getTabAt(1).getText(),
                strip().getTabAt(2).getText(), strip().getTabAt(3).getText()).toString());
        // The pick page lays out its goods in a staggered grid with two spans.
        assertEquals(2, ((StaggeredGridLayoutManager) list(0).getLayoutManager()).getSpanCount());
        // The first row of the pick list gains its two children only after loading, and its first
        // child is an ImageView.
        waitUntil(() -> ((ViewGroup) list(0).getChildAt(0)).getChildCount() == 2);
        assertTrue(((ViewGroup) list(0).getChildAt(0)).getChildAt(0) instanceof ImageView);
        openCategory(2);
        assertEquals("零食大礼包 新款", goods(2).get(0).getTitle());
    }

    @Test
    public void categoryPopUpSelectsATabAndClosesOnBack() {
        openHome();
        View popup = tabView(0).findViewById(R.id.index_home_category_pop_base);
        tabView(0).findViewById(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = tabView(0).findViewById(R.id.index_home_grid_pop_category);
        assertTrue(popup.isShown());
        assertEquals(4, grid.getAdapter().getCount());
        // Item 3 of the pop-up grid must switch the pager to page 3 and hide the pop-up.
        grid.performItemClick(null, 3, 3);
        waitUntil(() -> popup.getVisibility() == View.GONE);
        assertEquals(3, pager().getCurrentItem());
        tabView(0).findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // With the pop-up open, back must be consumed (returns true) and only close the pop-up,
        // leaving the activity running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitUntil(() -> popup.getVisibility() == View.GONE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sortingACategoryPageReordersItsGoods() {
        openHome();
        openCategory(1);
        ViewGroup sortBar = homePage(1).findViewById(R.id.order_view_today_category);
        // Tapping the same sort child twice reverses its order, so a different title leads after
        // each tap.
        sortBar.getChildAt(3).performClick();
        waitUntil(() -> goods(1).get(0).getTitle().equals("衬衫"));
        sortBar.getChildAt(3).performClick();
        waitUntil(() -> goods(1).get(0).getTitle().equals("风衣 新款"));
        sortBar.getChildAt(2).performClick();
        // Sorting by sales must put the lists in non-increasing order, checked on the first,
        // second and eighth (last) goods.
        waitUntil(() -> goods(1).get(0).getSales() >= goods(1).get(1).getSales() && goods(1).get(1).getSales() >= goods(1).get(7).getSales());
    }

    @Test
    public void pullToRefreshReloadsThePickPageWithTheIndexDataAndACategoryPage() {
        openHome();
        // hotSearchList is a static field; replacing it with an empty list makes the later size of
        // 3 proof that the pull reloaded the index data.
        IndexHomePresenter.hotSearchList = new ArrayList<>();
        ((GoodsListAdapter) list(0).getAdapter()).setGoods(new ArrayList<GoodsBean>());
        pullDown(homePage(0).findViewById(R.id.swipeToLoadLayout));
        waitUntil(() -> goods(0).size() == 16 && IndexHomePresenter.hotSearchList.size() == 3);
        // The refresh must leave the main tab bar on the home tab.
        assertEquals(0, activity.getCurrentTab());
        openCategory(3);
        ((GoodsListAdapter) list(3).getAdapter()).setGoods(new ArrayList<GoodsBean>());
        pullDown(homePage(3).findViewById(R.id.swipeToLoadLayout));
        waitUntil(() -> goods(3).size() == 8);
    }

    @Test
    public void searchBoxAndSignButtonOpenTheirPagesAndTheSignStateShows() {
        openHome();
        TextView searchBox = tabView(0).findViewById(R.id.tv_index_home_search_recommend);
        waitUntil(() -> "蓝牙耳机".equals(searchBox.getText().toString()));
        tabView(0).findViewById(R.id.linear_index_home_search_base).performClick();
        // The recommended word shown in the search box must travel to SearchActivity as the
        // INTENT_HOT_WORD extra.
        assertEquals("蓝牙耳机", nextStarted(SearchActivity.class.getName()).getStringExtra(SearchActivity.INTENT_HOT_WORD));
        View signButton = tabView(0).findViewById(R.id.relative_index_home_sign_base);
        signButton.performClick();
        // Before login, the sign button opens the login page and the not-signed block is shown.
        assertTrue(nextStarted(UserLoginActivity.class.getName()) != null);
        assertTrue(shown(tabView(0).findViewById(R.id.linear_index_home_not_sign_base)));
        login();
        signButton.performClick();
        assertTrue(nextStarted(SignInActivity.class.getName()) != null);
        // This calls the user/sign route with the app's own HttpClient and blocks for the first
        // response. IndexHomeNewFragment.refresh() then makes the tab read the new sign state.
        HttpClient.api().getUser(ApiUtils.buildParams(ApiUtils.route("user/sign"), RuntimeEnvironment.getApplication())).toBlocking().first();
        IndexHomeNewFragment.refresh();
        waitUntil(() -> shown(tabView(0).findViewById(R.id.linear_index_home_sign_base)));
        assertFalse(shown(tabView(0).findViewById(R.id.linear_index_home_not_sign_base)));
    }

    /**
     * Used by two tests: the ad and its picture must appear, a tap must open the ad's link, and
     * the close tap must hide the ad.
     */
    private void assertFloatAdOpensItsLinkAndCloses() {
        View floatAd = tabView(0).findViewById(R.id.drag_float_view_index_ad);
        ImageView picture = tabView(0).findViewById(R.id.image_float_index_ad);
        waitUntil(() -> floatAd.isShown() && picture.getDrawable() != null);
        picture.performClick();
        assertOpened("https://shop.example/activity/redpacket");
        tabView(0).findViewById(R.id.linear_float_close).performClick();
        assertFalse(floatAd.isShown());
    }

    @Test
    public void floatAdAndBannerOpenTheirLinksAndCloseHidesTheAd() {
        openHome();
        assertFloatAdOpensItsLinkAndCloses();
        ((ViewGroup) list(0).getChildAt(0)).getChildAt(0).performClick();
        assertOpened("https://shop.example/activity/newyear");
    }

    @Test
    public void pushOfType13SelectsPickAndJumpsToItsUrl() {
        openHome();
        // Moving to page 2 first makes the later check on page 0 show that the push itself
        // selected the pick page.
        pager().setCurrentItem(2, false);
        controller.newIntent(new Intent(activity, activity.getClass()).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(13, "https://shop.example/push/13")));
        assertEquals(0, pager().getCurrentItem());
        // PickPresenter.jumpUrl is static and must hold the pushed link, which is also opened as
        // an ACTION_VIEW intent.
        assertEquals("https://shop.example/push/13", PickPresenter.jumpUrl);
        assertOpened("https://shop.example/push/13");
    }

    @Test
    public void floatButtonShowsThePositionPastTheFirstScreenAndScrollsToTop() {
        openHome();
        list(0).scrollBy(0, 3000);
        idle();
        View floatButton = tabView(0).findViewById(R.id.relative_float_btn);
        assertTrue(floatButton.isShown());
        assertEquals("/16", ((TextView) tabView(0).findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        // After a 3000-pixel scroll, the current position must be past 4, and the total must show
        // all sixteen goods.
        assertTrue(Integer.parseInt(((TextView) tabView(0).findViewById(R.id.tv_float_btn_num_current)).getText().toString()) > 4);
        tabView(0).findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        assertEquals(0, list(0).computeVerticalScrollOffset());
        assertFalse(floatButton.isShown());
    }

    @Test
    public void netErrorShowsWhileTheServerIsDownAndReloadLoadsTheHome() throws Exception {
        serverDown();
        startApp();
        waitUntil(() -> shown(tabView(0).findViewById(R.id.linear_net_error_reload)));
        serverUp();
        tabView(0).findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> strip().getTabCount() == 4);
        assertFalse(shown(tabView(0).findViewById(R.id.linear_net_error_reload)));
        // Runs the float-ad check after recovery, so the ad must also load from the reload path.
        assertFloatAdOpensItsLinkAndCloses();
    }

    @Test
    public void toTopScrollsTheListOnScreenAfterAnotherPageWasBuilt() {
        openHome();
        openCategory(1);
        strip().getTabAt(0).performClick();
        // Category page 1 is built before returning to the pick page; to-top must still scroll the
        // pick list that is on screen.
        waitUntil(() -> pager().getCurrentItem() == 0 && shown(list(0)));
        list(0).scrollBy(0, 3000);
        idle();
        tabView(0).findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        assertEquals(0, list(0).computeVerticalScrollOffset());
    }

    @Test
    public void aFailedPullOfThePickPageShowsItsNetErrorAndItsReloadShowsTheGoods() throws Exception {
        openHome();
        // The server goes down only after the first load, so the failure comes from the pull and
        // the error shows inside the pick page.
        serverDown();
        pullDown(homePage(0).findViewById(R.id.swipeToLoadLayout));
        View error = homePage(0).findViewById(R.id.linear_net_error_reload);
        waitUntil(() -> shown(error));
        serverUp();
        // Clearing the goods means only the reload can restore the sixteen.
        goods(0).clear();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> goods(0).size() == 16 && !shown(error));
    }
}
