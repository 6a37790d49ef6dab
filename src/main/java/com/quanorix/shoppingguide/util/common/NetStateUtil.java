package com.quanorix.shoppingguide.util.common;

import android.view.View;

/**
 * The shared loading and net-error blocks of a page: which one shows, and what the reload button retries.
 */
public class NetStateUtil {

    public static void showLoading(View loadingLayout, View errorLayout) {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public static void showContent(View loadingLayout, View errorLayout) {
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    public static void showError(View loadingLayout, View errorLayout, View reloadButton, final Runnable reload) {
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload.run();
            }
        });
    }
}
