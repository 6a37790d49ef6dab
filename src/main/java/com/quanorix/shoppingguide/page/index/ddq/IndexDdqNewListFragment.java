/*
 * Shows one rush-buy round as a vertical list with pull-to-refresh inside IndexDdqNewFragment's
 * pager. newInstance packs the round bean and tab position into arguments, initContentView
 * inflates the layout and unpacks them, and onCreateView binds the views. initEvents sets up the
 * recycler, marks the page prepared and calls loadData, which has the presenter fill the list once
 * the page is also visible. The presenter reads views and the round through the
 * IndexDdqNewListView getters. The float controls, coordinator and app bar come from
 * IndexDdqNewFragment's static fields, so that fragment's view must exist while a page is active.
 */
package com.quanorix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.RushBuyRoundBean;
import com.quanorix.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.quanorix.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenterImpl;
import com.quanorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.quanorix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.track.TrackUtil;
import com.quanorix.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        IndexDdqNewListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Raw screen coordinates of the last touch sample; they are updated on every down and move, so
     * each delta is measured from the previous event and not from the press.
     */
    int touchX = 0;
    int touchY = 0;

    /**
     * Static flag shared by every list page: it becomes 1 when any page pauses and 0 when any page
     * resumes, so only the latest call counts.
     */
    public static int pageVisible = 0;
    private LinearLayoutManager layoutManager;
    private IndexDdqNewListPresenter presenter;
    private String roundShow;
    private int pageIndex;
    /**
     * Starts as an empty bean; initContentView replaces it with the one from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int loadState = 0;

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        // The position is stored as a boxed Integer, which getInt still reads back because the
        // stored object is an Integer.
        bundle.putSerializable("page_index", position);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if(isVisible) {
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }

            // The page is tracked under the round label; the event carries the one-based tab
            // number, so position 0 is sent as "1".
            TrackUtil.trackPage(
                    getContext(),
                    roundShow + "");

            TrackUtil.trackEvent(getContext(),
                    (pageIndex + 1) + "",
                    "",
                    roundShow,
                    roundShow + "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(isVisible) {
            if (null != roundBean.getRound_show()) {
            }
        }
    }


    @Override
    protected void initEvents() {
        // A fixed size lets the recycler skip re-measuring itself when its items change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // The page is marked ready before loadData, which returns early until both isPrepared and
        // isVisible are true.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener always returns false, so it only watches touches and the swipe
                // layout still handles them normally.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = x;
                        touchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, a move from y=400 to y=430 gives tdY=30, which is a
                        // downward drag.
                        int tdX = x - touchX;
                        int tdY = y - touchY;
                        touchX = x;
                        touchY = y;
                        // Dragging down while the app bar is collapsed expands it instead of refreshing
                        if (tdY > 0) {
                            // An offset below 0 means the bar is partly collapsed. Refresh stays
                            // off until a later downward move sees the bar fully expanded at
                            // offset 0.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + tdY);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // Runs only after the page is visible and initEvents has set isPrepared.
        if (!isVisible || !isPrepared)
            return;
        // The position is set to 1 before either branch; when an adapter already exists, the last
        // visible row overwrites it.
        presenter.updatePosition(1);

        // No adapter means the first load: prepareData, then loadData with 70004. Otherwise the
        // list is kept and only the position is refreshed.
        if (recyclerGoodsList.getAdapter() == null) {
            // Nothing loads while the fragment has no activity.
            if (mActivity != null) {
                presenter.prepareData();
                presenter.loadData(70004);
            }
        } else {
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * These float and app bar getters delegate to IndexDdqNewFragment's static fields, which are
     * null before its createView and after its onDestroyView.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexDdqNewFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexDdqNewFragment.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexDdqNewFragment.getFloatToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Requires arguments from newInstance: getRound_show is called directly on the bean, so
        // the bean must be present.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with 70001, unlike the 70004 that loadData uses for the first
        // load.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 0;
    }
}
