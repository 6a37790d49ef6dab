/*
 * Runs under Robolectric with native graphics, so views really draw into bitmaps. A single test
 * method drives the whole tour. It points the app at ApiStandIn through the api.base.url system
 * property before the activity is built, and stops the server only after the last tab.
 */
package com.quanorix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.quanorix.shoppingguide.page.index.aindex.IndexActivity;
import com.quanorix.shoppingguide.standin.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command: starts the API stand-in, opens IndexActivity, visits each bottom tab, prints the
 * texts the tab shows and writes a screenshot of it to target/tour/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    private static final String[] TABS = {"首页", "分类", "咚咚抢", "9块9", "收藏", "我的"};

    @Test
    public void tour() throws Exception {
        // Port 0 lets the server take any free port. The property is set before the activity is
        // built, so the calls it makes on start go to this server.
        ApiStandIn api = ApiStandIn.start(0);
        System.setProperty("api.base.url", api.baseUrl());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        File folder = new File("target/tour");
        folder.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            // Index i must match TABS[i]. The labels are only printed, so their order has to
            // follow the activity's tabs.
            activity.selectTab(i);
            settle();
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + TABS[i] + ": " + AppTestBase.visibleTexts(screen));
            // Uses the decor view's laid-out size. A zero width or height would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File(folder, "tab-" + i + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file.getPath());
        }
        api.stop();
    }

    /** Lets the background calls answer and the main looper show their results. */
    private static void settle() throws InterruptedException {
        // About a second in all: 40 rounds of draining the main looper and then sleeping 25 ms
        // give background threads time to post their answers. An answer slower than that is simply
        // not seen.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
