/*
 * Makes one CategoryLevel2Fragment per CategoryLevel2Base, in list order. The pager's page index
 * is the list index, so it must match the index of the same category's level-1 tab.
 */
package com.quanorix.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanorix.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.quanorix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One level-2 page per level-1 category.
 */
public class CategoryLevel2Adapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> categories;

    public CategoryLevel2Adapter(FragmentManager fragmentManager, List<CategoryLevel2Base> categories) {
        super(fragmentManager);
        this.categories = categories;
    }

    public void setData(List<CategoryLevel2Base> categories) {
        this.categories = categories;
        // Makes the pager read getCount again and rebuild its pages from the new list; the list is
        // held by reference, not copied.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
