/*
 * Lists the views that the collect presenter drives: the all and invalid select rows with their
 * checkboxes and counts, the manage and delete bars, the goods list with pull-to-refresh, and the
 * loading, error and not-logged-in blocks.
 */
package com.quanorix.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Description : 收藏view层
 */
public interface CollectView {

    CheckBox getCollectAllCheckBox();

    TextView getCollectManageText();

    TextView getCollectAllRemindText();

    LinearLayout getInvalidCbxLayout();

    TextView getCollectAllBracket1Text();

    TextView getCollectAllNumText();

    TextView getCollectAllBracket2Text();

    LinearLayout getCollectDeleteLayout();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    /**
     * The presenter finds the float button through this layout's parent, so both must sit in the
     * same parent view.
     */
    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    TextView getLoadingMessageText();

    LinearLayout getNotLoginLayout();

    /**
     * Serves as the Context for the adapter, the login screen, the confirm dialog and the request
     * parameters.
     */
    Activity getHostActivity();

    LinearLayout getInvalidBaseLayout();

    CheckBox getCollectInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    LinearLayout getCollectManageLayout();
}
