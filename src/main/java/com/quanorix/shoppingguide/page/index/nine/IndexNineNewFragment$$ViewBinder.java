/*
 * Connects IndexNineNewFragment's seven view fields to views found by id in the given source, and
 * clears them again on unbind. Each lookup is required and then cast to the field's declared type,
 * so a layout lacking one of these ids fails at bind time rather than leaving a null field for
 * later use.
 */
package com.quanorix.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * Typed on the fragment class so bind and unbind can assign its package-visible fields directly.
 */
public class IndexNineNewFragment$$ViewBinder<T extends com.quanorix.shoppingguide.page.index.nine.IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only in the error message when the view is missing or
    // of the wrong type; the assignment itself decides which field receives the view.
    view = finder.findRequiredView(source, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
    target.recyclerNineNewNavigation = finder.castView(view, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
    view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.tab, "field 'indicatorBase'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Sets to null exactly the seven fields assigned in bind, so the fragment holds none of these
    // views once onDestroyView has called ButterKnife.unbind.
    target.recyclerNineNewNavigation = null;
    target.indicatorBase = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
  }
}
