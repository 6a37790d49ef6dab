/*
 * Builds four equal-width text tabs in code, one per sort, with the first selected and the sort
 * set to default. A tap records that tab's sort key, marks only that tab selected, rewrites the
 * price label to show direction and reports the key to the listener if one is set. Only the price
 * tab has two states.
 */
package com.quanorix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * The sort bar of a goods list: 综合 / 最新 / 销量 / 价格. A tap selects a sort and tells the listener;
 * a second tap on 价格 turns its direction.
 */
public class GoodsListOrderByView extends LinearLayout {

    public static final String SORT_DEFAULT = "default";
    public static final String SORT_NEW = "new";
    public static final String SORT_SALES = "sales";
    public static final String SORT_PRICE_ASC = "price_asc";
    public static final String SORT_PRICE_DESC = "price_desc";

    public interface OnOrderChangeListener {
        void onOrderChanged(String sort);
    }

    private static final String[] TITLES = {"综合", "最新", "销量", "价格"};
    /**
     * Matched to TITLES by index; index 3 holds only the ascending key, and select derives
     * descending.
     */
    private static final String[] SORTS = {SORT_DEFAULT, SORT_NEW, SORT_SALES, SORT_PRICE_ASC};

    private OnOrderChangeListener orderChangeListener;
    private String sort = SORT_DEFAULT;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.color_white));
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(getResources().getColorStateList(R.color.selector_tab_text));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Zero width with weight 1 splits the bar's width evenly among the four tabs.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        getChildAt(0).setSelected(true);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        orderChangeListener = listener;
    }

    public String getSort() {
        return sort;
    }

    private void select(int index) {
        // Example: from default, a tap on price gives ascending and label 价格↑; a second tap gives
        // descending and 价格↓; a third finds descending, not ascending, so goes back to ascending.
        // Any other tab resets the label to 价格.
        boolean priceAgain = index == 3 && sort.equals(SORT_PRICE_ASC);
        sort = priceAgain ? SORT_PRICE_DESC : SORTS[index];
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        ((TextView) getChildAt(3)).setText(SORT_PRICE_DESC.equals(sort) ? "价格↓" : index == 3 ? "价格↑" : "价格");
        if (orderChangeListener != null) {
            // Called on every tap, even a repeat tap on an already selected tab whose key does not
            // change.
            orderChangeListener.onOrderChanged(sort);
        }
    }
}
