package com.dorletro.sxw.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dorletro.sxw.Shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void updateTokenGetsATokenTheServerAccepts() {
        Shop.server();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        final boolean[] updated = {false};
        app.updateToken(new OnTokenUpdatedListener() {
            @Override
            public void postUpdateToken() {
                updated[0] = true;
            }
        });
        Shop.waitFor(() -> updated[0]);
        assertNotNull(app.token);
        assertTrue(Shop.server().acceptsToken(app.token));
    }
}
