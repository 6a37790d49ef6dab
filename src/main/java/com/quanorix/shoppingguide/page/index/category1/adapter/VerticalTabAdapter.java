/*
 * Read-only view of the level-1 categories for VerticalTabLayout, which calls getCount once and
 * getTitle for each position while building its tabs; the context is not kept.
 */
package com.quanorix.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.quanorix.shoppingguide.page.index.category1.bean.CategoryLevel1;

import java.util.List;

/**
 * The level-1 categories as the titles of the vertical tab bar.
 */
public class VerticalTabAdapter {

    private final List<CategoryLevel1> categories;

    public VerticalTabAdapter(Context context, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    public int getCount() {
        return categories.size();
    }

    public String getTitle(int position) {
        return categories.get(position).getTitle();
    }
}
