package com.dorletro.sxw;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the stand-in shop server, and waiting for the app's network replies. */
public final class Shop {
    private Shop() {
    }

    /** Starts the server (once) with its seed data back in place. */
    public static ShopServer server() {
        try {
            return ShopServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }
}
