/*
 * Runs the personal tab. initPageView wires taps on login, sign-in, point rules and collect.
 * refreshUserInfo fetches the user when logged in and passes it, or null, to showUser. showUser
 * stores it in user, sets the name and sign-in state, and then calls refreshPointInfo, which reads
 * that field. refreshToolModules fetches three link lists and fills a grid for each, hiding any
 * grid whose list is empty. Request failures are only logged, so the screen keeps what it showed
 * before.
 */
package com.quanorix.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.LinkBean;
import com.quanorix.shoppingguide.model.PersonalToolsBean;
import com.quanorix.shoppingguide.model.UserBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.page.index.aindex.IndexActivity;
import com.quanorix.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.quanorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.quanorix.shoppingguide.page.point.SignInActivity;
import com.quanorix.shoppingguide.ui.widget.MyGridView;
import com.quanorix.shoppingguide.ui.widget.dialog.DismissListener;
import com.quanorix.shoppingguide.ui.widget.dialog.TextRemindDialog;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.common.LoginChecker;
import com.quanorix.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalCenterView view;
    /**
     * Null means logged out or a failed user response. In that case the screen shows the login
     * text and zero points and estimates.
     */
    private UserBean user;

    public IndexPersonalPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
    }

    /**
     * Looked up from the view on each call instead of being stored.
     */
    private Activity activity() {
        return view.getHostActivity();
    }

    private void open(Class<? extends Activity> page) {
        activity().startActivity(new Intent(activity(), page));
    }

    @Override
    public void initPageView() {
        view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while logged in does nothing. Only a logged-out user is sent to the login
                // page.
                if (!LoginChecker.isLoggedIn(activity())) {
                    open(UserLoginActivity.class);
                }
            }
        });
        view.getSignBaseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing in needs a login, so a logged-out tap opens the login page instead.
                open(LoginChecker.isLoggedIn(activity()) ? SignInActivity.class : UserLoginActivity.class);
            }
        });
        view.getPointRulesLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the point rules from string resources and closes through the shared
                // DismissListener.
                new TextRemindDialog.Builder(activity())
                        .setTitle(activity().getString(R.string.point_rules_title))
                        .setContent(activity().getString(R.string.point_rules_content))
                        .setCloseListener(DismissListener.INSTANCE)
                        .create().show();
            }
        });
        // The host activity must be an IndexActivity, because the tap switches its tab to the
        // collect tab.
        view.getCollectLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IndexActivity) activity()).selectTab(IndexActivity.TAB_COLLECT);
            }
        });
    }

    @Override
    public void refreshUserInfo() {
        // A logged-out user makes no request and is shown at once with the logged-out state.
        if (!LoginChecker.isLoggedIn(activity())) {
            showUser(null);
            return;
        }
        HttpClient.request(HttpClient.api().getUser(ApiUtils.buildParams(ApiUtils.route("user/info"), activity())),
                new Action1<BaseResponse<UserBean>>() {
                    @Override
                    public void call(BaseResponse<UserBean> response) {
                        // A response that is not OK shows the logged-out state, the same as not
                        // being logged in.
                        showUser(response.isOk() ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only logged. The name and points shown before stay on screen.
                        LogUtil.error("IndexPersonalPresenter-user-->" + throwable);
                    }
                });
    }

    private void showUser(UserBean userBean) {
        user = userBean;
        // True only for a loaded user who signed today. With no user, the not-signed reminder is
        // shown.
        boolean signed = user != null && user.isSigned_today();
        view.getLoginRegisterView().setText(user == null ? activity().getString(R.string.login_register) : user.getName());
        view.getSignInLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignRemindLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        // Called after user is stored, so the points read the new value.
        refreshPointInfo();
    }

    @Override
    public void refreshPointInfo() {
        // With no user the values read "0", "本月预估 0" and "今日预估 0".
        view.getPointNumView().setText(String.valueOf(user == null ? 0 : user.getPoints()));
        view.getEstimateMonthView().setText("本月预估 " + (user == null ? 0 : user.getEstimate_month()));
        view.getEstimateTodayView().setText("今日预估 " + (user == null ? 0 : user.getEstimate_today()));
    }

    @Override
    public void refreshToolModules() {
        HttpClient.request(HttpClient.api().getPersonalTools(ApiUtils.buildParams(ApiUtils.route("personal/tools"), activity())),
                new Action1<BaseResponse<PersonalToolsBean>>() {
                    @Override
                    public void call(BaseResponse<PersonalToolsBean> response) {
                        PersonalToolsBean tools = response.getData();
                        // Each of the three lists fills its own grid, and each base is shown or
                        // hidden on its own.
                        showGrid(view.getToolsBaseLayout(), view.getToolsGrid(), tools.getTools());
                        showGrid(view.getActivityBaseLayout(), view.getActivityGrid(), tools.getActivity());
                        showGrid(view.getTkToolsBaseLayout(), view.getTkToolsGrid(), tools.getTk_tools());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexPersonalPresenter-tools-->" + throwable);
                    }
                });
    }

    /** A grid with items shows their titles and opens an item's link on a tap; one without hides its base. */
    private void showGrid(LinearLayout base, MyGridView grid, final List<LinkBean> items) {
        // Null and empty lists both hide the whole section.
        if (items == null || items.isEmpty()) {
            base.setVisibility(View.GONE);
            return;
        }
        base.setVisibility(View.VISIBLE);
        List<String> titles = new ArrayList<>();
        for (LinkBean item : items) {
            titles.add(item.getTitle());
        }
        // Titles follow the order of items, so a grid position maps to the same index in items.
        grid.setAdapter(new ArrayAdapter<>(activity(), R.layout.item_text_cell, titles));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Uses the list captured for this adapter, so each tap opens the link shown at
                // that position.
                IntentUtil.openUrl(activity(), items.get(position).getUrl());
            }
        });
    }
}
