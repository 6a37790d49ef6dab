package com.quanorix.shoppingguide.util.track;

import android.content.Context;
import android.text.TextUtils;

import com.quanorix.shoppingguide.util.common.LogUtil;

/**
 * Page and event tracking. The analytics SDK is not part of this app, so the calls are logged.
 */
public class TrackUtil {

    public static void trackPage(Context context, String... values) {
        LogUtil.log("track page: " + TextUtils.join("|", values));
    }

    public static void trackEvent(Context context, String... values) {
        LogUtil.log("track event: " + TextUtils.join("|", values));
    }
}
