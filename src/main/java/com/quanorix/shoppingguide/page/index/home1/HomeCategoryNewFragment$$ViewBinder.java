/*
 * Copies the views that a HomeCategoryNewFragment layout needs into the fragment's fields and
 * clears them again. bind looks up each of seven ids in the source, casts the view to the field's
 * type and stores it on the target. unbind nulls the same seven fields. Each lookup is "required",
 * so every id must be in the inflated layout, and the quoted field text names the field in
 * ButterKnife's error.
 */
package com.quanorix.shoppingguide.page.index.home1;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;

public class HomeCategoryNewFragment$$ViewBinder<T extends HomeCategoryNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The list is found under the id swipe_target, the same id the pick fragment's binder uses
        // for its list.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.orderView = finder.castView(finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'"), R.id.order_view_today_category, "field 'orderView'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Runs from ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops holding
     * views from a destroyed hierarchy; the accessors then return null.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
    }
}
