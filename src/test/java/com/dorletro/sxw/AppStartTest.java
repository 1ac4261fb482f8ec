/*
 * Drives a cold start under Robolectric with native graphics on a 360x640dp xhdpi screen. It moves
 * past the splash delay, enters from the guide screen, and waits until MainActivity's tab strip
 * and recommended list are filled. Only after extra settling time does it check the server's
 * record of plain-HTTP requests and draw the window.
 */
package com.dorletro.sxw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorletro.sxw.activity.mine.usercenter.GuidActivity;
import com.dorletro.sxw.activity.mine.usercenter.SplashActivity;
import com.dorletro.sxw.base.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the app under Robolectric, its host, from the launcher to the mall's home tab
 * filled from the stand-in server, saved as a picture in target/start-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    @Test
    public void startShowsTheHomeTab() throws Exception {
        ShopServer server = Shop.server();
        SplashActivity splash = Shop.open(SplashActivity.class);
        // Moves the paused main looper's clock 1500 ms forward, so posts delayed within that span
        // run before the next started activity is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        GuidActivity guide = Shop.next(splash);
        Shop.click(guide, R.id.bt_enter);
        MainActivity main = Shop.next(guide);
        // The condition needs more than one tab and at least ten items in the re_like list.
        Shop.waitFor(() -> ((TabLayout) main.findViewById(R.id.tablayout)).getTabCount() > 1
                && ((RecyclerView) main.findViewById(R.id.re_like)).getAdapter().getItemCount() > 9);
        // Eight rounds of a real 100 ms sleep plus 250 ms of looper time let background threads
        // post their results and the main thread run them before the screen is drawn.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Fails if any request reached the server without TLS; the set must be empty.
        assertEquals("the start's requests, token and phone number with them, go over TLS", Collections.emptySet(), server.cleartext());
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so drawing the decor view captures the
        // whole window.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start-home.png");
        // mkdirs creates the target folder when it is missing. compress must return true for the
        // test to pass.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
