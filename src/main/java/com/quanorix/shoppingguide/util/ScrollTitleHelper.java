package com.quanorix.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Fades a title bar in as its page scrolls down, fully shown after 150dp.
 */
public class ScrollTitleHelper {

    private static final int FADE_DISTANCE_DP = 150;

    public static void updateTitleOnScroll(Context context, int y, int oldY, View titleView) {
        float distance = FADE_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        titleView.setAlpha(Math.max(0f, Math.min(1f, y / distance)));
    }
}
