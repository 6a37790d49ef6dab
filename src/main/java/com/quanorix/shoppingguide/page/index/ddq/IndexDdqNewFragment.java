/*
 * Hosts a tabbed pager screen. createView inflates the layout and stores the float button,
 * coordinator and app bar views in static fields. initView records the app bar offset and then
 * calls lazyLoad, which asks the presenter to build the pager once the fragment is both visible
 * and prepared. The presenter reads the tab bar, indicator, pager and loading and error layouts
 * back through the IndexDdqNewView getters. IndexDdqNewListFragment pages use the static fields to
 * reach the shared float controls and app bar without a reference to this fragment.
 */
package com.quanorix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenter;
import com.quanorix.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenterImpl;
import com.quanorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quanorix.shoppingguide.ui.widget.HackyViewPager;
import com.quanorix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.track.TrackUtil;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewView {

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * These views are static so list pages can reach them; they are set in createView and hold
     * values only while this fragment's view exists.
     */
    private static RelativeLayout floatButtonLayout;
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private TextView floatCurrentNumText;
    private TextView floatTotalNumText;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses, for example -120 after it has moved 120 pixels up. IndexDdqNewListFragment's
     * touch handler reads it.
     */
    public static int appBarOffset = 0;

    /**
     * Returns true for any key code other than KEYCODE_BACK; the event argument is not read.
     */
    public static boolean isNotBackKey(int key, KeyEvent keyEvent) {
        if (key != KeyEvent.KEYCODE_BACK)
            return true;
        return false;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    private IndexDdqNewPresenter presenter;

    /**
     * The key is stored under "tag"; this class never reads it back.
     */
    public static IndexDdqNewFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("tag", key);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void lazyLoad() {
        // Loading needs both the visible flag and isPrepared from initView; whichever arrives last
        // triggers the load.
        if (!isVisibleToUser || !isPrepared)
            return;
        try {
            // A pager that already has an adapter has its pages built, so later visibility changes
            // do not rebuild them; any exception from the load is logged instead of thrown.
            if (viewpager.getAdapter() == null) {
                if (viewpager != null) {
                    presenter.loadPager();
                }
            }
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        TrackUtil.trackPage(
                getContext(),
                "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {
        }
    }

    @Override
    protected void initView() {
        // This uses the static appBarLayout set in createView, so createView must have run before
        // initView.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // Marks the view ready and retries the load, because the visible signal may have come
        // first and returned early.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views fetched here with findViewById sit outside ButterKnife binding; the static ones
        // are shared with the list pages.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatButtonLayout = rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatCurrentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatTotalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and queries it through the
        // IndexDdqNewView getters.
        presenter = new IndexDdqNewPresenterImpl(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views are this view's: released with it, unless a newer tab holds them.
        if (appBarLayout == rootView.findViewById(R.id.app_bar_layout)) {
            floatButtonLayout = null;
            floatNumLayout = null;
            floatToTopLayout = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public android.support.v4.app.FragmentManager getHostFragmentManager() {
        // Uses the child manager so the pages the presenter adds live under this fragment's
        // lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBarLayout() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }


}
