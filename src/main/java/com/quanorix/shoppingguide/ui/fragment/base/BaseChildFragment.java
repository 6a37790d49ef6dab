package com.quanorix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the six IndexActivity tabs: builds the view, binds it, and loads lazily once the tab is shown.
 */
public abstract class BaseChildFragment extends Fragment {

    protected static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        isInitialized = true;
        return rootView;
    }

    /** The static activity is released with the tab that set it, unless a newer tab set it since. */
    @Override
    public void onDetach() {
        super.onDetach();
        if (activity == getActivity()) {
            activity = null;
        }
    }

    /** The views are gone until the next onCreateView prepares them again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** A tab that is on screen refreshes when the app comes back to it. */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            onVisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    /** Hook: what a page does when it is hidden again. */
    protected void onInvisible() {
    }

    /** Tabs without a presenter keep this one. */
    protected void initPresenter() {
    }

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    public abstract void onNewIntent(Intent intent);
}
