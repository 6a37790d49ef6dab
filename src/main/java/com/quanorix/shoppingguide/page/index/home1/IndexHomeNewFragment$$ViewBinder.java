/*
 * Binds IndexHomeNewFragment's annotated view fields to views found in a layout through
 * ButterKnife, and clears them again. bind looks up each id in source, casts it to the field's
 * declared type and assigns it to target; unbind sets the same fields back to null. The two
 * methods must stay in step: every field bind fills, unbind must clear. The fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields are
 * usable only between those calls.
 */
package com.quanorix.shoppingguide.page.index.home1;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * The type bound limits the target to IndexHomeNewFragment or a subclass, so bind and unbind can
 * reach its package-visible view fields directly.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.linear_index_home_search_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'"), R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        target.tv_index_home_search_recommend = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'"), R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        target.relative_index_home_sign_base = finder.castView(finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'"), R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        target.linear_index_home_not_sign_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'"), R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        target.img_index_home_not_sign_pic = finder.castView(finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'"), R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        target.tv_index_home_not_sign_remind = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'"), R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        target.linear_index_home_sign_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'"), R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        target.gf_index_home_sign_pic = finder.castView(finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'"), R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        // v_p_holder is declared as a plain View, so the result of findRequiredView is assigned
        // without a castView step.
        target.v_p_holder = finder.findRequiredView(source, R.id.v_p_holder, "field 'v_p_holder'");
        target.index_home_strategy_base = finder.castView(finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'"), R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        target.linear_index_home_strategy_btn = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'"), R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
        target.frame_index_home_tab_base = finder.castView(finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'"), R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        target.tv_index_home_pick_fixation1 = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'"), R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
        target.tv_index_home_pick_fixation2 = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'"), R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
        target.tv_index_home_pick_fixation = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'"), R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        target.linear_index_home_pick_fixation_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'"), R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
        target.linear_index_home_category_pick_open = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'"), R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
        // From here the field names differ from their ids; for example, imageFloatContent is bound
        // to image_float_index_ad. The quoted description follows the field name, not the id, so
        // renaming a field means changing the description too if error messages are to stay
        // accurate.
        target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    /**
     * Called from ButterKnife.unbind in the fragment's onDestroyView.
     */
    @Override
    public void unbind(T target) {
        // All 22 fields assigned in bind are cleared here. A field added to bind but not to this
        // method keeps holding its view after the fragment's view is destroyed.
        target.linear_index_home_search_base = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.img_index_home_not_sign_pic = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_sign_base = null;
        target.gf_index_home_sign_pic = null;
        target.v_p_holder = null;
        target.index_home_strategy_base = null;
        target.linear_index_home_strategy_btn = null;
        target.frame_index_home_tab_base = null;
        target.tv_index_home_pick_fixation1 = null;
        target.tv_index_home_pick_fixation2 = null;
        target.tv_index_home_pick_fixation = null;
        target.linear_index_home_pick_fixation_base = null;
        target.linear_index_home_category_pick_open = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
