/*
 * Builds one text tab per page of the bound ViewPager inside a single horizontally scrolling
 * strip. setViewPager adds a page listener and builds the tabs; from then on selection follows
 * both ways: a tap sets the pager's current item, and each page change marks that tab, resizes the
 * tab texts and scrolls the strip toward it. notifyDataSetChanged rebuilds the tabs when pages or
 * titles change, and needs setViewPager to have run first because it reads the stored pager.
 */
package com.quanorix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * A horizontal strip of tabs bound to a ViewPager: one tab per page title, a tap selects the page, and the
 * selected tab follows the page.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    /**
     * Sizes in sp, applied at each selection; both are equal by default, so selection then changes
     * only the color state, and setTabTextSize takes effect at the next selection.
     */
    private float selectedTextSize = 14f;
    private float normalTextSize = 14f;
    /**
     * Added to the selected tab's left edge when scrolling; a negative value leaves room before
     * that tab.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedTextSize, float normalTextSize) {
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's titles. */
    public void notifyDataSetChanged() {
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        // 12dp of side padding converted to pixels for this screen; at density 2.0 that is 24px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.selector_tab_text));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The rebuilt tabs start unselected, so the pager's current page is marked again.
        selectTab(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TextView getTabAt(int position) {
        return (TextView) tabStrip.getChildAt(position);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = getTabAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : normalTextSize);
        }
        View selected = tabStrip.getChildAt(position);
        // getChildAt gives null for a position outside the strip, so with no tabs nothing scrolls.
        // Example: left 300 with offset -100 scrolls to 200; left 50 with offset -100 clamps to 0.
        if (selected != null) {
            smoothScrollTo(Math.max(0, selected.getLeft() + scrollOffset), 0);
        }
    }
}
