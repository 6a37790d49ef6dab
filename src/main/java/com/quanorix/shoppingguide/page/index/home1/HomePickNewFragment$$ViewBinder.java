/*
 * Copies the six views that a HomePickNewFragment layout needs into the fragment's fields, and
 * unbind nulls them again. Every lookup is required, so each id must be present in the inflated
 * layout.
 */
package com.quanorix.shoppingguide.page.index.home1;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;

public class HomePickNewFragment$$ViewBinder<T extends HomePickNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The background field is a plain View, so no castView is needed.
        target.vHomePickBac = finder.findRequiredView(source, R.id.v_home_pick_bac, "field 'vHomePickBac'");
        // swipe_target is the same id the category binder uses for its list.
        target.recyclerNewsArrival = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'"), R.id.swipe_target, "field 'recyclerNewsArrival'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    /**
     * Called by ButterKnife.unbind from the fragment's onDestroyView; the getters return null
     * afterwards.
     */
    @Override
    public void unbind(T target) {
        target.vHomePickBac = null;
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
