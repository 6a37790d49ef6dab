/*
 * Spaces the two-column pick list. Each card that is not full-span gets half the gap on all four
 * sides, so two neighbouring cards end up one full gap apart.
 */
package com.quanorix.shoppingguide.page.index.home1.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing of the two-column pick list: spaceDp around each goods card, none around the full-width header.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        // Converts dp to pixels and halves it. For example, spaceDp 10 at density 3 gives
        // Math.round(10 * 3 / 2) = 15 px per side, which makes 30 px (10dp) between two cards.
        halfSpace = Math.round(spaceDp * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs a StaggeredGridLayoutManager on the list.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Full-span items such as the header keep zero offsets, so they get no spacing.
        if (!params.isFullSpan()) {
            outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
        }
    }
}
