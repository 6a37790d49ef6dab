package com.quanorix.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1166388.R;

import com.quanorix.shoppingguide.model.UserBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.util.common.LoginChecker;

import com.quanorix.shoppingguide.page.index.aindex.IndexActivity;
import com.quanorix.shoppingguide.standin.ApiStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Starts the API stand-in on a free port for each test class, points api.base.url at it, builds
 * IndexActivity, and waits on the main looper until a page shows its result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    protected static ApiStandIn api;
    protected ActivityController<IndexActivity> controller;
    protected IndexActivity activity;
    private static View screen;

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
        serverUp();
        if (controller != null) {
            controller.pause().stop().destroy();
            screen = null;
        }
        // Glide answers on the main looper, which the next test starts empty: a test's picture loads end with it.
        Glide.with(RuntimeEnvironment.getApplication()).onDestroy();
    }

    protected IndexActivity startApp() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        screen = activity.getWindow().getDecorView();
        idle();
        return activity;
    }

    protected void selectTab(int position) {
        activity.selectTab(position);
        idle();
    }

    /** Runs the main looper a frame on, then draws the app's window, as a phone's display does. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        if (screen != null && screen.getWidth() > 0) {
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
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

    /** The next activity the app started whose action or component matches, skipping the others. */
    protected Intent nextStarted(String actionOrClass) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            String component = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            if (actionOrClass.equals(intent.getAction()) || actionOrClass.equals(component)) {
                return intent;
            }
        }
        return null;
    }

    /** The root view of the bottom tab at position. */
    protected View tabView(int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.index_viewpager + ":" + position).getView();
    }

    /** The texts on screen under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (shown(view)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Points the app at a port where nothing listens. */
    protected static void serverDown() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    protected static void serverUp() {
        System.setProperty("api.base.url", api.baseUrl());
    }

    /** Logs the stand-in's user in through the app's own login call. */
    protected static void login() {
        Map<String, Object> params = ApiUtils.route("user/login", "phone", "13800000000", "code", "1234");
        UserBean user = HttpClient.api().getUser(ApiUtils.buildParams(params, RuntimeEnvironment.getApplication()))
                .toBlocking().first().getData();
        LoginChecker.login(RuntimeEnvironment.getApplication(), user.getToken(), user.getName());
    }

    /** Drags a finger down across the view, as a pull-to-refresh. */
    protected static void pullDown(View view) {
        drag(view, 10, 400);
    }

    /** Drags a finger across the middle of the view from fromY to toY, in view coordinates, 10 px a move. */
    protected static void drag(View view, int fromY, int toY) {
        long time = SystemClock.uptimeMillis();
        int moves = Math.abs(toY - fromY) / 10;
        for (int i = 0; i <= moves; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == moves ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i * 10, action, view.getWidth() / 2f, fromY + (toY - fromY) * i / (float) moves, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }
}
