/*
 * Each test builds SplashActivity on the Robolectric application and follows its start-up: the
 * privacy dialog on a first start, the ad SDK configured against a LocalAdServer, then the
 * hand-off to the splash ad screen or the main screen. awaitStartup polls the application's
 * atomicCount while draining the main looper, then idles past SPLASH_TIMEOUT so timed steps run
 * before Intents are read. The last test continues into FixNavActivity and TopicMainActivity.
 * There it checks that preloaded feed ads are mixed into a topic list and written to the ACache
 * folder.
 */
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
import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.AdManager;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.wellatro.ads.network.business.helper.SdkInitHelper;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.LocalAdServer;
import com.wellatro.adsdk.protocol.newNetwork.core.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.ArrayList;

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
        // Declining starts no Activity at all.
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
        // The wait is needed because consent is recorded asynchronously. Only after that is the
        // next dialog the latest one.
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
    public void consentedStartHandsOnToTheMainScreenWhichPreloadsTheFeedAds() throws Exception {
        ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();
        // Storing the MD5 of the current policy version marks the policy as already agreed, so no
        // privacy dialog appears, as checked once the splash is built.
        app.getUserSettings().setPrivacyPolicyMd5(HashUtils.getMD5(app.getPrivacyPolicyVersion()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalAppServer server = new LocalAppServer();
        server.start();
        // 再次启动：应用创建时已同意，广告已初始化（ZhiyueApplication.onCreate）；广告服务只有信息流位（本包的 feed965004）
        LocalAdServer ads = new LocalAdServer();
        // The value is tied to this server's URL, so the wait below can tell that the mapping
        // holds this server's config and not one fetched earlier in the process.
        String secret = "key-" + ads.url().hashCode();
        ads.answer("/sdk/config", "{\"sdks\":[{\"sdk\":\"5\",\"app_id\":\"yd-app\",\"app_secret\":\"" + secret + "\"}],"
                + "\"positions\":[{\"pos_id\":\"feed965004\",\"sdks\":[{\"sdk\":\"5\",\"pos_id\":\"yd-feed1\"}]}]}");
        SdkInitHelper.setConfigHost(ads.url() + "/");
        AdManager.initAds(app.getAdConfigSource());
        // 本进程里广告 SDK 可能早已初始化（不再取配置）：从本机的广告服务再取一次配置，SDK 的请求（竞价）也发往它
        SdkInitHelper.fetchConfigAndInitSdks(null);
        // Waits until the mapping for sdk 5 carries that value and AdSDK can be obtained.
        assertTrue(LocalAdServer.waitFor(() -> secret.equals(AdParamsMapping.getAppSecret("5")) && adSdkBuilt()));
        // Debug mode pointed at the local URL sends the SDK's bid requests to the local ad server.
        NetworkUtil.setDebug(true);
        NetworkUtil.setDebugServer(ads.url());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        awaitStartup(app);
        Intent adScreen = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashWellaTroAdActivity.class.getName(), adScreen.getComponent().getClassName());
        SplashWellaTroAdActivity ad = Robolectric.buildActivity(SplashWellaTroAdActivity.class, adScreen).setup().get();
        // With only the feed position configured, the ad screen finishes by itself. Its cancelled
        // result is then fed back so the splash moves on.
        assertTrue(LocalAdServer.waitFor(ad::isFinishing));
        shadowOf(splash).receiveResult(adScreen, Activity.RESULT_CANCELED, null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FixNavActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // 首页预加载信息流广告（广告服务只给一次两条，池里不足三条时再要一次）；话题信息流的第一页（9 条）在第 3、9 行混入它们
        ads.answerOnce("/bid", "{\"bid\":[{\"adid\":1,\"templateid\":2,\"ctype\":1,\"title\":\"Feed ad 1\",\"aurl\":[\"" + ads.url()
                + "/f1.png\"]},{\"adid\":2,\"templateid\":2,\"ctype\":1,\"title\":\"Feed ad 2\",\"aurl\":[\"" + ads.url() + "/f2.png\"]}]}");
        FixNavActivity main = Robolectric.buildActivity(FixNavActivity.class, next).setup().get();
        assertTrue(LocalAdServer.waitFor(() -> ads.count("POST /bid?adcount") == 2));
        // Nine subject items s1 to s9, titled Post 1 to Post 9, with a next of "-1", form the only
        // page.
        StringBuilder posts = new StringBuilder("{\"next\":\"-1\",\"items\":[");
        for (int i = 1; i <= 9; i++) {
            posts.append(i > 1 ? "," : "").append("{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s").append(i)
                    .append("\",\"title\":\"Post ").append(i).append("\"}}");
        }
        server.answer("/api/subject/subjectItems", posts.append("]}").toString());
        TopicMainActivity.start(main, "c9", "Town", "new");
        TopicMainActivity topic = Robolectric.buildActivity(TopicMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) ((LoadMoreListView) topic.findViewById(R.id.lmlv_atm)).getRefreshableView();
        // the list page is asked for 30 ms after the first-page load starts
        assertTrue(LocalAppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            // Counting rows without headers and footers, the 9 posts plus the 2 preloaded ads give
            // 11.
            return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 11;
        }));
        View root = topic.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A layout at 1080 by 1920 gives rows real sizes, so the ad row found below must have a
        // height above zero.
        root.layout(0, 0, 1080, 1920);
        ArrayList<View> shown = new ArrayList<>();
        list.findViewsWithText(shown, "Feed ad 1", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).getHeight() > 0);
        // the first page, ad rows and all, is written to the list cache (DiskCache: one serialized object a file)
        TopicListMainBean cached = null;
        // Files that do not hold a serialized object throw IOException and are skipped. If several
        // TopicListMainBean objects are found, the last one read is kept.
        for (File file : new File(app.getCacheDir(), "ACache").listFiles()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                Object object = in.readObject();
                cached = object instanceof TopicListMainBean ? (TopicListMainBean) object : cached;
            } catch (IOException notAnObject) {
            }
        }
        assertNotNull(cached);
        // The cache keeps the ad rows too, so there are 11 items. With two ads placed before it,
        // Post 9 is last, at index 10.
        assertEquals(11, cached.getItems().size());
        assertEquals("Post 9", cached.getItems().get(10).getSubject().getTitle());
        ads.stop();
        server.stop();
    }

    /**
     * getInstance throwing a RuntimeException while the SDK is not yet built counts as false.
     */
    static boolean adSdkBuilt() {
        try {
            return AdSDK.getInstance() != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** the application's background init, then at most the splash timeout */
    static void awaitStartup(ZhiyueApplication app) throws Exception {
        // Polls at most 400 rounds of 50 ms, about 20 seconds, until atomicCount reaches 1. Each
        // round drains the main looper so that posted start-up work runs.
        for (int i = 0; i < 400 && app.atomicCount.get() < 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Then advances the main looper's clock by the splash timeout plus one second, so delayed
        // hand-offs have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIMEOUT + 1000));
    }
}
