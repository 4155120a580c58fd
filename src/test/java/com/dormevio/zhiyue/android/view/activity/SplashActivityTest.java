package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.AdManager;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.wellatro.ads.network.business.helper.SdkInitHelper;
import com.wellatro.adsdk.LocalAdServer;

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
    public void consentOnAFirstStartStartsTheAds() throws Exception {
        ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalAppServer server = new LocalAppServer();
        server.start();
        // 广告 SDK 的配置请求发往本机
        LocalAdServer ads = new LocalAdServer();
        SdkInitHelper.setConfigHost(ads.url() + "/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // 同意隐私政策（上传同意）、权限说明之后启动结束：广告已用本包的广告 id 初始化，先展示启动页广告
        ShadowDialog.getLatestDialog().findViewById(R.id.dsp_btn_confirm).performClick();
        assertTrue(LocalAppServer.await(() -> app.isPrivacyAgreed()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dsp_btn_confirm).performClick();
        awaitStartup(app);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashWellaTroAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash965004", next.getStringExtra("codeId"));
        ads.stop();
        server.stop();
    }

    @Test
    public void consentedStartHandsOnToTheMainScreen() throws Exception {
        ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();
        app.getUserSettings().setPrivacyPolicyMd5(HashUtils.getMD5(app.getPrivacyPolicyVersion()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 再次启动：应用创建时已同意，广告已初始化（ZhiyueApplication.onCreate）；广告服务没有广告
        LocalAdServer ads = new LocalAdServer();
        SdkInitHelper.setConfigHost(ads.url() + "/");
        AdManager.initAds(app.getAdConfigSource());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        awaitStartup(app);
        Intent adScreen = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashWellaTroAdActivity.class.getName(), adScreen.getComponent().getClassName());
        SplashWellaTroAdActivity ad = Robolectric.buildActivity(SplashWellaTroAdActivity.class, adScreen).setup().get();
        assertTrue(LocalAdServer.waitFor(ad::isFinishing));
        shadowOf(splash).receiveResult(adScreen, Activity.RESULT_CANCELED, null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FixNavActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ads.stop();
    }

    /** the application's background init, then at most the splash timeout */
    static void awaitStartup(ZhiyueApplication app) throws Exception {
        for (int i = 0; i < 100 && app.atomicCount.get() < 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIMEOUT + 1000));
    }
}
