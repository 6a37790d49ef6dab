/*
 * Shows the 9.9 goods of one category. The category id travels in the fragment arguments as a
 * string. initEvents builds the list, hooks the shared float button from IndexNineNewFragment,
 * creates the loader and then calls loadData. loadData sends the first request only when the page
 * is visible and prepared, and only once per view. reload sends the same request again, and
 * IndexNinePresenter calls it on pull-to-refresh.
 */
package com.quanorix.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListLoader;
import com.quanorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.quanorix.shoppingguide.util.common.NetStateUtil;
import com.quanorix.shoppingguide.util.recycler.FloatButtonHelper;

/**
 * One page of the 9块9 tab: the 9.9 goods of a category.
 */
public class NineGoodsFragment extends BaseFragment {

    private static final String ARG_CID = "page_cid";

    private RecyclerView recycler;
    private GoodsListLoader loader;
    /**
     * Marks that the first automatic load has been made for this view. initEvents resets it to
     * false.
     */
    private boolean requested;

    public static NineGoodsFragment newInstance(int cid) {
        Bundle bundle = new Bundle();
        // Stored as a string and read back as a string in reload, where it becomes the route's cid
        // value.
        bundle.putString(ARG_CID, String.valueOf(cid));
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_page, container, false);
    }

    @Override
    protected void initEvents() {
        recycler = rootView.findViewById(R.id.swipe_target);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler.setAdapter(new GoodsListAdapter(mActivity));
        // The float button views come from IndexNineNewFragment's static getters. All pages drive
        // the same button, so those views must exist before this page builds its view.
        new FloatButtonHelper(recycler, IndexNineNewFragment.getRelativeFloatBtn(), IndexNineNewFragment.getLinearFloatBtnNum(),
                IndexNineNewFragment.getLinearFloatBtnNum().findViewById(R.id.tv_float_btn_num_current),
                IndexNineNewFragment.getLinearFloatBtnNum().findViewById(R.id.tv_float_btn_num_total),
                IndexNineNewFragment.getLinearFloatBtnToTop());
        requested = false;
        // No swipe layout is given. The category pages are refreshed from outside through reload.
        loader = new GoodsListLoader(recycler, null, rootView.findViewById(R.id.linear_loading),
                rootView.findViewById(R.id.linear_net_error_reload), rootView.findViewById(R.id.btn_net_error_reload));
        // Set only after the list and loader exist, so loadData cannot request before there is a
        // loader to receive the data.
        isPrepared = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // A page that is prepared but not visible makes no request. Once requested is true, later
        // calls do nothing until initEvents runs again.
        if (isVisible && isPrepared && !requested) {
            requested = true;
            // The loading view is shown before the first request. A later reload on its own does
            // not show it.
            NetStateUtil.showLoading(rootView.findViewById(R.id.linear_loading), rootView.findViewById(R.id.linear_net_error_reload));
            reload();
        }
    }

    public void reload() {
        // The loader is null until initEvents has run, so reload on a page whose view was never
        // built does nothing.
        if (loader != null) {
            loader.load(ApiUtils.route("goods/list", "nine", "1", "cid", getArguments().getString(ARG_CID)));
        }
    }
}
