/*
 * Runs the app's start-up screens and MainActivity under Robolectric, against the ShopServer that
 * setUp takes from Shop.server(). The tests follow the splash to the guide and on to the mall, the
 * update prompt driven by app/appInfo, the logout when the stored push registration ID stops
 * matching, the bottom-bar tabs and back key, recreation, the cart and my-center extras, token
 * renewal and the offline push notification. server.answered(path) is read as a count of replies
 * to that path, and every wait is written against such a count or against app state rather than a
 * fixed delay.
 */
package com.dorletro.sxw.base;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.mine.usercenter.GuidActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.activity.mine.usercenter.SplashActivity;
import com.dorletro.sxw.fragment.MyCenterFragment;
import com.dorletro.sxw.fragment.ShoppingCartFragment;
import com.dorletro.sxw.net.Net;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        // Each test gets its own server reference here; server.store holds the records the replies
        // are built from.
        server = Shop.server();
    }

    private static void afterSplash() {
        // Runs every main-looper task posted within the next 1500 ms of Robolectric's clock, so
        // the splash's delayed move to the next screen has already happened when the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMall() {
        SplashActivity splash = Shop.open(SplashActivity.class);
        afterSplash();
        GuidActivity guide = Shop.next(splash);
        // The first launch must have stored first=false in the private config preferences; since
        // the default passed is true, a missing key fails this check too.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("first", true));
        Shop.click(guide, R.id.bt_enter);
        MainActivity main = Shop.next(guide);
        assertTrue(main.llHomepage.isSelected());

        // Preferences persist within the test, so a second splash skips the guide and goes
        // straight to MainActivity.
        SplashActivity again = Shop.open(SplashActivity.class);
        afterSplash();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionAsksToUpdate() {
        Shop.open(MainActivity.class);
        Shop.waitFor(() -> server.answered("app/appInfo") == 1);
        Shop.settle();
        // With the stored version unchanged, the first appInfo reply must leave no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the stored version code for os_type 0 makes every later appInfo reply report a
        // newer version.
        server.store.find("appVersions", "os_type", 0).addProperty("versioncode", 2);
        synchronized (server) { // the reply comes after the screen has closed
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // The second reply belongs to the screen built and destroyed just above.
        Shop.waitFor(() -> server.answered("app/appInfo") == 2);
        Shop.settle();
        assertNull("a closed screen asks nothing", ShadowDialog.getLatestDialog());
        Shop.open(MainActivity.class);
        // A screen opened after the change receives the newer version and shows the update
        // question.
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("有新版本，是否更新？", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aLoginOnAnotherDeviceLogsThisOneOut() {
        JPushInterface.setRegistrationID("device-1");
        // Logged in as user 1 from device-1, the first activation check must leave the user ID at
        // 1.
        Shop.logIn("13800000001");
        assertEquals(1, (int) Net.getUserId(RuntimeEnvironment.getApplication()));
        Shop.open(MainActivity.class);
        Shop.waitFor(() -> server.answered("user/activationUser") == 1);
        Shop.settle();
        assertEquals(1, (int) Net.getUserId(RuntimeEnvironment.getApplication()));

        // Giving the stored user another device's ID makes the next activation check log this
        // device out, seen as a user ID of 0.
        server.store.find("users", "userId", 1).addProperty("registrationID", "device-2");
        Shop.open(MainActivity.class);
        Shop.waitFor(() -> Net.getUserId(RuntimeEnvironment.getApplication()) == 0);
        // Resets the registration ID this test set at its start.
        JPushInterface.setRegistrationID("");
    }

    @Test
    public void theBottomBarSwitchesTabsAndBackTwiceLeaves() {
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyCenterFragment && f.isVisible()));
        Shop.click(main, R.id.ll_shopping_cart);
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShoppingCartFragment && f.isVisible()));

        // The first back press leaves the screen open; only a second one finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTurnedScreenShowsOneHomeTab() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Shop.idle();
        // recreate() destroys and rebuilds the activity as a configuration change does; the
        // rebuilt screen must show exactly one visible fragment, not a restored one beside a new
        // home tab.
        MainActivity main = screen.recreate().get();
        Shop.idle();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void theCartExtraOpensTheCartWithoutTheBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("shopping_cart", "shopping_cart");
        MainActivity main = Shop.open(MainActivity.class, intent);
        assertEquals(View.GONE, main.findViewById(R.id.bottom).getVisibility());
        assertTrue(main.findViewById(R.id.ll_shopping_cart).isSelected());
        // Opened with the cart extra, one back press finishes the screen, unlike the two presses
        // needed with the bar.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());

        intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("my_center", "my_center");
        main = Shop.open(MainActivity.class, intent);
        assertTrue(main.findViewById(R.id.ll_mine).isSelected());
    }

    @Test
    public void aStaleTokenIsRenewedAndTheRequestSentAgain() {
        MainActivity main = Shop.open(MainActivity.class);
        // Waits for the app to hold a token before keeping that first value.
        Shop.waitFor(() -> ((MyApplication) main.getApplication()).token != null);
        String first = ((MyApplication) main.getApplication()).token;
        Shop.server();
        Shop.open(MainActivity.class);
        Shop.waitFor(() -> server.answered("app/appInfo") == 1);
        // A second screen's appInfo request must have gone through at least one getToken call,
        // leaving the app with a token different from the first.
        assertTrue(server.answered("token/getToken") > 0);
        assertFalse(first.equals(((MyApplication) main.getApplication()).token));
    }

    @Test
    public void aPushNotificationOpensTheLogin() {
        Context app = RuntimeEnvironment.getApplication();
        JPushInterface.deliverNotification(app, "下线通知", "您的账号已在其他设备登录", "{\"phoneNum\":\"13800000001\",\"userId\":1}");
        Shop.idle();
        // The login screen is started from the application context, so its intent is read from the
        // application's shadow rather than an activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("extras", started.getStringExtra("extras"));
    }
}
