/*
 * Defines what the personal center presenter may read from its view: the host activity and one
 * getter for each widget it fills or shows and hides, covering login, sign-in, points, orders and
 * the three tool grids.
 */
package com.quanorix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanorix.shoppingguide.ui.widget.MyGridView;

public interface IndexPersonalCenterView {

    LinearLayout getActivityBaseLayout();

    MyGridView getActivityGrid();

    /**
     * Returns the activity the presenter uses as its context; in the fragment this is the
     * inherited activity field.
     */
    Activity getHostActivity();

    LinearLayout getPointInfoLayout();

    TextView getPointNumView();

    TextView getEstimateMonthView();

    LinearLayout getToolsBaseLayout();

    MyGridView getToolsGrid();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    RelativeLayout getSignBaseLayout();

    TextView getSignRemindView();

    LinearLayout getSignInLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindView();

    LinearLayout getPointRulesLayout();

    LinearLayout getPointWithdrawLayout();

    LinearLayout getPointStoreLayout();

    TextView getEstimateTodayView();

    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();

    LinearLayout getTkToolsBaseLayout();

    MyGridView getTkToolsGrid();

}
