package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartWaitsForPrivacyConsent() {
        ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // 不同意：不保存同意，退出
        dialog.findViewById(R.id.dsp_btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(app.isPrivacyAgreed());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentedStartHandsOnToTheMainScreen() throws Exception {
        ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();
        app.getUserSettings().setPrivacyPolicyMd5(HashUtils.getMD5(app.getPrivacyPolicyVersion()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // the application's background init, then at most the splash timeout
        for (int i = 0; i < 100 && app.atomicCount.get() < 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIMEOUT + 1000));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FixNavActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
