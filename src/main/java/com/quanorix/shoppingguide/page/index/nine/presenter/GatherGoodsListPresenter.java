/*
 * Lists the 9.9 goods of one navigation tag. The tag is read from the host activity's "intent_tag"
 * extra, which IndexNinePresenter sets when a navigation entry is tapped. initList must run before
 * loadData, because loadData uses the loader that initList creates.
 */
package com.quanorix.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListLoader;
import com.quanorix.shoppingguide.page.index.nine.GatherGoodsView;
import com.quanorix.shoppingguide.util.common.NetStateUtil;
import com.quanorix.shoppingguide.util.recycler.FloatButtonHelper;


public class GatherGoodsListPresenter implements GatherGoodsPresenter {

    private final GatherGoodsView view;
    private GoodsListLoader loader;

    public GatherGoodsListPresenter(GatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(new GoodsListAdapter(view.getHostActivity()));
        // The float button follows this list's scroll position.
        new FloatButtonHelper(view.getRecyclerGoodsList(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
        loader = new GoodsListLoader(view.getRecyclerGoodsList(), view.getSwipeToLoadLayout(), view.getLinearLoading(),
                view.getLinearErrorReload(), view.getBtnErrorReload());
        // The loading view is shown as soon as the list is set up, before any request is made.
        NetStateUtil.showLoading(view.getLinearLoading(), view.getLinearErrorReload());
    }

    @Override
    public void loadData(int loadType) {
        // Read on every call, so each load uses whatever tag the activity was started with.
        String tag = view.getHostActivity().getIntent().getStringExtra("intent_tag");
        loader.load(ApiUtils.route("goods/list", "nine", "1", "tag", tag));
    }
}
