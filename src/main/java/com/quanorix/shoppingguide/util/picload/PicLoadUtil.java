/*
 * Static helpers that hand a URL or drawable resource to Glide and, on request, round the
 * picture's corners through RoundCornerTransform before it reaches the image view.
 */
package com.quanorix.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanorix.shoppingguide.util.picload.glide.RoundCornerTransform;

/**
 * Loads pictures into image views with Glide.
 */
public class PicLoadUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The request is tied to the application context, not to the caller, so it is not bound to
        // an activity's lifecycle.
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    public static void loadRoundCornerImage(Context context, int resId, int margin, int radius,
                                            RoundCornerTransform.CornerType cornerType, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(resId)
                .bitmapTransform(new RoundCornerTransform(context, radius, margin, cornerType)).into(imageView);
    }
}
