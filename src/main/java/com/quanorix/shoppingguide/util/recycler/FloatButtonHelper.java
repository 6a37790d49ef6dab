package com.quanorix.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

/**
 * The float button of a goods list: past the first screen it shows the position reached and the total
 * while the list moves, and a to-top button once it rests; to-top scrolls the list back up.
 */
public class FloatButtonHelper extends RecyclerView.OnScrollListener {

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
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatButtonHelper.this.recycler.scrollToPosition(0);
                FloatButtonHelper.this.floatButton.setVisibility(View.GONE);
            }
        });
    }

    /** Shows the position reached (1-based) against the list's total, when past the first screen. */
    public void showPosition(int position) {
        int total = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
        currentText.setText(String.valueOf(position));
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
