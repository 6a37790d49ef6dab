/*
 * Shows a two-level category screen: a vertical tab strip of top-level categories beside a
 * vertical pager whose pages hold second-level items. createView finds the views and calls
 * lazyLoad. Once the fragment is both prepared and visible, lazyLoad refreshes the search hint and
 * requests the categories only while the pager has no adapter. loadCategories fetches the data on
 * an IO thread and builds one tab and one page per entry on the main thread, then passes both to
 * the static showLevel1Tabs and showLevel2Items. Listeners keep the tab and page selection in
 * step, and failures show a reload panel whose button, like pull-to-refresh, repeats the load.
 */
package com.quanorix.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quanorix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.quanorix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quanorix.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.quanorix.shoppingguide.page.index.category1.adapter.VerticalTabAdapter;
import com.quanorix.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.quanorix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.quanorix.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.quanorix.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.quanorix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.quanorix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.quanorix.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.quanorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quanorix.shoppingguide.util.common.DensityUtil;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.track.TrackUtil;
import com.quanorix.shoppingguide.util.intent.IntentUtil;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Static so the static show methods can build adapters with it. Set in createView and cleared
     * in onDestroyView.
     */
    static FragmentActivity activity;

    /**
     * Keyword passed to the search screen when the search bar is tapped. updateSearchKeyword
     * replaces it each time it runs.
     */
    Goods_Search_Hot_New hotSearch;

    /**
     * Static so showLevel1Tabs can reach it. createView must have run before that method is
     * called, since it is used there without a check.
     */
    static VerticalTabLayout tabLayout;
    XVerticalViewPager viewPager;
    /**
     * Replaced by a new empty adapter on every loadCategories. showLevel2Items fills whichever
     * adapter is current.
     */
    static CategoryLevel2Adapter categoryAdapter;
    SwipeToLoadLayout swipeToLoadLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        //设置Vertical_TabLayout
        tabLayout = rootView.findViewById(R.id.tab_layout_category_level1);

        viewPager = rootView.findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setPageTransformer(false, new VerticalPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        // The fragment handles its own refresh callbacks, so pulling down runs onRefresh and
        // reloads the categories.
        swipeToLoadLayout.setOnRefreshListener(this);
        activity = getActivity();
        // Marked prepared before lazyLoad so the check there can pass on first creation if the
        // fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold: the views exist, and the user can see this tab.
        if (isVisibleToUser && isPrepared) {
            //更新搜索关键词
            updateSearchKeyword();
            try {
                // The adapter is null only until the first load, because loadCategories sets it
                // immediately. Later visits therefore only refresh the keyword and do not repeat
                // the request.
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                // Any exception during the load setup is logged instead of ending the lifecycle
                // call.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view each time the fragment becomes visible.
        TrackUtil.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {
        }
    }

    /**
     * Each call replaces the tab adapter, and every tab is 45dp tall. Tab order follows the list,
     * which matches the page order built in loadCategories.
     */
    public static void showLevel1Tabs(List<CategoryLevel1> categoryLevel1Array) {
        //tab标题的高度
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
        VerticalTabAdapter verticalTabAdapter = new VerticalTabAdapter(activity, categoryLevel1Array);
        tabLayout.setTabAdapter(verticalTabAdapter);
    }

    public static void showLevel2Items(List<CategoryLevel2Base> categoryLevel2Bases) {
        // Does nothing before the first loadCategories has created an adapter.
        if (categoryAdapter != null) {
            categoryAdapter.setData(categoryLevel2Bases);
        }
    }

    private void updateSearchKeyword() {
        if (tvSearch != null) {
            // Reads the hot-search list kept statically by the home presenter. The list must not
            // be null, because its size is logged right away.
            List<Goods_Search_Hot_New> temHotSearchList = IndexHomePresenter.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + temHotSearchList.size());
            //设置当前的推荐的关键词
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New goodsSearchHot : temHotSearchList) {
                if (goodsSearchHot.getAssign() == 1) {
                    hotSearch = goodsSearchHot;
                }
            }
            String hotSearchContent = hotSearch.getName();
            // TextUtils.isEmpty treats both null and "" as empty, so a missing name clears the
            // hint.
            if (!TextUtils.isEmpty(hotSearchContent)) {
                tvSearch.setText(hotSearchContent);
            } else {
                tvSearch.setText("");
            }
        }
    }

    @Override
    protected void initView() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens search with the keyword currently shown, which may be the empty object.
                IntentUtil.startSearch(activity, "intent_search_from_normal_start", hotSearch);
            }
        });
        // Runs after createView, so tabLayout and viewPager are already set.
        bindTabListeners();
    }

    /**
     * 绑定第一与第二层分类
     */
    private void bindTabListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(VerticalTabItem tab, int position) {
                // Tab position and page position are the same index, because both lists are built
                // in one loop.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItem tab, int position) {

            }
        });

        viewPager.setOnPageChangeListener(new XVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The opposite direction: swiping the pager selects the matching tab, so the two
                // stay in step.
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content's layout space while loading.
        linearCategoryBase.setVisibility(View.INVISIBLE);
        //初始化二级分类适配器
        ArrayList<CategoryLevel2Base> categoryLevel2BaseArray = new ArrayList<>();
        // A fresh, empty adapter is created on every load using the activity's fragment manager.
        // The pages arrive later through showLevel2Items.
        categoryAdapter = new CategoryLevel2Adapter(activity.getSupportFragmentManager(), categoryLevel2BaseArray);
        viewPager.setAdapter(categoryAdapter);
        // Pages are separated by an 80dp white margin.
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        // Hides a previous error panel when retrying.
        linearErrorReload.setVisibility(View.GONE);
        //设置请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("", ApiUtils.encode("home/agg-class"));
        params.put("type", ApiUtils.encode("0"));
        // The request runs on an IO thread, and results come back on the main thread so both
        // callbacks can change views.
        HttpClient.create(ApiUtils.BASE_URL)
                .getCategoryPro(ApiUtils.buildParams(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                        if (responseCategoryPro != null) {
                            // Example: entry A with a name, no banner and three sub-classes, and
                            // entry B with a name, a banner and no sub-classes. This yields tabs
                            // [A, B] and pages [title, 3 sub-class items] and [title, banner].
                            List<ResponseCategoryPro.DataBean> categoryProList = responseCategoryPro.getData();
                            List<CategoryLevel1> categoryLevel1Array = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
                            // The loop index becomes each child's parent position, tying items to
                            // their tab.
                            for (int i = 0; i < categoryProList.size(); i++) {
                                ResponseCategoryPro.DataBean responseCategoryProData = categoryProList.get(i);
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(responseCategoryProData.getCid());
                                categoryLevel1.setTitle(responseCategoryProData.getName());
                                // A tab is added for every entry, even one with an empty name.
                                // This keeps tab and page indices aligned.
                                categoryLevel1Array.add(categoryLevel1);

                                String catName = responseCategoryProData.getName();

                                //设置categoryLevel2Base
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> commonChildItems = new ArrayList<>();
                                // Only a non-empty name gives the page a title item and sets the
                                // base's id and name.
                                if (!TextUtils.isEmpty(catName)) {
                                    categoryLevel2Base.setC_id(responseCategoryProData.getCid());
                                    categoryLevel2Base.setC_name(catName);

                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(responseCategoryProData.getCid());
                                    categoryLevel2.setItem_type(CategoryLevel2.TYPE_TITLE);
                                    categoryLevel2.setTitle(responseCategoryProData.getName());
                                    categoryLevel2.setJump_type(responseCategoryProData.getJump_type());
                                    categoryLevel2.setJump_value(responseCategoryProData.getJump_value());
                                    //加入到二级菜单标题的列表中
                                    commonChildItems.add(categoryLevel2);
                                }

                                String bannerUrl = responseCategoryProData.getBanner();
                                // A banner item is added only when the URL is non-empty. It
                                // carries the parent's jump type and value.
                                if (!TextUtils.isEmpty(bannerUrl)) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(responseCategoryProData.getCid());
                                    categoryLevel2.setItem_type(CategoryLevel2.TYPE_BANNER);
                                    categoryLevel2.setTitle(responseCategoryProData.getName());
                                    categoryLevel2.setPic(bannerUrl);
                                    categoryLevel2.setJump_type(responseCategoryProData.getJump_type());
                                    categoryLevel2.setJump_value(responseCategoryProData.getJump_value());
                                    commonChildItems.add(categoryLevel2);
                                }

                                // The ArrayList copy constructor throws on null, so each entry
                                // must have a sub_class list, even an empty one.
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClassBeanArrayList = new ArrayList<>(responseCategoryProData.getSub_class());
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClassBeanArrayList) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    // Sub-class items keep the parent's id but use their own name,
                                    // icon and jump target.
                                    categoryLevel2.setC_id(responseCategoryProData.getCid());
                                    categoryLevel2.setItem_type(CategoryLevel2.TYPE_SUB_CLASS);
                                    categoryLevel2.setTitle(subClassBean.getName());
                                    categoryLevel2.setPic(subClassBean.getIcon());
                                    categoryLevel2.setJump_type(subClassBean.getJump_type());
                                    categoryLevel2.setJump_value(subClassBean.getJump_value());
                                    //加入到二级菜单列表中
                                    commonChildItems.add(categoryLevel2);
                                }
                                categoryLevel2Base.setCategoryLevel2(commonChildItems);
                                categoryLevel2BaseList.add(categoryLevel2Base);
                            }
                            // On success, hides loading, shows the content and stops the refresh
                            // spinner.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setRefreshing(false);

                            //组装tab与list
                            IndexCategoryPro1Fg.showLevel1Tabs(categoryLevel1Array);
                            // The tabs are set just before this call, and the pages go into the
                            // adapter created at the start of this load.
                            IndexCategoryPro1Fg.showLevel2Items(categoryLevel2BaseList);

                        } else {
                            showErrorView();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures show the reload panel and log the throwable.
                        showErrorView();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->" + "异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    private void showErrorView() {
        // linearErrorReload is null after unbind, so an error that arrives after the view is
        // destroyed changes nothing.
        if (linearErrorReload != null) {
            swipeToLoadLayout.setRefreshing(false);
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The retry listener is set again on each error. Each retry runs the full load and
            // creates a new adapter.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategories();
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads unconditionally, unlike lazyLoad, which loads only when the
        // pager has no adapter.
        loadCategories();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the seven bound view fields. viewPager and swipeToLoadLayout are plain
        // fields and are not cleared.
        ButterKnife.unbind(this);
        // The static activity and views are this view's: released with it, unless a newer tab holds them.
        if (tabLayout == rootView.findViewById(R.id.tab_layout_category_level1)) {
            activity = null;
            tabLayout = null;
            categoryAdapter = null;
        }
    }
}
