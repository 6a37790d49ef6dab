/*
 * Checks six dialog builders on a plain Activity that is built again before each test:
 * ConfirmDialog, DtkDialog, TextRemindDialog, ServiceCodeDialog, PassRemindDialog and
 * UpdateDialog. Every listener comes from record, which appends its name to the shared calls list.
 * Tapping buttons in a set order and comparing calls.toString() therefore checks both that each
 * listener fired and in what order. text and tap read and click views by id. Several tests inspect
 * views after create() without show(), so they depend on the content being set up at creation.
 */
package com.quanorix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.ui.widget.dialog.ConfirmDialog;
import com.quanorix.shoppingguide.ui.widget.dialog.DtkDialog;
import com.quanorix.shoppingguide.ui.widget.dialog.PassRemindDialog;
import com.quanorix.shoppingguide.ui.widget.dialog.ServiceCodeDialog;
import com.quanorix.shoppingguide.ui.widget.dialog.TextRemindDialog;
import com.quanorix.shoppingguide.ui.widget.dialog.UpdateDialog;
import com.quanorix.shoppingguide.util.common.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DialogTest extends AppTestBase {

    private Activity host;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void openHost() {
        // setup() drives the Activity through create, start and resume, so dialogs get a live
        // host.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private DialogInterface.OnClickListener record(final String name) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A "?" is added when the listener gets something other than a Dialog, so an
                // expected "[yes, no]" also proves each listener received its dialog.
                calls.add(name + (dialog instanceof Dialog ? "" : "?"));
            }
        };
    }

    private static String text(Dialog dialog, int id) {
        // Throws a ClassCastException if the view is not a TextView, and a NullPointerException if
        // the dialog has no view with this id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tap(Dialog dialog, int... ids) {
        // The views are clicked in argument order, which is the order their names land in calls.
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
    }

    @Test
    public void confirmDialogShowsItsTextsHidesANullLineAndCallsEachListener() {
        ConfirmDialog dialog = new ConfirmDialog.Builder(host).setMessage("删除这些收藏？").setPositiveText("删除")
                .setNegativeText("再想想").setPositiveListener(record("yes")).setNegativeListener(record("no")).create();
        dialog.show();
        assertEquals("删除这些收藏？", text(dialog, R.id.tv_message1));
        // The second message line was never set, so its view must be GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_message2).getVisibility());
        assertEquals("删除", text(dialog, R.id.setting_dialog_positiveButton));
        assertEquals("再想想", text(dialog, R.id.setting_dialog_negativeButton));
        tap(dialog, R.id.setting_dialog_positiveButton, R.id.setting_dialog_negativeButton);
        assertEquals("[yes, no]", calls.toString());
    }

    @Test
    public void dtkDialogKeepsTheLayoutTitleWhenNoneIsGiven() {
        DtkDialog dialog = new DtkDialog.Builder(host).setMessage("确定退出？").setPositiveListener(record("ok"))
                .setNegativeListener(record("cancel")).create();
        // No title is given, so the title view must keep the text the layout sets.
        assertEquals("提示", text(dialog, R.id.tv_dtk_dialog_title));
        assertEquals("确定退出？", text(dialog, R.id.tv_dtk_message));
        tap(dialog, R.id.btn_dtk_dialog_negative, R.id.btn_dtk_dialog_positive);
        assertEquals("[cancel, ok]", calls.toString());
    }

    @Test
    public void textRemindDialogShowsTitleAndContentAndItsCloseAreaCallsBack() {
        TextRemindDialog dialog = new TextRemindDialog.Builder(host).setTitle("规则").setContent("每日一次")
                .setCloseListener(record("close")).create();
        assertEquals("规则", text(dialog, R.id.tv_dialog_text_remind_title));
        assertEquals("每日一次", text(dialog, R.id.tv_dialog_text_remind_content));
        tap(dialog, R.id.linear_dialog_text_remind_close);
        assertEquals("[close]", calls.toString());
    }

    @Test
    public void serviceCodeDialogLoadsTheCodePictureFromItsUrl() {
        // The image URL is built on api.baseUrl(), so the picture is fetched from that base.
        ServiceCodeDialog dialog = new ServiceCodeDialog.Builder(host).setImageUrl(api.baseUrl() + "img/code.png")
                .setCloseListener(record("close")).setSaveListener(record("save")).create();
        dialog.show();
        final ImageView code = dialog.findViewById(R.id.img_contact_wx_code);
        final Drawable layoutPicture = host.getResources().getDrawable(R.mipmap.icon);
        // The wait passes once the ImageView holds a drawable whose intrinsic width differs from
        // the R.mipmap.icon drawable, which shows that the fetched picture has replaced it.
        waitUntil(() -> code.getDrawable() != null && code.getDrawable().getIntrinsicWidth() != layoutPicture.getIntrinsicWidth());
        tap(dialog, R.id.linear_contact_save_wx_code, R.id.linear_contact_close_btn);
        assertEquals("[save, close]", calls.toString());
    }

    @Test
    public void passRemindDialogShowsAtTheLayoutWidthAndHidesItsCloseAreaWhenAsked() {
        PassRemindDialog shown = new PassRemindDialog.Builder(host).setGoListener(record("go"))
                .setCloseButton(true, record("close")).create();
        // The go area is tapped before the close area, giving the expected "[go, close]".
        tap(shown, R.id.linear_pass_remind_dialog_go, R.id.linear_pass_remind_dialog_close);
        assertEquals("[go, close]", calls.toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.linear_pass_remind_dialog_close).getVisibility());
        // setCloseButton(false, ...) must hide the close area even though a listener is given.
        PassRemindDialog hidden = new PassRemindDialog.Builder(host).setCloseButton(false, record("close")).create();
        assertEquals(View.GONE, hidden.findViewById(R.id.linear_pass_remind_dialog_close).getVisibility());
        for (PassRemindDialog dialog : new PassRemindDialog[] {shown, hidden}) {
            dialog.show();
            idle();
            View go = dialog.findViewById(R.id.linear_pass_remind_dialog_go);
            // After show and idle, the go area's parent must be laid out 280 dp wide (converted by
            // DensityUtil.dp2px) in both dialogs. Its second child's text must fit on one line.
            assertEquals(DensityUtil.dp2px(280), ((View) go.getParent()).getWidth());
            assertEquals(1, ((TextView) ((ViewGroup) go.getParent()).getChildAt(1)).getLineCount());
        }
    }

    private static String repeat(int length) {
        // new char[length] is filled with '\0', and replace turns every one into the same
        // character. For example, length 3 gives a three-character string.
        return new String(new char[length]).replace('\0', '新');
    }

    private UpdateDialog update(int messageLength, boolean closeVisible) {
        // The message length is the only input that varies, so it alone drives the message area's
        // height in the sizing test.
        return new UpdateDialog.Builder(host).setMessage(new SpannableString(repeat(messageLength)))
                .setRemindText(new SpannableString("建议在WiFi下更新"), record("do"))
                .setCloseButton(closeVisible, record("close")).create();
    }

    @Test
    public void updateDialogSizesItsMessageByLengthAndHidesCloseWhenAsked() {
        int screen = DensityUtil.getScreenHeight();
        // Each pair is a message length and the expected scroll-area height. For a screen 1920
        // pixels high: 120 characters give 480, 60 give 427 (1920 / 4.5 = 426.67, rounded), and 20
        // give 274 (integer 1920 / 7).
        int[][] cases = {{120, screen / 4}, {60, (int) Math.round(screen / 4.5)}, {20, screen / 7}};
        for (int[] lengthAndHeight : cases) {
            UpdateDialog dialog = update(lengthAndHeight[0], true);
            // The height is read from the layout params, so the dialog need not be shown.
            assertEquals(lengthAndHeight[1], dialog.findViewById(R.id.scroll_message_base).getLayoutParams().height);
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_update_dialog_close_button).getVisibility());
        }
        UpdateDialog dialog = update(20, false);
        dialog.show();
        assertEquals(repeat(20), text(dialog, R.id.tv_update_dialog_message));
        assertEquals("建议在WiFi下更新", text(dialog, R.id.tv_update_info_remind));
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_update_dialog_close_button).getVisibility());
        final ImageView icon = dialog.findViewById(R.id.img_update_dialog_app_icon);
        // The app icon shows up only after a wait, so the test polls rather than checking at once.
        waitUntil(() -> icon.getDrawable() != null);
        tap(dialog, R.id.linear_update_dialog_do_button, R.id.linear_update_dialog_close_button);
        assertEquals("[do, close]", calls.toString());
    }

    @Test
    public void aCloseButtonWithoutItsListenerClosesTheDialog() {
        // These builders get no close listener, and each close id sits at the same index as its
        // dialog.
        Dialog[] dialogs = {new UpdateDialog.Builder(host).create(), new PassRemindDialog.Builder(host).create(),
                new TextRemindDialog.Builder(host).create(), new ServiceCodeDialog.Builder(host).create()};
        int[] closes = {R.id.linear_update_dialog_close_button, R.id.linear_pass_remind_dialog_close,
                R.id.linear_dialog_text_remind_close, R.id.linear_contact_close_btn};
        for (int i = 0; i < dialogs.length; i++) {
            dialogs[i].show();
            tap(dialogs[i], closes[i]);
            // With no listener set, the close tap itself must dismiss the dialog.
            assertFalse(dialogs[i].isShowing());
        }
    }
}
