/*
 * Connects the fragment's seven view fields to the views with matching resource ids and later
 * clears them. bind looks up each view in the source through the Finder, casts it to the field's
 * declared type and assigns it to the target. unbind sets the same seven fields back to null so
 * the fragment no longer holds the views.
 */
package com.quanorix.shoppingguide.page.index.category1;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without this id fails at bind time instead of
        // leaving a null field. The description string names the field, so that failure points to
        // the field it belongs to.
        target.linearSearchKeywordBac = finder.castView(finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'"), R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'");
        target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearch'"), R.id.tv_search_keyword, "field 'tvSearch'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.linearCategoryBase = finder.castView(finder.findRequiredView(source, R.id.linear_category_base, "field 'linearCategoryBase'"), R.id.linear_category_base, "field 'linearCategoryBase'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields that bind sets. A field bound above but left out here
        // would keep its view after unbind.
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
