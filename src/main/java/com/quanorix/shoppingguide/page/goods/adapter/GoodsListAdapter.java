/*
 * Shows a goods list as a RecyclerView adapter. The optional header takes position 0 and the goods
 * follow, shifted by the header count. When the list is empty and an empty reminder is set, one
 * empty row stands in for the goods. Selection is a set of goods ids. setGoods, setSelectMode and
 * selectAll change it, and so does a row tap in select mode. The goods rows draw their checkbox
 * from it.
 */
package com.quanorix.shoppingguide.page.goods.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.page.ddq.adapter.vh.EmptyDdqVH;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The goods list of every list page: an optional header view on top, the goods, and, when an empty
 * reminder is set and there are no goods, the empty row. In select mode a tap checks a row instead.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: the header only at positions below headerCount(); every other position is the
     * empty row or a goods row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_EMPTY = 2;

    private final Activity activity;
    private final List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Keyed by goods id, so rows with the same id are picked together and a repeated add has no
     * effect.
     */
    private final Set<String> selectedIds = new HashSet<>();
    private View header;
    private String emptyRemind;
    private boolean selectMode;

    public GoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Copies the given rows and drops every selection, since the old ids may not be in the new
     * list.
     */
    public void setGoods(List<GoodsBean> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public List<GoodsBean> getGoods() {
        return goodsList;
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the change shows on the next notify, for example from setGoods.
     */
    public void setEmptyRemind(String emptyRemind) {
        this.emptyRemind = emptyRemind;
    }

    /**
     * Clears the selection on both entering and leaving select mode.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public Set<String> getSelectedIds() {
        return selectedIds;
    }

    /** Checks or unchecks every row, or only the invalid ones. */
    public void selectAll(boolean invalidOnly, boolean checked) {
        for (GoodsBean goods : goodsList) {
            if (!invalidOnly || goods.isInvalid()) {
                if (checked) {
                    selectedIds.add(goods.getId());
                } else {
                    selectedIds.remove(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    /**
     * The empty row needs both an empty list and a non-null reminder; with no reminder an empty
     * list shows only the header.
     */
    private boolean showsEmpty() {
        return goodsList.isEmpty() && emptyRemind != null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return showsEmpty() ? TYPE_EMPTY : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // Example: a header and 3 goods give 4 items, and positions 1 to 3 map to goods 0 to 2. A
        // header with no goods and a reminder set gives 2 items.
        return headerCount() + (showsEmpty() ? 1 : goodsList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // In a staggered grid the header is set to span every column; other layout managers
            // keep its own params.
            if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                header.setLayoutParams(params);
            }
            // Wraps the one header view itself, so the header must not be attached to another
            // parent.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType == TYPE_EMPTY) {
            return new EmptyDdqVH(inflater.inflate(R.layout.item_ddq_empty, parent, false), activity);
        }
        return new GoodsVH(inflater.inflate(R.layout.item_goods, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyDdqVH) {
            ((EmptyDdqVH) holder).bindItem(emptyRemind);
        } else if (holder instanceof GoodsVH) {
            // Subtracts the header count to turn the adapter position into the goods index.
            final GoodsBean goods = goodsList.get(position - headerCount());
            ((GoodsVH) holder).bindItem(goods, selectMode, selectedIds.contains(goods.getId()));
            if (selectMode) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the row: if removing the id finds nothing, the id is added. Then
                        // the whole list redraws so the checkboxes follow.
                        if (!selectedIds.remove(goods.getId())) {
                            selectedIds.add(goods.getId());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
