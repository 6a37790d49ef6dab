/*
 * Runs the home screen's data. loadTabs fetches home/agg-class and rebuilds tabFragments and
 * tabTitles, with the fixed 精选 page first and then one page per category. loadCategories and
 * getTabFragment read those same lists, so they reflect the last successful load. Hot words and
 * banners live in static fields shared with other screens: hotSearchList feeds assignedHotWord,
 * and banners are pushed to PickPresenter.current when it is set. Failures of hot words, user
 * info, banners and the float ad are only logged. A tab failure shows a reload layout that reruns
 * everything.
 */
package com.quanorix.shoppingguide.page.index.home1.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.LinkBean;
import com.quanorix.shoppingguide.model.UserBean;
import com.quanorix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quanorix.shoppingguide.page.index.home1.HomeCategoryNewFragment;
import com.quanorix.shoppingguide.page.index.home1.HomePickNewFragment;
import com.quanorix.shoppingguide.page.index.home1.IndexHomeView;
import com.quanorix.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.quanorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.common.LoginChecker;
import com.quanorix.shoppingguide.util.intent.IntentUtil;
import com.quanorix.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The home tab: its tab strip and pages (精选 + one page per category), the category pop-up grid, the
 * hot word in the search box, the sign state, the banners of the pick page and the float ad.
 */
public class IndexHomePresenter {

    /**
     * Static, so the search box of any screen reads the last list loaded; only an OK response
     * replaces it, and a failure never clears it.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /**
     * Package-visible so that PickPresenter, in the same package, can read it in showBanners.
     */
    static List<LinkBean> banners = new ArrayList<>();

    private final IndexHomeView view;
    /**
     * Index 0 is always the pick page and index i+1 is category i of the last response; tabTitles
     * holds the title at the same index.
     */
    private final List<BaseFragment> tabFragments = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Shared error handler: logs the throwable tagged with what failed and leaves the screen as it
     * is.
     */
    private static Action1<Throwable> logError(final String what) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexHomePresenter-" + what + "-->" + throwable);
            }
        };
    }

    /** Reloads the hot-search words that the search boxes share. */
    public static void loadHotSearch(Context context) {
        loadHotSearch(context, null);
    }

    /**
     * then runs after any response that arrives, OK or not, so with a failed status it gets the
     * word from the previous list. A transport error skips then entirely and is only logged.
     */
    private static void loadHotSearch(Context context, final Action1<Goods_Search_Hot_New> then) {
        HttpClient.request(HttpClient.api().getHotSearch(ApiUtils.buildParams(ApiUtils.route("search/hot"), context)),
                new Action1<BaseResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(BaseResponse<List<Goods_Search_Hot_New>> response) {
                        if (response.isOk()) {
                            hotSearchList = response.getData();
                        }
                        if (then != null) {
                            then.call(assignedHotWord());
                        }
                    }
                }, logError("hot"));
    }

    /** The hot word whose assign is 1, or null. */
    public static Goods_Search_Hot_New assignedHotWord() {
        // The first match in list order wins. Example: assign values 0, 1, 1 return the second
        // word.
        for (Goods_Search_Hot_New hotWord : hotSearchList) {
            if (hotWord.getAssign() == 1) {
                return hotWord;
            }
        }
        return null;
    }

    public void loadTabs() {
        // Hidden before the request so that a retry does not keep showing the old error.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        HttpClient.request(HttpClient.api().getCategoryPro(ApiUtils.buildParams(ApiUtils.route("home/agg-class", "type", "1"), view.getHostActivity())),
                new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        showTabs(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError();
                    }
                });
    }

    private void showTabs(List<ResponseCategoryPro.DataBean> categories) {
        // Cleared in place because the lists are final, and the pop-up grid adapter built by
        // loadCategories holds this same tabTitles list.
        tabFragments.clear();
        tabTitles.clear();
        tabFragments.add(HomePickNewFragment.newInstance("精选", "0", 0));
        tabTitles.add("精选");
        for (int i = 0; i < categories.size(); i++) {
            ResponseCategoryPro.DataBean category = categories.get(i);
            // Position i+1 because the pick page takes position 0. Example: the third category, i
            // = 2, becomes page 3.
            tabFragments.add(HomeCategoryNewFragment.newInstance(category.getName(), category.getCid(), i + 1));
            tabTitles.add(category.getName());
        }
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getFragmentManagerHost().getChildFragmentManager(),
                tabFragments, tabTitles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Set again each time the error shows; setOnClickListener replaces the earlier listener.
        view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
                loadBanners();
                loadFloatAd();
                loadTabs();
            }
        });
    }

    /** Fills the pop-up grid with the same tabs as the strip. */
    public void loadCategories() {
        // The adapter gets tabTitles itself, so grid cell i matches pager page i and
        // getTabFragment(i).
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_text_cell, tabTitles));
    }

    public BaseFragment getTabFragment(int position) {
        // Positions beyond the last successful load throw IndexOutOfBoundsException.
        return tabFragments.get(position);
    }

    /** Puts the hot word into the search box and shows the sign state. */
    public void refresh() {
        loadHotSearch(view.getHostActivity(), new Action1<Goods_Search_Hot_New>() {
            @Override
            public void call(Goods_Search_Hot_New hotWord) {
                showHotWord(hotWord);
            }
        });
        loadSignState();
    }

    private void showHotWord(Goods_Search_Hot_New hotWord) {
        // A null word, which means no entry has assign 1, clears the search box text.
        view.getSearchRecommendView().setText(hotWord == null ? "" : hotWord.getName());
    }

    private void loadSignState() {
        // Shows not-signed first, so a logged-out user or a failed user request keeps the
        // not-signed layout.
        showSigned(false);
        if (LoginChecker.isLoggedIn(view.getHostActivity())) {
            HttpClient.request(HttpClient.api().getUser(ApiUtils.buildParams(ApiUtils.route("user/info"), view.getHostActivity())),
                    new Action1<BaseResponse<UserBean>>() {
                        @Override
                        public void call(BaseResponse<UserBean> response) {
                            // Signed only when the response is OK and the user has signed today.
                            showSigned(response.isOk() && response.getData().isSigned_today());
                        }
                    }, logError("user"));
        }
    }

    private void showSigned(boolean signed) {
        view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    /** The home is shown again: the shared hot word may have been reloaded, and the user may have signed in. */
    public void resume() {
        // Uses the cached static list without a request, since refresh or another screen's
        // loadHotSearch may already have updated it.
        showHotWord(assignedHotWord());
        loadSignState();
    }

    public void openSearch() {
        IntentUtil.startSearch(view.getHostActivity(), "intent_search_from_normal_start", assignedHotWord());
    }

    public void openUrl(String url) {
        IntentUtil.openUrl(view.getHostActivity(), url);
    }

    /** Loads the banners that head the pick list. */
    public void loadBanners() {
        HttpClient.request(HttpClient.api().getLinks(ApiUtils.buildParams(ApiUtils.route("home/banner"), view.getHostActivity())),
                new Action1<BaseResponse<List<LinkBean>>>() {
                    @Override
                    public void call(BaseResponse<List<LinkBean>> response) {
                        // Stored before the pick page is notified, so a pick page created later
                        // still finds the banners in the static field.
                        banners = response.getData();
                        if (PickPresenter.current != null) {
                            PickPresenter.current.showBanners();
                        }
                    }
                }, logError("banner"));
    }

    public void loadFloatAd() {
        HttpClient.request(HttpClient.api().getLink(ApiUtils.buildParams(ApiUtils.route("home/float-ad"), view.getHostActivity())),
                new Action1<BaseResponse<LinkBean>>() {
                    @Override
                    public void call(BaseResponse<LinkBean> response) {
                        // An empty or failed answer leaves the float ad layout with the visibility
                        // it already has.
                        if (response.isOk() && response.getData() != null) {
                            showFloatAd(response.getData());
                        }
                    }
                }, logError("float-ad"));
    }

    private void showFloatAd(final LinkBean floatAd) {
        PicLoadUtil.loadImage(view.getHostActivity(), floatAd.getPic(), view.getFloatContentImage());
        view.getFloatAdLayout().setVisibility(View.VISIBLE);
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the layout; the next successful loadFloatAd shows it again.
                view.getFloatAdLayout().setVisibility(View.GONE);
            }
        });
        view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(floatAd.getUrl());
            }
        });
    }
}
