/*
 * Shows the rush-buy rounds in a horizontal list with its own adapter, holding its own list of the
 * rounds and the index of the selected one. setRounds and setSelectedPosition redraw every item
 * and scroll the selected round into view; the selected item gets white bold time text, the others
 * a dimmer color. A tap only reports its position to the listener and does not move the selection,
 * so the mark moves only when setSelectedPosition or setRounds is called.
 */
package com.quanorix.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.RushBuyRoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal list of the 咚咚抢 rounds, the selected one marked; a tap on a round tells the listener.
 */
public class RecyclerIndicatorView extends RecyclerView {

    public interface OnRoundClickListener {
        void onRoundClick(int position);
    }

    /**
     * Refilled on each setRounds, so later changes to the caller's list do not show here.
     */
    private final List<RushBuyRoundBean> rounds = new ArrayList<>();
    /**
     * Not range-checked; a position matching no item leaves every round unmarked.
     */
    private int selectedPosition;
    private OnRoundClickListener roundClickListener;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new RoundAdapter());
    }

    public void setRounds(List<RushBuyRoundBean> newRounds, int selected) {
        rounds.clear();
        rounds.addAll(newRounds);
        setSelectedPosition(selected);
    }

    public void setOnRoundClickListener(OnRoundClickListener listener) {
        roundClickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every item lets the old selection lose its mark as the new one gains it.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    private class RoundAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_round, parent, false);
            return new ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            RushBuyRoundBean round = rounds.get(position);
            boolean selected = position == selectedPosition;
            int color = getResources().getColor(selected ? R.color.color_white : R.color.color_white_70);
            TextView time = holder.itemView.findViewById(R.id.tv_round_time);
            TextView status = holder.itemView.findViewById(R.id.tv_round_status);
            time.setText(round.getRound_show());
            status.setText(round.getStatus_text());
            time.setTextColor(color);
            status.setTextColor(color);
            time.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            holder.itemView.setSelected(selected);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roundClickListener != null) {
                        // Reports the position captured at bind time; any data change rebinds all
                        // items, so it matches the current list.
                        roundClickListener.onRoundClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }
}
