/*
 * Looks up the favorites fragment's widgets by resource id inside its inflated view, stores them
 * into the fragment's package-private fields, and later clears them again. ButterKnife reaches
 * bind when IndexCollectFragment.onCreateView calls ButterKnife.bind(this, view), with the
 * fragment as target and its root view as source. It reaches unbind from onDestroyView through
 * ButterKnife.unbind(this). Between the two calls the fragment's CollectView getters hand these
 * references to the presenter. After unbind the same getters return null, so anything holding the
 * fragment must not touch the widgets once its view is destroyed.
 */
package com.quanorix.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * Bound to IndexCollectFragment or a subclass, so a subclass reuses these lookups. Each field
 * written here must stay reachable from this package, which is why the fragment's fields are
 * package-private rather than private.
 */
public class IndexCollectFragment$$ViewBinder<T extends com.quanorix.shoppingguide.page.index.favorite.IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each widget is fetched and then cast
        // into its field's declared type before the next lookup starts.
        View view;
        // findRequiredView throws an IllegalStateException carrying the quoted description if the
        // id is absent from the inflated layout. Fields assigned before the failing lookup stay
        // set and every later field stays null, so the layout and this list must change together.
        view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        // castView infers the target type from the field, TextView here. A widget of an
        // incompatible class makes ButterKnife throw an IllegalStateException with the same
        // description instead of a bare ClassCastException.
        target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");

        // The two manage widgets are the header entry that the presenter receives through
        // getCollectManageLayout and getCollectManageText.
        view = finder.findRequiredView(source, R.id.linear_collect_manage, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.linear_collect_manage, "field 'linear_collect_manage'");
        view = finder.findRequiredView(source, R.id.tv_collect_manage, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.tv_collect_manage, "field 'tv_collect_manage'");

        // This group is the invalid-items selector: base layout, checkbox area, checkbox, reminder
        // text, and the count shown between two bracket texts. The presenter receives each of
        // these through its own getter on the fragment.
        view = finder.findRequiredView(source, R.id.linear_invalid_base, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.linear_invalid_base, "field 'linear_invalid_base'");
        view = finder.findRequiredView(source, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");
        view = finder.findRequiredView(source, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
        view = finder.findRequiredView(source, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
        view = finder.findRequiredView(source, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
        view = finder.findRequiredView(source, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
        view = finder.findRequiredView(source, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");

        // This group mirrors the invalid-items group for select-all, plus the delete layout that
        // the presenter reads through getCollectDeleteLayout.
        view = finder.findRequiredView(source, R.id.linear_all_base, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.linear_all_base, "field 'linear_all_base'");
        view = finder.findRequiredView(source, R.id.linear_all_cbx, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.linear_all_cbx, "field 'linear_all_cbx'");
        view = finder.findRequiredView(source, R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
        view = finder.findRequiredView(source, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
        view = finder.findRequiredView(source, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
        view = finder.findRequiredView(source, R.id.tv_collect_all_num, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.tv_collect_all_num, "field 'tv_collect_all_num'");
        view = finder.findRequiredView(source, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
        view = finder.findRequiredView(source, R.id.linear_collect_delete, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.linear_collect_delete, "field 'linear_collect_delete'");

        // The list field is looked up under swipe_target, not an id named after the field.
        // SwipeToLoadLayout finds its scrolling child by that id, so renaming it in the layout
        // would break both this lookup and the pull-to-refresh container.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        // This is the container the fragment registers itself on as OnRefreshListener in initView,
        // so a pull calls onRefresh.
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        // The float button widgets are bound here, but the fragment's shown methods never read
        // them.
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");

        // Error, loading and not-logged-in panels are bound together here. The presenter reaches
        // them through getErrorReloadLayout, getErrorReloadButton, getLoadingLayout,
        // getLoadingMessageText and getNotLoginLayout.
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");

        // btn_to_login is cast to TextView because the fragment declares that field as a TextView,
        // despite the name.
        view = finder.findRequiredView(source, R.id.linear_not_login, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.linear_not_login, "field 'linear_not_login'");
        view = finder.findRequiredView(source, R.id.btn_to_login, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.btn_to_login, "field 'btn_to_login'");
    }

    /**
     * Only drops the fragment's references so the destroyed view hierarchy can be collected. It
     * changes no listeners or widget state, and it is harmless on a partly bound target because it
     * just writes null.
     */
    @Override
    public void unbind(T target) {
        // Clears the fields in the same grouping used by bind. A field added to bind must also be
        // cleared here, or the fragment keeps a stale widget after onDestroyView.
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;

        target.linear_collect_manage = null;
        target.tv_collect_manage = null;

        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;

        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;

        // After this the presenter's getRecyclerGoodsList and getSwipeToLoadLayout calls yield
        // null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;

        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;

        target.linearFloatBtnToTop = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;

        target.tvLoadingMessage = null;

        // The last two fields cleared belong to the not-logged-in panel, matching the final two
        // lookups in bind.
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
