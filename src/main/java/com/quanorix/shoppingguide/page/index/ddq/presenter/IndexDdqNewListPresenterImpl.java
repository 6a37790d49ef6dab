/*
 * Presenter for one round's goods page. prepareData builds the adapter, the float button helper
 * and the list loader from the view's widgets, then shows the loading state. loadData asks the
 * loader for goods/list filtered by the round. prepareData must run first, because loadData uses
 * the loader it creates.
 */
package com.quanorix.shoppingguide.page.index.ddq.presenter;


import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListLoader;
import com.quanorix.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.quanorix.shoppingguide.util.common.NetStateUtil;
import com.quanorix.shoppingguide.util.recycler.FloatButtonHelper;


public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {

    private final IndexDdqNewListView view;
    private FloatButtonHelper floatButton;
    private GoodsListLoader loader;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // Null until prepareData runs, so scroll positions reported earlier are dropped.
        if (floatButton != null) {
            floatButton.showPosition(position);
        }
    }

    @Override
    public void prepareData() {
        GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity());
        // Set before the adapter is attached, so an empty round shows the round's own remind text.
        adapter.setEmptyRemind(view.getRoundBean().getRemind());
        view.getRecyclerView().setAdapter(adapter);
        floatButton = new FloatButtonHelper(view.getRecyclerView(), view.getFloatButtonLayout(), view.getFloatNumLayout(),
                view.getFloatNumLayout().findViewById(R.id.tv_float_btn_num_current),
                view.getFloatNumLayout().findViewById(R.id.tv_float_btn_num_total), view.getFloatToTopLayout());
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingLayout(),
                view.getNetErrorLayout(), view.getReloadButton());
        NetStateUtil.showLoading(view.getLoadingLayout(), view.getNetErrorLayout());
    }

    @Override
    public void loadData(int loadType) {
        loader.load(ApiUtils.route("goods/list", "round", view.getRoundBean().getRound()));
    }
}
