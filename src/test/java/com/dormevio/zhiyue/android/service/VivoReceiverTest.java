/*
 * Checks that tapping a vivo notification, once the start-up init has reported done, starts
 * SplashActivity with a PushVO parsed from the message's payload parameter.
 */
package com.dormevio.zhiyue.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.view.activity.SplashActivity;
import com.vivo.push.model.UPSNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped vivo push, once the app has started, opens the splash with the push of its payload. */
@RunWith(RobolectricTestRunner.class)
public class VivoReceiverTest {

    @Test
    public void aTappedPushOpensTheSplashWithItsPayload() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // Waits until the background init has counted itself done, so the tap does not arrive
        // during an unfinished start-up.
        assertTrue(LocalAppServer.await(() -> app.atomicCount.get() >= 1));
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.getParams().put("payload", "{\"title\":\"Fair today\",\"aid\":77,\"type\":1}");

        new VivoReceiver().onNotificationMessageClicked(app, message);
        // The activity may be started after the call returns, so the test polls with peek first
        // and takes the intent afterwards with getNextStartedActivity.
        assertTrue(LocalAppServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(77L, ((PushVO) started.getSerializableExtra("pushv0")).getAid());
    }
}
