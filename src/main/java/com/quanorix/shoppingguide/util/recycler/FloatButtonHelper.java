package com.quanorix.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;

/**
 * The float button of a goods list: past the first screen it shows the position reached and the total
 * while the list moves, and a to-top button once it rests; to-top scrolls the list back up.
 */
public class FloatButtonHelper extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private final RecyclerView recycler;
    private final View floatButton;
    private final View numLayout;
    private final TextView currentText;
    private final TextView totalText;
    private final View toTopLayout;

    public FloatButtonHelper(RecyclerView recycler, View floatButton, View numLayout, TextView currentText,
                             TextView totalText, View toTopLayout) {
        this.recycler = recycler;
        this.floatButton = floatButton;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        recycler.addOnScrollListener(this);
        toTopLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        recycler.scrollToPosition(0);
        floatButton.setVisibility(View.GONE);
    }

    /** Shows the goods position reached (1-based) against the number of goods, when past the first screen. */
    public void showPosition(int position) {
        GoodsListAdapter adapter = (GoodsListAdapter) recycler.getAdapter();
        int total = adapter == null ? 0 : adapter.getGoods().size();
        int rowsBeforeGoods = adapter == null ? 0 : adapter.getItemCount() - total;
        currentText.setText(String.valueOf(position - rowsBeforeGoods));
        totalText.setText("/" + total);
        boolean pastFirstScreen = recycler.computeVerticalScrollOffset() > recycler.getHeight();
        floatButton.setVisibility(pastFirstScreen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean resting = newState == RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(resting ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(resting ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            // Pages share one to-top button: the list that moves is the one on screen.
            toTopLayout.setOnClickListener(this);
        }
        showPosition(lastVisiblePosition(recyclerView.getLayoutManager()) + 1);
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = 0;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }
}
