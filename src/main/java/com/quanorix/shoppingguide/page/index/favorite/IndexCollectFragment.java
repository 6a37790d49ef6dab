/*
 * Shows the logged-in user's favorites as a pull-to-refresh list with manage, select-all,
 * invalid-item, delete, loading, error and not-logged-in panels. createView inflates the layout,
 * onCreateView binds the widgets into the fields below, and initPresenter creates a
 * CollectPresenterImpl that drives the screen through the CollectView getters. initView needs that
 * presenter and the bound widgets: it hooks up refresh, calls presenter.init, then loads with
 * 70002. Later, becoming visible again or pulling to refresh loads with 70001, and visibility also
 * runs a one-time login check.
 */
package com.quanorix.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.favorite.CollectView;
import com.quanorix.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.quanorix.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.quanorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.quanorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.common.LoginChecker;
import com.quanorix.shoppingguide.util.track.TrackUtil;

import data.helper.DataHelper;

/**
 * 首页收藏Fragment
 */
public class IndexCollectFragment extends BaseChildFragment implements
        View.OnClickListener, OnRefreshListener, CollectView {

    /**
     * Declared as TextView even though it is named as a button, and bound to btn_to_login. The
     * binder casts to this declared type, so the layout widget must be a TextView or subclass.
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    /**
     * The invalid-items selector widgets are bound here, then handed out by getInvalidBaseLayout,
     * getInvalidCbxLayout, getCollectInvalidCheckBox and the invalid text getters.
     */
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    /**
     * Bound to swipe_target, the id SwipeToLoadLayout uses to locate its scrolling content inside
     * the swipeToLoadLayout container.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;


    /**
     * These float button widgets are bound, but no method shown here reads them.
     */
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    /**
     * The error, loading and not-logged-in panels are exposed to the presenter, which decides
     * which of them is visible.
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;

    /**
     * Created in createView together with the root view. It is not read in this class.
     */
    protected DataHelper dataHelper;

    /**
     * Assigned in initPresenter and used from initView, onVisible and onRefresh. Any of those
     * running before initPresenter would throw a NullPointerException.
     */
    private CollectPresenter presenter;
    /**
     * Starts as "Title", but initView replaces it with "" before showing it, so the header text
     * ends up empty.
     */
    private String title = "Title";
    /**
     * Once set, later calls skip checkLogin's work for the rest of this fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * Opens the login screen at most once per fragment instance. The flag is set in both branches,
     * so a user who backs out of login is not prompted again until a new fragment is created. It
     * uses getActivity and getContext, so it belongs in callbacks where the fragment is attached,
     * such as onVisible.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Creates the fragment through setArguments so the tag survives fragment re-creation, stored
     * under the key "tag".
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取收藏管理 全选
     *
     * @return CheckBox
     */
    @Override
    public CheckBox getCollectAllCheckBox() {
        // This getter and the others like it return the bound widget. They return null before
        // ButterKnife.bind and after onDestroyView.
        return checkbox_collect_all;
    }

    /**
     * 获取收藏管理 管理
     *
     * @return TextView
     */
    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    /**
     * 获取收藏管理 全选提示
     *
     * @return TextView
     */
    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    /**
     * 获取收藏管理 失效全选
     *
     * @return 失效全选区域 LinearLayout
     */
    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    /**
     * 获取收藏管理 全选 外层括号1
     *
     * @return 全选外层括号1 TextView
     */
    @Override
    public TextView getCollectAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    /**
     * 获取收藏管理 全选 数量
     *
     * @return 全选数量 TextView
     */
    @Override
    public TextView getCollectAllNumText() {
        return tv_collect_all_num;
    }

    /**
     * 获取收藏管理 全选 外层括号2
     *
     * @return 全选外层括号2 TextView
     */
    @Override
    public TextView getCollectAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    /**
     * 获取收藏管理 删除布局
     *
     * @return 删除布局 LinearLayout
     */
    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    /**
     * 获取 收藏Fragment recyclerView
     *
     * @return RecyclerView
     */
    @Override
    public RecyclerView getRecyclerGoodsList() {
        // The presenter fills this list. The widget is the swipe_target child, so refresh gestures
        // come through mSwipeToLoadLayout.
        return recyclerGoodsList;
    }

    /**
     * 获取 收藏Fragment swipeToLoadLayout
     *
     * @return SwipeToLoadLayout
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * 获取收藏异常情况 网络异常加载布局
     *
     * @return 异常布局 LinearLayout
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * 获取收藏异常情况 正在加载布局
     *
     * @return 正在加载布局 LinearLayout
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * 获取收藏异常情况 异常重试按钮
     *
     * @return 异常重试按钮 Button
     */
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * 获取加载提示信息
     *
     * @return tvLoadingMessage TextView
     */
    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    /**
     * 获取未登录布局
     *
     * @return LinearLayout
     */
    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    /**
     * Lets the base class build the view first, then binds it. Binding here, instead of in
     * createView, means rootView is already inflated before the fields are looked up inside it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Refreshes the list whenever the fragment becomes visible, but only once isInitialized is
     * set, so the first display relies on the load in initView.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isInitialized) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // Runs after the load request has been issued, so a logged-out user gets the login
            // screen on the first visible pass only.
            checkLogin();
            TrackUtil.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Marks the fragment prepared and wires pull-to-refresh to onRefresh. It then clears the
     * title, initializes the presenter and requests the first load with 70002.
     */
    @Override
    protected void initView() {
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);

        // init comes before loadData, keeping the order the presenter is called in across every
        // path in this class.
        presenter.init();

        presenter.loadData(70002);

        // Called after isPrepared is set so the prepared half of the check in lazyLoad can pass.
        lazyLoad();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the framework attaches the returned view.
        // This layout must contain every id the binder requires, or binding throws.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        dataHelper = new DataHelper();
    }

    @Override
    public void initPresenter() {
        // Passes the fragment as the CollectView, so the presenter reaches widgets only through
        // the getters and the host activity through getHostActivity.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // A pull on the swipe container reloads with the same 70001 code used when the fragment
        // becomes visible again.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls every bound field. Presenter calls that reach the
        // getters afterwards receive null.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is detached, since it simply forwards getActivity.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 获取 收藏Fragment 失效布局
     *
     * @return 失效布局 LinearLayout
     */
    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInitialized) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    /**
     * 获取 收藏Fragment 失效全选框 CheckBox
     *
     * @return CheckBox
     */
    @Override
    public CheckBox getCollectInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    /**
     * 获取收藏管理 失效提示
     *
     * @return TextView
     */
    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    /**
     * 获取收藏管理 失效 外层括号1
     *
     * @return 失效 外层括号1 TextView
     */
    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    /**
     * 获取收藏管理 失效 数量
     *
     * @return 失效 数量 TextView
     */
    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    /**
     * 获取收藏管理 失效 外层括号2
     *
     * @return 失效 外层括号2 TextView
     */
    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    /**
     * 获取收藏管理 全选布局
     *
     * @return 全选 LinearLayout
     */
    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    /**
     * 获取收藏管理 全选框布局
     *
     * @return 全选框 LinearLayout
     */
    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    /**
     * 获取收藏管理 管理布局
     *
     * @return 管理 LinearLayout
     */
    @Override
    public LinearLayout getCollectManageLayout() {
        // The last of the CollectView getters. It hands the presenter the manage entry layout
        // bound from linear_collect_manage.
        return linear_collect_manage;
    }
}
