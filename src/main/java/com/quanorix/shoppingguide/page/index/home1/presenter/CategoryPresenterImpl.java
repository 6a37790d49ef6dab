/*
 * Presenter for one home category page. initAdapter attaches the goods adapter, builds the float
 * button helper and the loader, and hooks the sort bar so that a sort change reloads the list.
 * loadPage asks the loader for goods/list by the view's category id and the sort bar's current
 * sort. initAdapter must run before loadPage; loadFirstPage only switches to the loading state.
 */
package com.quanorix.shoppingguide.page.index.home1.presenter;

import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListLoader;
import com.quanorix.shoppingguide.page.index.home1.HomeCategoryView;
import com.quanorix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.quanorix.shoppingguide.util.common.NetStateUtil;
import com.quanorix.shoppingguide.util.recycler.FloatButtonHelper;

public class CategoryPresenterImpl implements CategoryPresenter {

    private final HomeCategoryView view;
    private FloatButtonHelper floatButton;
    private GoodsListLoader loader;

    public CategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void setLoadState(int position) {
        // Null before initAdapter, so positions reported earlier are ignored.
        if (floatButton != null) {
            floatButton.showPosition(position);
        }
    }

    @Override
    public void initAdapter() {
        view.getRecyclerGoodsList().setAdapter(new GoodsListAdapter(view.getHostActivity()));
        floatButton = new FloatButtonHelper(view.getRecyclerGoodsList(), view.getFloatBtn(), view.getFloatBtnNum(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTop());
        loader = new GoodsListLoader(view.getRecyclerGoodsList(), view.getSwipeToLoadLayout(), view.getLoadingLayout(),
                view.getErrorLayout(), view.getErrorReloadButton());
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(String sort) {
                // The new sort string is not passed on; loadPage reads getSort from the same view,
                // so the sort bar must already hold the new value when it calls back.
                loadPage(LOAD_SORT);
            }
        });
    }

    @Override
    public void loadFirstPage() {
        NetStateUtil.showLoading(view.getLoadingLayout(), view.getErrorLayout());
    }

    @Override
    public void loadPage(int loadType) {
        loader.load(ApiUtils.route("goods/list", "cid", view.getCategoryId(), "sort", view.getOrderView().getSort()));
    }
}
