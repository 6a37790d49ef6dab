/*
 * Hosts a tab page built from a top navigation list, a tab strip and a view pager under an app
 * bar, plus loading and network-error layouts, and hands these views to IndexNinePresenter through
 * the IndexNineView getters. createView inflates the root and finds the swipe, coordinator and app
 * bar views. initView then adds the tab strip, ties pull-to-refresh to the app bar offset, marks
 * the page prepared and calls lazyLoad, which asks the presenter for data only while the page is
 * visible and its pager has no adapter. Push intents reaching onNewIntent become a page jump in
 * the presenter. Floating-button views live in static fields behind static getters, and
 * onDestroyView releases them only while they still come from this instance's view.
 */
package com.quanorix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.aapush.bean.IntentDataBean;
import com.quanorix.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.quanorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quanorix.shoppingguide.ui.widget.HackyViewPager;
import com.quanorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quanorix.shoppingguide.util.intent.IntentUtil;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.track.TrackUtil;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//重新加载

    /**
     * Set in createView from the root view rather than bound by annotation; initView needs it,
     * together with appBarLayout, to switch refreshing on and off.
     */
    private SwipeToLoadLayout swipeToLoadLayout;
    private CoordinatorLayout coordinatorLayout;//CoordinatorLayout
    private AppBarLayout appBarLayout;//appBarLayout

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation; //顶部导航

    @Bind(R.id.tab)
    FrameLayout indicatorBase; //指示器容器

    private CustomTabLayout tabLayout; //tabLayout

    @Bind(R.id.viewpager)
    HackyViewPager viewpager; //viewpager

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; //加载中 布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload; //网络加载失败 重新加载布局
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//前往系统设置界面去打开网络权限

    //浮动按钮
    private static RelativeLayout relativeFloatBtn;//顶部导航浮动按钮
    private static LinearLayout linearFloatBtnNum;//浮动按钮显示页码数
    private static LinearLayout linearFloatBtnToTop;//浮动按钮回到顶部
    private TextView tvFloatBtnNumCurrent;//浮动按钮当前页码值显示
    private TextView tvFloatBtnNumTotal;//浮动按钮总页码数显示
    private IndexNinePresenter presenter;//presenter

    /**
     * Filled from a push intent's IntentDataBean; hasPendingJump is raised and cleared within the
     * same onNewIntent call.
     */
    private String jumpUrl = "";//Push 跳转地址
    private boolean hasPendingJump = false;//是否需要处理 Push 消息

    /**
     * Latest vertical offset reported by the app bar listener in initView: 0 when fully expanded,
     * negative when collapsed, e.g. -120 after the bar has scrolled up 120 px. Being static and
     * public, it holds whatever the last reporting instance wrote.
     */
    public static int appBarOffset = 0;//标志位: 当 offset >= 0 时, 允许刷新

    /**--------------------------------返回键处理-- Start --*/

    /**
     * 判断是否不是 Back 键
     * @param keyCode
     * @param event
     * @return 非返回键时为 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // True for every key code except KEYCODE_BACK; the event argument does not affect the
        // result.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**--------------------------------返回键处理-- End --*/

    /**----------------------------对应悬浮按钮的获取--Start--*/
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }//获得浮动按钮
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }//获得父级浮按钮
    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }//获得浮动按钮 返回到顶部
    /**----------------------------对应悬浮按钮的获取--End--*/

    /**
     * 创建实例
     *
     * @param tag
     * @return
     */
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag travels in the arguments bundle under the key "tag", so it is restored with the
        // fragment when the system re-creates it.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        // Both the source type and the bean must be present; an intent carrying only one of them
        // is logged and otherwise ignored.
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null){
            jumpUrl = intentDataBean.getUrl();
            hasPendingJump = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->"+jumpUrl);
            if (hasPendingJump){
                // Uses presenter directly, so this must not run before initPresenter has created
                // it.
                presenter.jumpToPage(jumpUrl);
                hasPendingJump = false;
            }
        }
    }

    /**
     * 获取 View
     *
     * @return
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void lazyLoad() {
        //可见 并且 View 已初始化
        if (isVisibleToUser && isPrepared) {
            try {
                // An adapter on the pager means data was already loaded, so becoming visible again
                // does not reload; any exception here is logged instead of propagating.
                if (viewpager.getAdapter() == null) {
                    // Passes the same code, 70002, that NineGatherGoodsListActivity uses for its
                    // first load, while that activity refreshes with 70001.
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
                LogUtil.error("IndexNineNewFragment-lazyLoad-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        TrackUtil.trackEvent(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {
        }
    }

    /**
     * 网络设置点击事件
     */
    public void bindNetSettingClick() {
        // Called at the end of initView, once the bound views exist; tapping the hint opens the
        // system network settings.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goNetSetting(getActivity());//跳转到 系统设置界面
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initView() {
        // The tab strip layout is inflated with attachToRoot false and added by hand, and only
        // after that can custom_smart_text_tab be found inside indicatorBase; getTabLayout returns
        // null until this has run.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        // The refresh listener is attached first with refreshing turned off; from then on the
        // offset listener below decides whether a pull may refresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);//设置为不可下拉刷新
        //浮动按钮
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);//顶部导航浮动按钮
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);//浮动按钮显示页码
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);//浮动按钮回到顶部
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);//浮动按钮当前页码值显示
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);//浮动按钮总页码数显示
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //更新位置信息
                appBarOffset = verticalOffset;
                // Refresh is allowed only while the app bar is fully expanded: an offset of 0
                // enables it, and -1 or lower disables it.
                if (appBarOffset >= 0){
                    //设置SwipeFreshLayout可用
                    swipeToLoadLayout.setRefreshEnabled(true);
                }else {
                    //设置SwipeFreshLayout不可用
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared must be set before lazyLoad, or the first load would be skipped even when the
        // page is already visible.
        isPrepared = true;
        lazyLoad();//控制为第一次初始化
        bindNetSettingClick();//绑定 网络设置点击事件
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated unattached; swipeToLoadLayout, coordinatorLayout and appBarLayout
        // are looked up from it here because initView uses them.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);//SwipeToLoadLayout
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);//coordinatorLayout
        appBarLayout= rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //数据刷新
        presenter.refresh();
    }

    @Override
    public android.support.v4.app.FragmentManager getHostFragmentManager() {
        // Returns the child manager rather than the activity's, so fragments added through it are
        // nested in this fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the seven annotated view fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
        // The static float button views are this view's: released with it, unless a newer tab holds them.
        if (relativeFloatBtn == rootView.findViewById(R.id.relative_float_btn)) {
            relativeFloatBtn = null;
            linearFloatBtnNum = null;
            linearFloatBtnToTop = null;
        }
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * 获取指示器容器
     *
     * @return
     */
    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    /**
     * 获取线性布局 网络加载失败 重新加载布局
     *
     * @return
     */
    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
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
