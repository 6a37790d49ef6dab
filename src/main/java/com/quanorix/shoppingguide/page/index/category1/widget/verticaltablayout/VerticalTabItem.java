/*
 * A tab view whose checked state lives in its own field and is shown two ways. The title's
 * selected state drives the selector_tab_text color list, and the background is white when checked
 * and color_background otherwise. VerticalTabLayout creates one tab per adapter position and
 * checks exactly one of them through setChecked.
 */
package com.quanorix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.index.category2.widget.verticaltablayout.CheckableTabLayout;

/**
 * One tab of the vertical tab bar: its title, marked while checked.
 */
public class VerticalTabItem extends CheckableTabLayout {

    /**
     * The title fills the whole tab, so its CENTER gravity centers the text within the tab's
     * height.
     */
    private final TextView titleView;
    private boolean checked;

    public VerticalTabItem(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColorStateList(R.color.selector_tab_text));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        titleView.setSelected(checked);
        setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_background));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so that the title and background follow the field.
        setChecked(!checked);
    }
}
