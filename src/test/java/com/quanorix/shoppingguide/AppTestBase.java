package com.quanorix.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.quanorix.shoppingguide.page.index.aindex.IndexActivity;
import com.quanorix.shoppingguide.standin.ApiStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Starts the API stand-in on a free port for each test class, points api.base.url at it, builds
 * IndexActivity, and waits on the main looper until a page shows its result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiStandIn api;
    protected ActivityController<IndexActivity> controller;
    protected IndexActivity activity;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start(0);
        System.setProperty("api.base.url", api.baseUrl());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
        System.clearProperty("api.base.url");
    }

    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected IndexActivity startApp() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected void selectTab(int position) {
        activity.selectTab(position);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background calls post their answers there). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                Boolean done = null;
                try {
                    done = condition.call();
                } catch (NullPointerException | IndexOutOfBoundsException notYet) {
                    done = false;
                }
                if (done) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static boolean shown(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    protected Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
