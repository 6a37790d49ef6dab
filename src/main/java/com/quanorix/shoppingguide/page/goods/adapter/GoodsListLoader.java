/*
 * Loads a goods/list request into a RecyclerView whose adapter must be a GoodsListAdapter. Either
 * answer ends the pull-to-refresh. An answer replaces the rows and scrolls to the top; a failure
 * shows the error block when there is one. The loading, error, reload and swipe views may be null,
 * and each null block is skipped.
 */
package com.quanorix.shoppingguide.page.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.util.common.NetStateUtil;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Loads goods/list into a list page whose adapter is a GoodsListAdapter: ends the pull-to-refresh, shows
 * the goods from the top, or the net-error block whose reload button loads again. A page without
 * loading and error blocks passes null for them.
 */
public class GoodsListLoader {

    /**
     * The adapter cast depends on the recycler holding a GoodsListAdapter when an answer comes.
     */
    private final RecyclerView recycler;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingLayout;
    private final View errorLayout;
    private final View reloadButton;

    public GoodsListLoader(RecyclerView recycler, SwipeToLoadLayout swipeLayout, View loadingLayout, View errorLayout,
                           View reloadButton) {
        this.recycler = recycler;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.reloadButton = reloadButton;
    }

    /**
     * params stays final so the reload button can send the same request again.
     */
    public void load(final Map<String, Object> params) {
        HttpClient.request(HttpClient.api().getGoodsList(ApiUtils.buildParams(params, recycler.getContext())),
                new Action1<BaseResponse<List<GoodsBean>>>() {
                    @Override
                    public void call(BaseResponse<List<GoodsBean>> response) {
                        // Ends the refresh before anything else, on both answer and failure, so
                        // the spinner stops even when no blocks exist.
                        finishRefresh();
                        if (loadingLayout != null) {
                            NetStateUtil.showContent(loadingLayout, errorLayout);
                        }
                        ((GoodsListAdapter) recycler.getAdapter()).setGoods(response.getData());
                        // Jumps to the top so the new list starts at its first row and not at the
                        // old scroll offset.
                        recycler.scrollToPosition(0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finishRefresh();
                        if (loadingLayout != null) {
                            // Without a loading layout a failure only ends the refresh and shows
                            // nothing else.
                            NetStateUtil.showError(loadingLayout, errorLayout, reloadButton, new Runnable() {
                                @Override
                                public void run() {
                                    // Shows the loading block again before reloading, so the error
                                    // block does not stay up while the request runs.
                                    NetStateUtil.showLoading(loadingLayout, errorLayout);
                                    load(params);
                                }
                            });
                        }
                    }
                });
    }

    private void finishRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }
}
