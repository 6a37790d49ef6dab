package com.quanorix.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.quanorix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quanorix.shoppingguide.page.search.SearchActivity;

/**
 * The app's ways out of a page: the network settings, a link in the browser, the search screen.
 */
public class IntentUtil {

    public static void goNetSetting(Context context) {
        start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Opens the search screen with the hot word as its hint. */
    public static void startSearch(Context context, String from, Goods_Search_Hot_New hotSearch) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SearchActivity.INTENT_FROM, from);
        intent.putExtra(SearchActivity.INTENT_HOT_WORD, hotSearch == null ? null : hotSearch.getName());
        start(context, intent);
    }

    /** Opens the search screen already searching the keyword. */
    public static void startSearch(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SearchActivity.INTENT_KEYWORD, keyword);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
