package com.dormevio.zhiyue.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.view.activity.SplashActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped push of the app's own: held until the start-up ends, then it opens the splash with the push. */
@RunWith(RobolectricTestRunner.class)
public class MiPushBroadcastReceiverTest {

    @Test
    public void ownPushClickWaitsForTheStartThenOpensTheSplash() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"title\":\"Road closed\",\"aid\":42,\"type\":1}");
        message.getExtra().put("from_app_self", "1");

        // the start-up's background init has not ended yet: nothing opens
        app.atomicCount.set(0);
        new MiPushBroadcastReceiver().onNotificationMessageClicked(app, message);
        assertNull(shadowOf(app).getNextStartedActivity());

        // the init ends (as doInitBackground reports it): the held click is replayed
        for (int i = 0; i < 400 && app.atomicCount.get() < 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        PushVO push = (PushVO) started.getSerializableExtra("pushv0");
        assertEquals("Road closed", push.getTitle());
        assertEquals(42L, push.getAid());
    }
}
