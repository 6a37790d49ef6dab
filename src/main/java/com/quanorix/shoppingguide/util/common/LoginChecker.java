/*
 * Keeps the login token and user name in one private preferences file opened through the
 * application context, so any Context can be passed in. A user counts as logged in while a token
 * is stored, and logout clears the whole file.
 */
package com.quanorix.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login state, kept in SharedPreferences: the user's token and name once logged in.
 */
public class LoginChecker {

    private static final String PREFS = "user_login";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_NAME = "user_name";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        // A null context reads as logged out instead of failing.
        return context != null && getToken(context) != null;
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static void login(Context context, String token, String userName) {
        // apply writes to disk in the background, but later reads in this process see the new
        // values at once.
        prefs(context).edit().putString(KEY_TOKEN, token).putString(KEY_NAME, userName).apply();
    }

    public static void logout(Context context) {
        prefs(context).edit().clear().apply();
    }
}
