/*
 * Tab bar held in a ScrollView; the tabs sit in one vertical LinearLayout strip, because a
 * ScrollView holds a single child. setTabAdapter rebuilds the strip and checks tab 0.
 * selectedPosition is the only selection state, and setTabSelected updates it for both taps and
 * callers. A tap decides between selected and reselected before updating that position, then calls
 * every listener in the order they were added.
 */
package com.quanorix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.quanorix.shoppingguide.page.index.category1.adapter.VerticalTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of tabs built from a VerticalTabAdapter; a tap checks a tab and tells the listeners.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItem tab, int position);

        void onTabReselected(VerticalTabItem tab, int position);
    }

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only while tabs are built, so setTabHeight must be called before setTabAdapter to have
     * any effect.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is checked: before any adapter is set, or after an empty one.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabAdapter(VerticalTabAdapter adapter) {
        tabStrip.removeAllViews();
        // With an empty adapter, setTabSelected(0) below returns early, so this reset keeps the
        // position from pointing at a tab that no longer exists.
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final VerticalTabItem tab = new VerticalTabItem(getContext());
            tab.setTitle(adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setTabSelected changes it. Example: with tab 2 checked, a tap on
                    // tab 2 gives onTabReselected, and a tap on tab 3 gives onTabSelected.
                    boolean reselected = position == selectedPosition;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        setTabSelected(0);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public VerticalTabItem getTabAt(int position) {
        return (VerticalTabItem) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    /** Checks the tab at position without telling the listeners. */
    public void setTabSelected(int position) {
        // Out-of-range positions, including -1, are ignored and leave the current check as it is.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
    }
}
