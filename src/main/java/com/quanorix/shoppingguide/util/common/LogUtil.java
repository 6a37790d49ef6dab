/*
 * Writes messages to the Android log under one shared tag; d and debug both log at debug level,
 * log at info level and error at error level.
 */
package com.quanorix.shoppingguide.util.common;

import android.util.Log;

/**
 * The app's one log helper.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
