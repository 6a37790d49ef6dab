package com.quanorix.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages a fixed list of fragments, each titled by the list of titles when one is given.
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    /** A fragment that an earlier adapter left under this page's tag gives way to the list's own. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment left = fragmentManager.findFragmentByTag("android:switcher:" + container.getId() + ":" + getItemId(position));
        if (left != null && left != fragments.get(position)) {
            fragmentManager.beginTransaction().remove(left).commitNowAllowingStateLoss();
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }
}
