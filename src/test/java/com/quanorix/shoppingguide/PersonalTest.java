/*
 * Drives the personal tab (index 5) of the running app under Robolectric through login, daily
 * sign-in, the tool grids, the points-rules dialog, logout from settings and the title fade on
 * scroll. Each test clicks views found by id inside the tab view. It then turns each page the app
 * launched into a live activity by passing the recorded Intent to Robolectric.buildActivity.
 * Results arrive asynchronously, so checks poll with waitUntil instead of asserting straight after
 * a click.
 */
package com.quanorix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.quanorix.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.quanorix.shoppingguide.page.point.SignInActivity;
import com.quanorix.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalTest extends AppTestBase {

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private String text(int id) {
        return ((TextView) tabView(5).findViewById(id)).getText().toString();
    }

    /**
     * The tools grid having an adapter is taken as the sign that the tab has filled its views;
     * reading the grids straight after selectTab could find no adapter yet.
     */
    private void openPersonal() {
        startApp();
        selectTab(5);
        waitUntil(() -> ((GridView) tabView(5).findViewById(R.id.grid_personal_center_tools)).getAdapter() != null);
    }

    /** The app comes back to the tab from another page. */
    private void comeBack() {
        // The tests that follow a login or logout depend on this pause and resume before the tab's
        // text changes.
        controller.pause().resume();
    }

    /**
     * ShadowToast keeps only the text of the latest toast, so each call must expect a different
     * message from the one before; otherwise the wait returns at once on the old toast.
     */
    private static void tryLogin(UserLoginActivity page, String phone, String code, String message) {
        ((EditText) page.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_login_code)).setText(code);
        page.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Checks the order of validation: an empty phone is refused first, then an empty code, then a
     * wrong code, and none of them logs in.
     */
    @Test
    public void loginFromTheTabRefusesEmptyFieldsAndShowsTheUserOnceLoggedIn() {
        openPersonal();
        assertEquals("登录/注册", text(R.id.tv_personal_login_register));
        tabView(5).findViewById(R.id.tv_personal_login_register).performClick();
        // The click only records the launch; building from the recorded Intent gives a created,
        // started and resumed login page that the test can type into.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class,
                nextStarted(UserLoginActivity.class.getName())).setup().get();
        tryLogin(login, "", "", "请输入手机号");
        tryLogin(login, "13800000000", "", "请输入验证码");
        tryLogin(login, "13800000000", "0000", "验证码错误");
        assertFalse(LoginChecker.isLoggedIn(login));
        ((EditText) login.findViewById(R.id.et_login_code)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        comeBack();
        waitUntil(() -> text(R.id.tv_personal_login_register).equals("小明"));
        // The label must parse as an integer; text that is not a number fails with
        // NumberFormatException rather than an assertion error.
        assertTrue(Integer.parseInt(text(R.id.tv_personal_module_point_info_num)) >= 100);
    }

    @Test
    public void signInAddsPointsOnceADayAndTheTabsShowTheSignedState() {
        login();
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView points = sign.findViewById(R.id.tv_sign_points);
        // The points label is empty until the page's data arrives, so the starting value is read
        // only once it has text.
        waitUntil(() -> points.getText().length() > 0);
        int before = Integer.parseInt(points.getText().toString());
        sign.findViewById(R.id.btn_sign_in).performClick();
        // If the page showed 120 before, the first click must bring it to 130.
        waitUntil(() -> Integer.parseInt(points.getText().toString()) == before + 10);
        assertEquals("今日已签到", ((TextView) sign.findViewById(R.id.tv_sign_state)).getText().toString());
        sign.findViewById(R.id.btn_sign_in).performClick();
        // A second click on the same day must change nothing, and there is no new value to wait
        // for, so twenty idle passes give any late update time to land before the value is
        // compared again.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(before + 10, Integer.parseInt(points.getText().toString()));
        openPersonal();
        waitUntil(() -> shown(tabView(5).findViewById(R.id.linear_personal_sign_in)));
        assertFalse(shown(tabView(5).findViewById(R.id.linear_not_sign_remind)));
        selectTab(0);
        waitUntil(() -> shown(tabView(0).findViewById(R.id.linear_index_home_sign_base)));
    }

    @Test
    public void gridsShowTheServersItemsHideAnEmptyOneAndOpenAnItemsLinkAndMyCollectOpensItsTab() {
        openPersonal();
        GridView tools = tabView(5).findViewById(R.id.grid_personal_center_tools);
        // Expects exactly three tool items and two activity items, and expects the tk tools block
        // to be GONE, not merely invisible.
        assertEquals(3, tools.getAdapter().getCount());
        assertEquals(2, ((GridView) tabView(5).findViewById(R.id.grid_personal_center_activity)).getAdapter().getCount());
        assertEquals(View.GONE, tabView(5).findViewById(R.id.linear_personal_center_tk_tools_base).getVisibility());
        // A null view at position 1 fires the grid's item listener for the second tool; the VIEW
        // Intent that results must carry that item's link.
        tools.performItemClick(null, 1, 1);
        assertEquals(Uri.parse("https://shop.example/service"), nextStarted(Intent.ACTION_VIEW).getData());
        tabView(5).findViewById(R.id.linear_to_collect).performClick();
        assertEquals(4, activity.getCurrentTab());
    }

    @Test
    public void pointRulesOpenADialogThatItsCloseAreaDismisses() {
        openPersonal();
        tabView(5).findViewById(R.id.linear_personal_module_point_info_rules).performClick();
        // getLatestDialog returns the last dialog shown, so it must be read straight after the
        // click, before any other dialog opens.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertEquals("积分规则", ((TextView) rules.findViewById(R.id.tv_dialog_text_remind_title)).getText().toString());
        rules.findViewById(R.id.linear_dialog_text_remind_close).performClick();
        assertFalse(rules.isShowing());
    }

    @Test
    public void loggingOutInTheSettingsAfterTheConfirmShowsLoginRegisterAgain() {
        login();
        openPersonal();
        waitUntil(() -> text(R.id.tv_personal_login_register).equals("小明"));
        tabView(5).findViewById(R.id.linear_personal_to_setting).performClick();
        UserSettingNewActivity settings = Robolectric.buildActivity(UserSettingNewActivity.class,
                nextStarted(UserSettingNewActivity.class.getName())).setup().get();
        // Logout asks first; the checks below require one positive click to close the dialog,
        // finish the settings page and clear the login state.
        settings.findViewById(R.id.btn_setting_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_dtk_message)).getText().toString());
        confirm.findViewById(R.id.btn_dtk_dialog_positive).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(settings.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(RuntimeEnvironment.getApplication()));
        comeBack();
        waitUntil(() -> text(R.id.tv_personal_login_register).equals("登录/注册"));
    }

    @Test
    @Config(qualifiers = "h360dp")
    public void scrollingThePageFadesTheTitleBarIn() {
        openPersonal();
        View title = tabView(5).findViewById(R.id.linear_personal_title_base);
        // The title starts fully transparent, with 0.001 of tolerance; the scroll must raise its
        // alpha above zero.
        assertEquals(0f, title.getAlpha(), 0.001f);
        tabView(5).findViewById(R.id.scroll_personal).scrollTo(0, 60);
        assertTrue(title.getAlpha() > 0f);
    }
}
