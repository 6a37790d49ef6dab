/*
 * Shows the home "pick" tab as a two-column staggered list with pull-to-refresh and a
 * network-error layout, driven by a PickPresenter that reads views through the HomePickView
 * getters. initEvents reads the page arguments, sets up the staggered grid and marks the fragment
 * prepared before loadData runs. loadData only builds the adapter on first use, and otherwise
 * reports the last visible position. Push intents arriving through onNewIntent set the static
 * PickPresenter.jumpUrl and ask the presenter to jump. Pull-to-refresh clears that jump, rebuilds
 * the adapter and has the host IndexActivity reload its data and views. Banner, float and snap
 * views are static ones from IndexHomeNewFragment.
 */
package com.quanorix.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.aapush.bean.IntentDataBean;
import com.quanorix.shoppingguide.page.index.aindex.IndexActivity;
import com.quanorix.shoppingguide.page.index.home1.presenter.PickPresenter;
import com.quanorix.shoppingguide.page.index.home1.util.HomePickSpaceItemDecoration;
import com.quanorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.quanorix.shoppingguide.util.intent.IntentUtil;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.track.TrackUtil;

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, HomePickView {

    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private PickPresenter presenter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * The three flags below are only set and logged in the shown code.
     */
    private boolean dataLoaded = false;
    private String pageName;
    /**
     * Null until initEvents or onVisible reads the arguments.
     */
    private String pageId;
    private int pageIndex;
    private boolean buyTimerStarted = false;
    private boolean showTop = false;

    /**
     * Unlike the category factory, the strings are stored as given, so a null name or id stays
     * null.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        bundle.putString("page_id", pageId);
        bundle.putInt("page_index", pageIndex);
        HomePickNewFragment newsArrivalFragment = new HomePickNewFragment();
        newsArrivalFragment.setArguments(bundle);
        return newsArrivalFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Needs both an INTENT_FROM_TYPE extra and an IntentDataBean under "intentBean"; a missing one
     * makes the intent a no-op.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickNewFragment----->" + intent);
        LogUtil.log("HomePickNewFragment" + "---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickNewFragment--" + "onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            // The jump type is only logged; the jump itself uses the URL.
            int jumpType = intentDataBean.getType();
            String jumpValue = intentDataBean.getUrl();
            LogUtil.log("HomePickNewFragment--" + "onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickNewFragment--" + "onNewIntent-push-jumpValue-->" + jumpValue);
            // The URL is kept in a static field shared with the presenter until onRefresh resets
            // it to "".
            PickPresenter.jumpUrl = jumpValue;
            presenter.jumpTo(jumpValue);
        }
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
    }

    @Override
    public StaggeredGridLayoutManager getStaggeredLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + buyTimerStarted);
        // Without an attached activity, neither the flag, the arguments nor the tracking are
        // touched.
        if (mActivity != null) {
            showTop = true;
            // Arguments are read only if initEvents has not yet filled pageId.
            if (null == pageId) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            TrackUtil.trackPage(getContext(), pageName);
            // pageIndex goes out as text, e.g. index 0 is tracked as "0".
            TrackUtil.trackEvent(getContext(), "" + pageIndex, "", pageName, pageId);
        }
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + buyTimerStarted);
        super.onInvisible();
        // Cleared whenever the tab is hidden; onVisible and loadData set it again.
        showTop = false;
        if (hasLoaded) {
            if (mActivity != null) {
            }
        }
    }

    @Override
    protected void loadData() {
        // Both flags come from BaseFragment; before initEvents sets isPrepared nothing happens.
        if (isVisible && isPrepared) {
            presenter.setLoadState(1);
            buyTimerStarted = true;
            dataLoaded = true;
            showTop = true;
            // The first load only creates the adapter and makes no explicit page request.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initAdapter();
            } else {
                // Sized 2 to match the two spans set in initEvents; the manager fills one last
                // position per column.
                int[] lastPositions = new int[2];
                lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);
                // Uses the second column's last visible item, e.g. if the columns end at 9 and 10,
                // state 10 replaces the 1 set above.
                presenter.setLoadState(lastPositions[1]);
            }
        }
    }

    /**
     * Needed before initEvents calls loadData and before onNewIntent or onRefresh use the
     * presenter.
     */
    @Override
    public void initPresenter() {
        presenter = new PickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public View getBannerBackground() {
        return IndexHomeNewFragment.getBannerBackground();
    }

    @Override
    public View getNorBackground() {
        return IndexHomeNewFragment.getNorBackground();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getPickBackgroundView() {
        return vHomePickBac;
    }

    /**
     * This and getNewsRecyclerView both return the same list, typed as View and as RecyclerView.
     */
    @Override
    public View getPickRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public RecyclerView getNewsRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Reads a static field of IndexHomeNewFragment, so every pick fragment sees the same value.
     */
    @Override
    public boolean isCategoryOpen() {
        return IndexHomeNewFragment.isCategoryOpen;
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
    public void onPageSelected(int position) {

    }

    /**
     * Only the network-settings text is wired here; the reload button is not touched in this
     * class.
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
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    protected void initEvents() {
        // Unlike onVisible, these values are always overwritten from the arguments.
        Bundle bundle = getArguments();
        pageName = bundle.getString("page_name");
        pageId = bundle.getString("page_id");
        pageIndex = bundle.getInt("page_index", 1);
        recyclerNewsArrival.setHasFixedSize(true);
        // Two vertical columns; loadData's position array depends on this span count.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // The spacing value 8 is passed as given to HomePickSpaceItemDecoration.
        HomePickSpaceItemDecoration spaceItemDecoration = new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8);
        recyclerNewsArrival.addItemDecoration(spaceItemDecoration);
        // Must come before loadData, which does nothing while isPrepared is false; the manager is
        // already attached at this point.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindClickListeners();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * A pull-down reloads the whole home page, not just this list.
     */
    @Override
    public void onRefresh() {
        IndexHomeNewFragment.refresh();
        // Drops any jump target stored by onNewIntent before the adapter is rebuilt.
        PickPresenter.jumpUrl = "";
        presenter.initAdapter();
        // Throws ClassCastException if the host activity is not an IndexActivity, and fails on a
        // null activity if the fragment is detached.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.refreshIndexData();
        activity.refreshIndexViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The presenter is released after the views are unbound, so its references to them are
        // dropped too.
        presenter.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume only log the flags and change no state.
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + buyTimerStarted);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + buyTimerStarted);
    }
}
