package com.wellatro.adsdk.admodule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.LocalAdServer;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.protocol.newNetwork.core.NetworkUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementUtilTest {

    @Test
    public void clickEventGoesToTheReportHost() throws Exception {
        LocalAdServer server = new LocalAdServer();
        try {
            new AdSDK.Builder().setContext(RuntimeEnvironment.getApplication()).setAppId("yd-app").setAppKey("key").build();
            NetworkUtil.setDebug(true);
            NetworkUtil.setDebugServer(server.url());
            AdvertisementCard card = AdvertisementCard.fromJSON(new JSONObject("{\"adid\":11,\"templateid\":2,\"ctype\":1,\"title\":\"Ad\"}"));

            AdvertisementUtil.reportClickEvent(card, false, "click-1");

            assertTrue(LocalAdServer.waitFor(() -> server.request("POST /charge") != null));
            String request = server.request("POST /charge");
            JSONObject body = new JSONObject(request.substring(request.indexOf('\n') + 1));
            assertEquals("click", body.getString("event"));
            assertEquals(11, body.getLong("aid"));
            assertEquals("click-1", body.getString("clickid"));
            assertEquals("yd-app", body.getString("appid"));
        } finally {
            server.stop();
        }
    }
}
