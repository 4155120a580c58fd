package com.wellatro.adsdk.core.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.LocalAdServer;
import com.wellatro.adsdk.protocol.newNetwork.core.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YdRewardVideoAdLoaderTest {

    @Test
    public void loadedRewardVideoOpensThePlayer() throws Exception {
        LocalAdServer server = new LocalAdServer();
        try {
            new AdSDK.Builder().setContext(RuntimeEnvironment.getApplication()).setAppId("yd-app").setAppKey("key").build();
            NetworkUtil.setDebug(true);
            NetworkUtil.setDebugServer(server.url());
            server.answer("/bid", "{\"bid\":[{\"adid\":9,\"templateid\":275,\"title\":\"Reward\",\"aurl\":[\"" + server.url() + "/logo.png\"]}]}");
            final YdRewardVideoAd[] loaded = new YdRewardVideoAd[1];
            new YdRewardVideoAdLoader().loadAd(new RewardVideoAdLoadListener() {
                @Override
                public void onRewardVideoAdLoad(YdRewardVideoAd ad) {
                    loaded[0] = ad;
                }

                @Override
                public void onError(int code, String message) {
                }
            });
            assertTrue(LocalAdServer.waitFor(() -> loaded[0] != null));
            assertNotNull(server.request("POST /bid"));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            loaded[0].showRewardVideoAd(activity);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(YdRewardVideoActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
