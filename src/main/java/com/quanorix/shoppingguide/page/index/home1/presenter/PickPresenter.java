/*
 * Builds the pick page's list and keeps it filled. initAdapter sets up the list once: a goods
 * adapter with a vertical banner header, and a float button. On every call it then refills the
 * header from the banners held by IndexHomePresenter and starts a GoodsListLoader on the pick
 * goods route. showBanners does nothing until initAdapter has created the header. The static
 * current field holds the latest constructed presenter, and release clears it only while it still
 * points at this one. Banner taps go through jumpTo to IntentUtil.
 */
package com.quanorix.shoppingguide.page.index.home1.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.LinkBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListLoader;
import com.quanorix.shoppingguide.page.index.home1.HomePickView;
import com.quanorix.shoppingguide.util.common.DensityUtil;
import com.quanorix.shoppingguide.util.intent.IntentUtil;
import com.quanorix.shoppingguide.util.picload.PicLoadUtil;
import com.quanorix.shoppingguide.util.recycler.FloatButtonHelper;


/**
 * The 精选 page: the pick goods in two columns under the banners, and its float button.
 */
public class PickPresenter {

    public static String jumpUrl = "";
    /**
     * Set by each constructor, so a newer presenter replaces an older one. Only release resets it
     * to null.
     */
    static PickPresenter current;

    private final HomePickView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButton;
    private LinearLayout bannerHeader;

    public PickPresenter(HomePickView view) {
        this.view = view;
        current = this;
    }

    /**
     * Forwards the list position to the float button. Before initAdapter has built the button, the
     * call does nothing.
     */
    public void setLoadState(int position) {
        if (floatButton != null) {
            floatButton.showPosition(position);
        }
    }

    /** Sets the list up once, then (re)loads the pick goods. */
    public void initAdapter() {
        Activity activity = view.getHostActivity();
        // The adapter doubles as the set-up flag. On a second call the same adapter, header and
        // float button are kept, and only the banners and goods are loaded again.
        if (adapter == null) {
            adapter = new GoodsListAdapter(activity);
            bannerHeader = new LinearLayout(activity);
            bannerHeader.setOrientation(LinearLayout.VERTICAL);
            // The header is a vertical LinearLayout, so each banner added later stacks below the
            // one before.
            adapter.setHeader(bannerHeader);
            view.getNewsRecyclerView().setAdapter(adapter);
            floatButton = new FloatButtonHelper(view.getNewsRecyclerView(), view.getFloatBtn(),
                    view.getFloatBtnNum(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTop());
        }
        showBanners();
        // The loading and error views are looked up under the swipe layout's parent, so they must
        // sit in that parent and not inside the swipe layout alone.
        View page = (View) view.getSwipeLayout().getParent();
        // A new loader is made on every call and requests the pick goods route with the argument
        // "1".
        new GoodsListLoader(view.getNewsRecyclerView(), view.getSwipeLayout(), page.findViewById(R.id.linear_loading),
                page.findViewById(R.id.linear_net_error_reload), page.findViewById(R.id.btn_net_error_reload))
                .load(ApiUtils.route("goods/list", "pick", "1"));
    }

    /** Puts the home's banners at the top of the list; a tap opens the banner's link. */
    void showBanners() {
        // Before initAdapter there is no header to fill.
        if (bannerHeader == null) {
            return;
        }
        // Cleared first so a repeat call replaces the banners instead of adding a second set. An
        // empty banner list leaves the header empty.
        bannerHeader.removeAllViews();
        for (final LinkBean banner : IndexHomePresenter.banners) {
            ImageView image = new ImageView(bannerHeader.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(banner.getTitle());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpTo(banner.getUrl());
                }
            });
            // Each banner spans the full width and is 120dp tall, converted to pixels by
            // DensityUtil.
            bannerHeader.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(120)));
            // The picture loads into an image that is already in the header.
            PicLoadUtil.loadImage(bannerHeader.getContext(), banner.getPic(), image);
        }
    }

    /** The page's view is gone: banners that arrive later no longer reach it. */
    public void release() {
        // A presenter that was already replaced by a newer one leaves current alone.
        if (current == this) {
            current = null;
        }
    }

    public void jumpTo(String url) {
        IntentUtil.openUrl(view.getHostActivity(), url);
    }
}
