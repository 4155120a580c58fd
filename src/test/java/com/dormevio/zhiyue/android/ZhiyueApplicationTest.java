/*
 * Checks that the Robolectric-created ZhiyueApplication registers itself as the instance, builds
 * its model on the same system managers and takes ApiUrls.host from its settings. It then checks
 * that sendEvent reaches only the receivers registered under that event name, until they are
 * unregistered.
 */
package com.dormevio.zhiyue.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ZhiyueApplication.class)
public class ZhiyueApplicationTest {

    /**
     * Keeps the message extra of the last broadcast it received, or null if none came.
     */
    static class Receiver extends BroadcastReceiver {
        String message;

        @Override
        public void onReceive(Context context, Intent intent) {
            message = intent.getExtras().getString("message");
        }
    }

    @Test
    public void startupBuildsTheModelAndRoutesJsEvents() {
        ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ZhiyueApplication.getInstance());
        assertNotNull(app.getZhiyueModel());
        assertSame(app.getSystemManagers(), app.getZhiyueModel().getSystemManagers());
        assertEquals(app.getUserSettings().getHost(), com.dormevio.zhiyue.android.api.remote.ApiUrls.host);

        Receiver observer = new Receiver();
        Receiver other = new Receiver();
        app.registerEventReceiver("loginChanged", observer);
        app.registerEventReceiver("payDone", other);
        Bundle bundle = new Bundle();
        bundle.putString("message", "{\"uid\":\"7\"}");
        // The asserts right after sendEvent rely on delivery being done by the time it returns.
        app.sendEvent("loginChanged", bundle);
        assertEquals("{\"uid\":\"7\"}", observer.message);
        assertNull(other.message);

        // The second send changes the bundle's text, so the old value staying shows that the
        // unregistered receiver got nothing.
        app.unregisterEventReceiver(observer);
        bundle.putString("message", "again");
        app.sendEvent("loginChanged", bundle);
        assertEquals("{\"uid\":\"7\"}", observer.message);
    }
}
