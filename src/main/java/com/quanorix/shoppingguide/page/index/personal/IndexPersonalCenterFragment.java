/*
 * Shows the personal center page as a child fragment and hands its widgets to a presenter, which
 * does the loading and display work. The fragment inflates its layout, ButterKnife fills the view
 * fields, and initView wires the settings click, asks the presenter to set up the page, and hooks
 * scrolling to the title bar. Each time the page becomes visible it asks the presenter to refresh
 * user, point and tool data and records a page view. The getters required by
 * IndexPersonalCenterView return the bound fields unchanged, so they return null before binding
 * and after onDestroyView.
 */
package com.quanorix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.quanorix.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.quanorix.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.quanorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quanorix.shoppingguide.ui.widget.MyGridView;
import com.quanorix.shoppingguide.ui.widget.NotifyingScrollView;
import com.quanorix.shoppingguide.util.ScrollTitleHelper;
import com.quanorix.shoppingguide.util.track.TrackUtil;

/**
 * Acts as its own click listener and as the view that IndexPersonalPresenterImpl is given in
 * initPresenter.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment
        implements View.OnClickListener, IndexPersonalCenterView {

    //View
    @Bind(R.id.linear_personal_title_base)
    LinearLayout
            linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout
            linear_personal_to_setting;

    @Bind(R.id.scroll_personal)
    NotifyingScrollView
            scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView
            img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView
            tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout
            relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout
            linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView
            tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout
            linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView
            tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout
            linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout
            linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView
            tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout
            linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout
            linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView
            tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_today)
    TextView
            tv_personal_module_point_info_estimate_today;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout
            linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout
            linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout
            linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout
            linear_to_footprint;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout
            linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView
            grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout
            linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView
            grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout
            linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView
            grid_personal_center_tools;

    //MVP---P
    private IndexPersonalPresenter presenter;

    /**
     * Returns true for every key code except back; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    private void initScrollListener() {
        // Registration needs scrollPersonal to be bound, so this runs only from initView.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Passes both the new and the previous vertical offset to the helper together with
                // the title layout, which lets it compare the two values to adjust the title for
                // the direction of the scroll.
                ScrollTitleHelper.updateTitleOnScroll(getContext(), y, oldY, linear_personal_title_base);
            }
        });
    }

    /**
     * 打开用户设置
     */
    private void openUserSetting() {
        // Requires the fragment to be attached; getActivity() is used both as the intent's context
        // and to start the settings screen.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Creates the fragment with an arguments bundle rather than through constructor parameters, so
     * the value survives when the system recreates the fragment.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The value is stored under the key "tag"; any code that reads it back must use the same
        // key.
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getActivityBaseLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from the base fragment, not getActivity().
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class provides the view, after which binding fills the @Bind fields from it;
        // every getter below depends on this having run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before any use of the fields, including the click and scroll setup in
        // initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void lazyLoad() {
        if (isInitialized && isPrepared) {
            try {
                isInitialized = true;
            } catch (Exception ex) {

            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The refreshes run only while the page is visible to the user, so data is reloaded each
        // time the tab is shown rather than once.
        if (isVisibleToUser) {
            // The null check skips the refresh if the page turns visible before initPresenter has
            // created the presenter.
            if (presenter != null) {
                presenter.refreshUserInfo();
                presenter.refreshPointInfo();
                presenter.refreshToolModules();
            }
            // The page view is recorded even when the presenter is null, since this call sits
            // outside that check.
            TrackUtil.trackPage(getContext(), "");
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public TextView getPointNumView() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public TextView getEstimateMonthView() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getToolsBaseLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void initView() {
        // The settings row is the only view given this listener, and onClick handles that one id.
        linear_personal_to_setting.setOnClickListener(this);

        // Needs the presenter to exist already, so initPresenter must run before initView or this
        // throws a NullPointerException.
        presenter.initPageView();
        // Scroll-driven title updates begin only after this call; scrolling before it has no
        // effect on the title.
        initScrollListener();
        // The prepared flag is set before lazyLoad is called because lazyLoad checks that flag.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is only stored in the inherited rootView
        // field and the container is not changed here.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view, so it reaches the widgets only through the
        // getters defined here.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindView() {
        return tv_sign_remind;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, so the presenter must not touch the views through the
        // getters after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindView() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public void onClick(View v) {
        // The switch is on the clicked view's id; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSetting();
                break;
        }
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateTodayView() {
        return tv_personal_module_point_info_estimate_today;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {

        }
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getTkToolsBaseLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

}
