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
 * Base of the pages inside a tab's ViewPager: loads its data once the page is shown and its view is ready.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean hasLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        initContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initEvents();
        return rootView;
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
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        loadData();
        hasLoaded = hasLoaded || isPrepared;
    }

    /** Hook: what a page does when it is hidden again. */
    protected void onInvisible() {
    }

    /** Pages without a presenter keep this one. */
    protected void initPresenter() {
    }

    protected abstract void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initEvents();

    protected abstract void loadData();

    /** Pages that take no push intents keep this one. */
    public void onNewIntent(Intent intent) {
    }
}
