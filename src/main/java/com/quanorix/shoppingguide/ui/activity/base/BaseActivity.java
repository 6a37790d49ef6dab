/*
 * Fixes the setup order of a list screen in onCreate: set the layout, keep the launching intent,
 * bind views, set the page tag, build the presenter, run the subclass setup, then load the first
 * page. Each hook runs after the steps before it, so it can rely on bound views, the stored intent
 * and the presenter.
 */
package com.quanorix.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the list activities: lays out, binds, then builds the presenter and loads the first page.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        intent = getIntent();
        ButterKnife.bind(this);
        initTag();
        createPresenter();
        init(savedInstanceState);
        loadFirstPage();
    }

    public abstract int getLayoutId();

    protected abstract void initTag();

    public abstract void createPresenter();

    public abstract void init(Bundle savedInstanceState);

    protected abstract void loadFirstPage();
}
