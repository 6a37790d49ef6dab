/*
 * Robolectric tests of the favourites tab at position 4: the logged-out state, the list with its
 * total and invalid counts, manage mode with select-all, select-invalid and a confirmed delete,
 * and the network error view. A fresh ApiStandIn starts before each test because a delete changes
 * the server's favourites. login() runs through the app's own login call before startApp, so the
 * tab opens logged in. The helpers look views up through tabView(4) and idle the looper after each
 * click.
 */
package com.quanorix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.quanorix.shoppingguide.standin.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class CollectTest extends AppTestBase {

    /** Each test starts from the data file's favourites. */
    @Before
    public void freshServer() throws Exception {
        // Replaces the class-wide server from AppTestBase. stopApi later stops whichever instance
        // api then holds, and serverUp repoints api.base.url at the new port.
        api.stop();
        api = ApiStandIn.start(0);
        serverUp();
    }

    private GoodsListAdapter adapter() {
        return (GoodsListAdapter) ((RecyclerView) tabView(4).findViewById(R.id.swipe_target)).getAdapter();
    }

    private List<GoodsBean> goods() {
        return adapter().getGoods();
    }

    private String text(int id) {
        return ((TextView) tabView(4).findViewById(id)).getText().toString();
    }

    private void click(int id) {
        tabView(4).findViewById(id).performClick();
        idle();
    }

    private void openCollect() {
        // Logging in before the activity is built lets the tab load the list on its first visit.
        login();
        startApp();
        selectTab(4);
        waitUntil(() -> goods().size() == 4);
    }

    @Test
    public void notLoggedInTheTabOpensLoginOnceAndItsButtonOpensLogin() {
        startApp();
        selectTab(4);
        // The first visit while logged out starts UserLoginActivity. The second visit must not
        // start it again, while the page's own button still does.
        assertNotNull(nextStarted(UserLoginActivity.class.getName()));
        assertTrue(shown(tabView(4).findViewById(R.id.linear_not_login)));
        selectTab(0);
        selectTab(4);
        assertNull(nextStarted(UserLoginActivity.class.getName()));
        click(R.id.btn_to_login);
        assertNotNull(nextStarted(UserLoginActivity.class.getName()));
    }

    @Test
    public void loggedInTheTabListsTheFavouritesWithTheirCountsAndRefreshes() {
        openCollect();
        assertFalse(shown(tabView(4).findViewById(R.id.linear_not_login)));
        assertEquals("4", text(R.id.tv_collect_all_num));
        assertEquals("1", text(R.id.tv_collect_invalid_num));
        // Clearing the adapter's list locally before the pull shows that the four items come back
        // from a fresh request, not from what was left on screen.
        goods().clear();
        pullDown(tabView(4).findViewById(R.id.swipeToLoadLayout));
        waitUntil(() -> goods().size() == 4);
    }

    @Test
    public void manageSelectsAllOrInvalidAndDeletesTheSelectionAfterTheConfirm() {
        openCollect();
        click(R.id.linear_collect_manage);
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertTrue(shown(tabView(4).findViewById(R.id.checkbox_collect_all)));
        click(R.id.linear_collect_delete);
        // A delete with nothing selected opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.linear_all_base);
        assertTrue(((CheckBox) tabView(4).findViewById(R.id.checkbox_collect_all)).isChecked());
        assertEquals(4, adapter().getSelectedIds().size());
        // A second tap on select-all clears the selection again.
        click(R.id.linear_all_base);
        assertEquals(0, adapter().getSelectedIds().size());
        click(R.id.linear_invalid_base);
        // Select-invalid picks only the invalid favourite, which has id 10 in the server's data.
        assertEquals("[10]", adapter().getSelectedIds().toString());
        click(R.id.linear_collect_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Only the dialog's positive button sends the delete. Afterwards the list shrinks to
        // three, the invalid count falls to zero and the selection is emptied.
        confirm.findViewById(R.id.setting_dialog_positiveButton).performClick();
        waitUntil(() -> goods().size() == 3);
        assertEquals("3", text(R.id.tv_collect_all_num));
        assertEquals("0", text(R.id.tv_collect_invalid_num));
        assertEquals(0, adapter().getSelectedIds().size());
        // Leaving manage mode restores the button's text and hides the delete bar.
        click(R.id.linear_collect_manage);
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertFalse(shown(tabView(4).findViewById(R.id.linear_collect_delete)));
    }

    @Test
    public void netErrorShowsWhileTheServerIsDownAndReloadRecovers() throws Exception {
        login();
        // Login runs while the server is up, and only then is the server taken down, so only the
        // tab's list request fails.
        serverDown();
        startApp();
        selectTab(4);
        waitUntil(() -> shown(tabView(4).findViewById(R.id.linear_net_error_reload)));
        serverUp();
        click(R.id.btn_net_error_reload);
        waitUntil(() -> goods().size() == 4);
        assertFalse(shown(tabView(4).findViewById(R.id.linear_net_error_reload)));
    }
}
