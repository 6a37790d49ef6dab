/*
 * Shows one home-page category as a two-column product grid with pull-to-refresh, loading and
 * network-error layouts. It hands itself to a CategoryPresenterImpl through the HomeCategoryView
 * getters, and the presenter fills and refreshes the list. initEvents reads the category from the
 * arguments, sets up the grid and refresh listener, and marks the fragment prepared before calling
 * loadData. loadData runs only when the fragment is both visible and prepared. The first run
 * builds the adapter and loads the first page; later runs only pass on the last visible position.
 * The floating buttons, snap lines and ad view are static views of IndexHomeNewFragment, shared
 * with the other home tabs.
 */
package com.quanorix.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.index.home1.presenter.CategoryPresenter;
import com.quanorix.shoppingguide.page.index.home1.presenter.CategoryPresenterImpl;
import com.quanorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.quanorix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.quanorix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quanorix.shoppingguide.util.intent.IntentUtil;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quanorix.shoppingguide.util.track.TrackUtil;

public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, HomeCategoryView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Starts as "" and only takes a non-empty page_id from the arguments, so getCategoryId never
     * returns null from the shown code.
     */
    private String categoryId = "";
    private String categoryName = "";

    private int pageIndex = 1;
    private CategoryPresenter presenter;
    /**
     * Stays null until initEvents, so getLayoutManager and loadData's else branch need initEvents
     * to have run.
     */
    private GridLayoutManager layoutManager;

    /**
     * Both values are stored as strings built with "" +, so a null pageName becomes "null" and
     * pageId 7 becomes "7"; pageIndex stays an int.
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "" + pageName);
        bundle.putString("page_id", "" + pageId);
        bundle.putInt("page_index", pageIndex);
        HomeCategoryNewFragment categoryFragment = new HomeCategoryNewFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Exposed so the presenter can handle the reload button; this class only wires the
     * network-settings text.
     */
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The arguments are read again only when categoryId is null; otherwise the values set in
        // initEvents are used for tracking.
        if (null == categoryId) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
        }
        TrackUtil.trackPage(getContext(), categoryName);
        // pageIndex is sent as text, e.g. index 3 is tracked as "3", together with the category
        // name and id.
        TrackUtil.trackEvent(getContext(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoaded) {
        }
    }

    @Override
    protected void loadData() {
        // isVisible and isPrepared come from BaseFragment; before initEvents sets isPrepared this
        // method does nothing.
        if (isVisible && isPrepared) {
            // Load state 1 holds for a first load; the else branch replaces it with the scroll
            // position.
            presenter.setLoadState(1);
            // 首次进入当前分类时
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initAdapter();
                presenter.loadFirstPage();
                presenter.loadPage(CategoryPresenter.LOAD_FIRST);
            } else {
                // Passes the last visible grid position, e.g. 11 when items 0–11 show, instead of
                // the 1 set above.
                presenter.setLoadState(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * loadData calls the presenter, so it must exist before initEvents calls loadData.
     */
    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * This and the float getters below return views owned statically by IndexHomeNewFragment, not
     * views from this fragment's layout.
     */
    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getFloatAdView() {
        return IndexHomeNewFragment.getFloatAdView();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexHomeNewFragment.getFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexHomeNewFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexHomeNewFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only the "go to network settings" text is wired here; it opens the system network settings
     * through IntentUtil.
     */
    public void bindClickListeners() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.goNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the base class's rootView, which the base onCreateView presumably returns for
        // binding.
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    protected void initEvents() {
        // Empty or missing arguments leave the defaults (""), so the id and name never become null
        // here.
        String pageId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageId)) {
            categoryId = pageId;
        }
        String pageName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageName)) {
            categoryName = pageName;
        }
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row; loadData's else branch reads positions from this manager, so it
        // must exist before loadData runs.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The spacing values are passed as given to SpaceItemDecoration.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10024, 0);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // loadData checks isPrepared, so it must be set before the call; the list, manager and
        // refresh listener are all ready by then.
        isPrepared = true;
        loadData();
        bindClickListeners();
    }

    /**
     * A pull-down asks the presenter for a refresh load and does not reset the adapter.
     */
    @Override
    public void onRefresh() {
        presenter.loadPage(CategoryPresenter.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated ViewBinder after the base class tears
        // the view down.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
