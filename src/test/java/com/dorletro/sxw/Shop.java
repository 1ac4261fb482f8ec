package com.dorletro.sxw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.ShopServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the stand-in shop server, moving through the app's screens, and waiting for replies. */
public final class Shop {
    private Shop() {
    }

    /**
     * Static, so the after-test rule can wait on whichever server the last test started.
     */
    private static ShopServer server;

    /** Starts the server (once) with its seed data back in place. */
    public static ShopServer server() {
        try {
            // Every call hands back the server with its seed data restored, so tests do not see
            // each other's changes.
            return server = ShopServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A rule for every test class: after each test, lets the replies still on their way reach the screens
     * that asked for them while those exist, instead of the next test.
     */
    public static ExternalResource quietAfter() {
        return new ExternalResource() {
            @Override
            protected void after() {
                long end = System.currentTimeMillis() + 5000;
                // Keeps draining until the server has been quiet for 300ms, giving up after 5
                // seconds. This is skipped if no server was started.
                while (server != null && server.quietFor() < 300 && System.currentTimeMillis() < end) {
                    idle();
                    sleep(20);
                }
                // One last drain for replies that arrived on the final pass.
                idle();
            }
        };
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Twenty seconds of wall-clock time, not looper time; other threads need real time to
        // answer.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(10);
        }
        // fail throws, so a condition that never holds ends the test here.
        fail("timed out");
    }

    /** Waits until the latest toast says this. */
    public static void waitForToast(String text) {
        // Comparing from the expected text avoids a null when no toast has been shown yet.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets replies already on their way arrive. */
    public static void settle() {
        // A fixed wait with no check. Replies slower than 300ms can still arrive later.
        sleep(300);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and lets the main looper run (ButterKnife's click guard is only re-armed then). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Creates, starts and resumes the screen for this intent. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and makes the screen visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Clicks the view and opens the screen that the click started. */
    public static <T extends Activity> T follow(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    /** Opens the screen that the given one has just started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            // Only explicit intents work here; one without a component cannot be opened.
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the login screen, as a user does (seed users' password is 123456). */
    public static void logIn(String phone) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        // Login success shows as the login screen finishing. A failed login ends in the 20-second
        // timeout.
        waitFor(login::isFinishing);
    }
}
