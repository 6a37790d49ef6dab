/*
 * Binds one GoodsBean into a goods row. It sets the title, price, coupon or invalid text and
 * sales, loads the picture, and shows the checkbox only in select mode. Outside select mode a tap
 * opens the goods URL; in select mode the adapter sets the tap instead.
 */
package com.quanorix.shoppingguide.page.goods.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.util.intent.IntentUtil;
import com.quanorix.shoppingguide.util.picload.PicLoadUtil;

import java.util.Locale;

/**
 * One goods row: picture, title, price, coupon and sales; a tap opens the goods link.
 */
public class GoodsVH extends RecyclerView.ViewHolder {

    /**
     * Kept for loading the picture and for opening the goods link.
     */
    private final Activity activity;
    private final CheckBox checkbox;
    private final ImageView img_goods_pic;
    private final TextView tv_goods_title;
    private final TextView tv_goods_price;
    private final TextView tv_goods_coupon;
    private final TextView tv_goods_sales;

    public GoodsVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        checkbox = itemView.findViewById(R.id.checkbox_goods_select);
        img_goods_pic = itemView.findViewById(R.id.img_goods_pic);
        tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
        tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
        tv_goods_coupon = itemView.findViewById(R.id.tv_goods_coupon);
        tv_goods_sales = itemView.findViewById(R.id.tv_goods_sales);
    }

    // 绑定item
    public void bindItem(final GoodsBean goods, boolean selectMode, boolean selected) {
        tv_goods_title.setText(goods.getTitle());
        // Locale.US keeps a dot as the decimal mark; a price of 12.5 shows as "¥12.50".
        tv_goods_price.setText(String.format(Locale.US, "¥%.2f", goods.getPrice()));
        // An invalid row shows "已失效" in place of the coupon. Otherwise the coupon has no decimals,
        // so 10.0 shows as "券 10元".
        tv_goods_coupon.setText(goods.isInvalid() ? "已失效" : String.format(Locale.US, "券 %.0f元", goods.getCoupon()));
        tv_goods_sales.setText("已售 " + goods.getSales());
        checkbox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The checked state comes from the adapter's selected ids and is set even while the box is
        // hidden.
        checkbox.setChecked(selected);
        PicLoadUtil.loadImage(activity, goods.getPic(), img_goods_pic);
        // The open-link tap is set only outside select mode. Returning from select mode rebinds
        // the row and sets it again.
        if (!selectMode) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.openUrl(activity, goods.getUrl());
                }
            });
        }
    }
}
