/*
 * A RecyclerView row holder that shows an empty-state reminder made of a base layout, an image and
 * a text line. The constructor binds the annotated fields against the row view through ButterKnife
 * and keeps the activity plus its application context. bindItem then shows the base, stretches the
 * row to fill the list and puts the given reminder text in place, logging it.
 */
package com.quanorix.shoppingguide.page.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.util.common.LogUtil;

public class EmptyDdqVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;

    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    public EmptyDdqVH(View itemView, Activity activity) {
        super(itemView);
        // Fills the three annotated fields, so it must run before bindItem touches them.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The activity must be non-null here, or this call throws.
        this.context = this.activity.getApplicationContext();
    }


    // 绑定item
    public void bindItem(String remindStr) {
        // Set visible on every bind, whatever state the base was left in.
        relative_empty_base.setVisibility(View.VISIBLE);

        // MATCH_PARENT on both axes makes this single empty row take the list's full area instead
        // of wrapping its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(params);

        tv_empty_reminder.setText(remindStr);
        LogUtil.log("EmptyDdqVH---bindItem---remindStr->" + remindStr);
    }

}
