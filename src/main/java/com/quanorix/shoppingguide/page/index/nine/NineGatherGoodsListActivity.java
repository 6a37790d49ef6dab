/*
 * Shows a titled, refreshable goods list whose title and page tag come from the launching intent.
 * The annotated layout fields are handed to a GatherGoodsListPresenter through the GatherGoodsView
 * getters. init wires the refresh, back and network-settings clicks, loadFirstPage starts the
 * first load only while the list has no adapter, and a pull to refresh reloads through the same
 * presenter.
 */
package com.quanorix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.index.nine.presenter.GatherGoodsListPresenter;
import com.quanorix.shoppingguide.page.index.nine.presenter.GatherGoodsPresenter;
import com.quanorix.shoppingguide.ui.activity.base.BaseActivity;
import com.quanorix.shoppingguide.util.intent.IntentUtil;

/**
 * 九块九聚集商品列表页面
 * */
public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, GatherGoodsView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;//商品列表标题
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;//商品列表返回

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//SwipeToLoadLayout

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//重新加载

    //浮动按钮
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;//顶部导航浮动按钮
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;//浮动按钮显示页码
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;//浮动按钮当前页码值显示
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;//浮动按钮总页码数显示
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;//浮动按钮回到顶部

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; //加载中 布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload; //网络加载失败 重新加载布局
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//前往系统设置界面去打开网络权限
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;//加载中布局中的提示信息

    /**
     * Declared as GatherGoodsPresenter but created as GatherGoodsListPresenter in createPresenter;
     * init does not use it, while onRefresh and loadFirstPage need it to exist.
     */
    private GatherGoodsPresenter presenter;//商品列表
    private String title = "Title";//列表标题

    @Override
    public void init(Bundle savedInstanceState) {
        // Replaces the default with the intent_title extra; if the extra is absent, title becomes
        // null rather than keeping "Title".
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the listener, so a tap on the back area lands in onClick below,
        // which finishes the activity.
        linearLeftBack.setOnClickListener(this);
        //标题
        tvGoodsListTitle.setText(title);
        bindNetSettingClick();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onRefresh() {
        // A pull reloads with code 70001, while the first load in loadFirstPage uses 70002.
        presenter.loadData(70001);
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void createPresenter() {
        presenter = new GatherGoodsListPresenter(this);
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    protected void loadFirstPage() {
        // Once the list has an adapter, later calls do nothing; on the first pass initList runs
        // before loadData.
        if (recyclerGoodsList.getAdapter() == null){
            presenter.initList();
            presenter.loadData(70002);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; any other id falls through to default and is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTag() {
        // The tag extra is prefixed with an underscore, e.g. "goods" gives "_goods"; a missing
        // extra gives "_null", because string concatenation renders null that way.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    /**
     * 网络设置点击事件
     */
    public void bindNetSettingClick() {
        // Tapping the hint on the network-error layout opens the system network settings, with
        // this activity as the context.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goNetSetting(NineGatherGoodsListActivity.this);//跳转到 系统设置界面
            }
        });
    }
}
