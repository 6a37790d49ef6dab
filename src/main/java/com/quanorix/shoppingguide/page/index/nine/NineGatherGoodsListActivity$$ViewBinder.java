/*
 * Connects NineGatherGoodsListActivity's fourteen view fields to views found by id in the source
 * and sets them to null on unbind. Every lookup is required and cast to the field's type, so a
 * missing or mismatched id fails during binding rather than later at first use.
 */
package com.quanorix.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * Typed on the activity class so bind and unbind can assign its package-visible fields directly.
 */
public class NineGatherGoodsListActivity$$ViewBinder<T extends com.quanorix.shoppingguide.page.index.nine.NineGatherGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    // The goods list is looked up under swipe_target, the id SwipeToLoadLayout uses for its
    // scrolling content, so the list must keep that id in the layout.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The floating-button views are bound here as ordinary instance fields, unlike the fragment,
    // which keeps them in static fields set in initView.
    view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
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
    // The loading message comes from the view with id custom_dialog_progress_message and is handed
    // out through getTvLoadingMessage.
    view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fourteen fields that bind assigned, in the same order.
    target.tvGoodsListTitle = null;
    target.linearLeftBack = null;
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
  }
}
