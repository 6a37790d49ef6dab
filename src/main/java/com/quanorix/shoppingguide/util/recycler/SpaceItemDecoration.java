package com.quanorix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a goods list: a gap of spaceDp below each row, and in a grid a thin gap between the columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int columnGap;

    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        float density = context.getResources().getDisplayMetrics().density;
        space = Math.round(spaceDp * density);
        columnGap = Math.round(density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            outRect.left = column == 0 ? 0 : columnGap;
            outRect.bottom = Math.max(space, columnGap * 2);
        }
    }
}
