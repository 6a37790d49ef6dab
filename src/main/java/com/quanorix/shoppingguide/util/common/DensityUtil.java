package com.quanorix.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Screen sizes and dp conversion, from the system's display metrics.
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
