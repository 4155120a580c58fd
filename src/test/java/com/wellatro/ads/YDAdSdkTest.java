/*
 * Runs the ad SDK wrapper against LocalAdServer, which serves the SDK config, the bids and the
 * pictures. Before each test the config maps positions feed1 and splash1 to SDK "5" positions, and
 * init is pointed at the server's config host. The test then waits until the config has been
 * applied and AdSDK exists; only after that is the network layer's debug server set, so later bid
 * requests reach the same server. The tests check the config request and mapping, a feed ad loaded
 * and bound into a feed row, a splash load that fails on an empty bid, and a splash that shows a
 * really decoded picture.
 */
package com.wellatro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.activity.SplashWellaTroAdActivity;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.helper.splash.SplashAdUtils;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.ads.network.business.helper.SdkInitHelper;
import com.wellatro.ads.strategy.StrategyManager;
import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.LocalAdServer;
import com.wellatro.adsdk.R;
import com.wellatro.adsdk.core.feedad.view.AdCardView04;
import com.wellatro.adsdk.protocol.newNetwork.core.NetworkUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The app's ad calls (AdConfig, WellaTroAdMixer, SplashWellaTroAdActivity) against a local config
 * and bid server.
 */
@RunWith(RobolectricTestRunner.class)
public class YDAdSdkTest {
    private LocalAdServer server;

    @Before
    public void initSdk() throws Exception {
        server = new LocalAdServer();
        // Ties the expected SDK "1" app id to this server's URL, so the wait below cannot be met
        // by a mapping left from an earlier test's config.
        final String csjAppId = "csj-" + server.url().hashCode();
        // Two SDK entries, "5" and "1", and two positions that each list only SDK "5".
        server.answer("/sdk/config", "{\"sdks\":[{\"sdk\":\"5\",\"app_id\":\"yd-app\",\"app_name\":\"demo\",\"app_secret\":\"key\"},"
                + "{\"sdk\":\"1\",\"app_id\":\"" + csjAppId + "\",\"app_name\":\"demo\",\"app_secret\":\"\"}],"
                + "\"positions\":[{\"pos_id\":\"feed1\",\"sdks\":[{\"sdk\":\"5\",\"pos_id\":\"yd-feed1\"}]},"
                + "{\"pos_id\":\"splash1\",\"sdks\":[{\"sdk\":\"5\",\"pos_id\":\"yd-splash1\"}]}]}");
        // The trailing slash lets the helper append its config path.
        SdkInitHelper.setConfigHost(server.url() + "/");
        Config config = new Config.Builder()
                .setAppId("app1")
                .setSupportedSdks(new String[]{"1", "5"})
                .setDebug(false)
                .build();
        YDAdSdk.getInstance().init(RuntimeEnvironment.getApplication(), config);
        // waitFor idles the main looper for up to 20 s; both the mapping and a built AdSDK must be
        // in place before the tests run.
        assertTrue(LocalAdServer.waitFor(() -> csjAppId.equals(AdParamsMapping.getAppId("1")) && adSdkBuilt()));
        // Points the ad network layer at the local server; the bid requests the tests read arrive
        // through this.
        NetworkUtil.setDebug(true);
        NetworkUtil.setDebugServer(server.url());
    }

    /**
     * getInstance throws a RuntimeException until the SDK is built, which counts here as not built
     * yet.
     */
    private static boolean adSdkBuilt() {
        try {
            return AdSDK.getInstance() != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void initFetchesTheSdkConfigAndStartsTheWellaTroSdk() {
        // The recorded request's first line includes the query, where the configured app id
        // appears.
        assertTrue(server.request("GET /sdk/config").contains("app_id=app1"));
        assertEquals("yd-app", AdParamsMapping.getAppId("5"));
        assertEquals("yd-app", AdSDK.getInstance().getAppId());
        // feed1 lists only SDK "5" in the served config.
        assertEquals(Arrays.asList("5"), StrategyManager.getInstance().getSdksByPosId("feed1"));
    }

    @Test
    public void feedAdsComeFromTheBidServer() throws Exception {
        // One bid whose picture URL is a path with no answer set, so the server returns "{}" for
        // it.
        server.answer("/bid", "{\"bid\":[{\"adid\":7,\"templateid\":2,\"ctype\":1,\"title\":\"Ad title\","
                + "\"aurl\":[\"" + server.url() + "/img.png\"]}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A holder so the callback can hand its list to the test thread.
        final List<?>[] ads = new List<?>[1];
        YDAdSdk.getInstance().createYDAd().loadNativeExpressAd(new AdParams.Builder()
                .setActivity(activity).setPosId("feed1").setAdCount(1).build(), new YDAd.NativeExpressAdLoadListener() {
            @Override
            public void onNativeExpressAdLoad(List<YDNativeExpressAd> adList) {
                ads[0] = adList;
            }

            @Override
            public void onError(int code, String message) {
            }
        });

        // onError is empty, so a load failure shows up only as this wait timing out.
        assertTrue(LocalAdServer.waitFor(() -> ads[0] != null));
        assertEquals(1, ads[0].size());
        assertTrue(((YDNativeExpressAd) ads[0].get(0)).getAdView() instanceof AdCardView04);
        String bid = server.request("POST /bid");
        // Requests are recorded as "METHOD uri\nbody", so the JSON body starts after the first
        // newline; the impression id must be the SDK's position id for feed1.
        JSONObject body = new JSONObject(bid.substring(bid.indexOf('\n') + 1));
        assertEquals("yd-feed1", body.getJSONArray("imp").getJSONObject(0).getString("id"));

        // mixed into a feed (as WellaTroAdMixer does), its row shows the card: made and bound as the feed lists do
        MixFeedItemBvo item = new MixFeedItemBvo();
        item.setType(MixFeedItemBvo.MIX_FEED_ITEM_TYPE_WELLATRO_AD);
        item.setWellaTroFeedAd((YDNativeExpressAd) ads[0].get(0));
        // Chooses the row layout for an ad item; the row is inflated against a parent but not
        // attached to it.
        int layout = FeedItemActionHelper.getLayoutId(item, true);
        ViewGroup row = (ViewGroup) LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
        FeedItemActionHelper rows = new FeedItemActionHelper(activity);
        row.setTag(rows.createViewHolder(row, layout));
        rows.bindItem(row, item, null, null);
        // Binding must place the ad's own view, the very same instance, as the row's first child.
        assertSame(((YDNativeExpressAd) ads[0].get(0)).getAdView(), row.getChildAt(0));
    }

    @Test
    public void splashWithoutAdReportsTheLoadError() throws Exception {
        // An empty bid list gives the splash nothing to show.
        server.answer("/bid", "{\"bid\":[]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container gets a generated id and becomes the activity's content, so it sits in a
        // live window.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        final int[] error = {0};
        YDAdSdk.getInstance().createYDAd().loadSplashAd(new AdParams.Builder()
                .setActivity(activity).setContainer(container).setPosId("splash1").build(), new YDAd.SplashAdLoadListener() {
            @Override
            public void onSplashAdLoad(YDSplashAd splashAd) {
            }

            @Override
            public void onError(int code, String message) {
                // The stored code ends the wait below; a code of 0 would look the same as no call
                // at all.
                error[0] = code;
            }
        });

        assertTrue(LocalAdServer.waitFor(() -> error[0] != 0));
        // Empty bids surface as ERR_AD_LOAD_ERROR, after a bid request naming the yd-splash1
        // position was sent.
        assertEquals(Errors.ERR_AD_LOAD_ERROR.getError(), error[0]);
        String bid = server.request("POST /bid");
        assertNotNull(bid);
        assertTrue(bid.contains("yd-splash1"));
    }

    /** Native graphics: the splash decodes the downloaded picture for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSplashShowsThePictureOfItsAd() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO encodes a 64 by 64 all-black RGB picture as PNG bytes, which are served at
        // /s31.png.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        server.answer("/s31.png", png.toByteArray());
        server.answer("/bid", "{\"bid\":[{\"adid\":31,\"templateid\":6,\"ctype\":1,\"title\":\"Spring sale\","
                + "\"aurl\":[\"" + server.url() + "/s31.png\"]}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts SplashWellaTroAdActivity for result from the host; the splash is then built from
        // that recorded intent.
        SplashAdUtils.showWellaTroAd(host, "splash1");
        Activity splash = Robolectric.buildActivity(SplashWellaTroAdActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        // the downloaded picture fills the splash container
        assertTrue(LocalAdServer.waitFor(() -> {
            // The view is looked up on each round, since it and its picture may appear only after
            // the download.
            ImageView picture = splash.findViewById(R.id.splashScreenImageView);
            return picture != null && picture.getDrawable() != null && picture.getHeight() > 0;
        }));
        // Confirms the picture was fetched from this server.
        assertNotNull(server.request("GET /s31.png"));
    }
}
