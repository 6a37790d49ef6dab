/*
 * Covers the main activity's six-tab bar: titles and switching, back-key handling, a push intent,
 * and whether closing the activity releases it. pressBack sends a full down and up pair of
 * back-key events through dispatchKeyEvent, then idles so the outcome is visible before the next
 * assertion.
 */
package com.quanorix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.aapush.bean.IntentDataBean;
import com.quanorix.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;

import java.lang.ref.WeakReference;
import java.time.Duration;

public class IndexActivityTest extends AppTestBase {

    /**
     * The titles are in bar order, and the array's length sets the bounds of both tab loops.
     */
    private static final String[] TITLES = {"首页", "分类", "咚咚抢", "9块9", "收藏", "我的"};

    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void startShowsSixTabsAndTappingOneShowsItsFragment() {
        startApp();
        RadioGroup bar = activity.findViewById(R.id.index_tab_bar);
        ViewPager pager = activity.findViewById(R.id.index_viewpager);
        assertEquals(6, bar.getChildCount());
        for (int i = 0; i < TITLES.length; i++) {
            RadioButton tab = (RadioButton) bar.getChildAt(i);
            assertEquals(TITLES[i], tab.getText().toString());
            tab.performClick();
            idle();
            // Each tap must move the pager to the same index and leave that radio button checked.
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tab.isChecked());
        }
        // The last tap selects index 5, whose page contains the personal scroll view.
        assertTrue(shown(activity.findViewById(R.id.scroll_personal)));
    }

    @Test
    public void backGoesHomeFromAnotherTabThenFinishesFromHome() {
        startApp();
        selectTab(2);
        pressBack();
        // From another tab, the first back returns to tab 0 without finishing; only a second back
        // from home finishes the activity.
        assertEquals(0, activity.getCurrentTab());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushIntentOfType6OpensItsUrlFromHome() {
        startApp();
        Intent push = new Intent(activity, activity.getClass())
                .putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "https://shop.example/push/6"));
        // A push of type 6 must open its URL in an ACTION_VIEW intent.
        controller.newIntent(push);
        idle();
        Intent opened = nextStarted(Intent.ACTION_VIEW);
        assertEquals(Uri.parse("https://shop.example/push/6"), opened.getData());
    }

    @Test
    public void aClosedAppIsNotHeldByItsTabs() {
        startApp();
        for (int i = 1; i < TITLES.length; i++) {
            selectTab(i);
        }
        waitUntil(() -> shown(activity.findViewById(R.id.scroll_personal)));
        // Only a weak reference is kept, and the controller and activity fields are cleared, so no
        // field of the test holds the activity.
        WeakReference<IndexActivity> closed = new WeakReference<>(activity);
        closeApp();
        controller = null;
        activity = null;
        // Messages that the closed views posted with a delay, such as a scroll bar's fade, run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A single System.gc() may not collect, so up to 50 rounds of idle and gc run, ending
        // early once the reference clears.
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            idle();
            System.gc();
        }
        assertNull(closed.get());
    }
}
