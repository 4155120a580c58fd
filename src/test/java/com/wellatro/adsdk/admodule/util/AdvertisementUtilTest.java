/*
 * Robolectric tests of two ad paths: a click report posted to the configured report host, and a
 * package install routed to the listener and card of the matching ad. The first test builds the
 * SDK, points NetworkUtil at a LocalAdServer and parses the request the server recorded. The
 * second sends package-added broadcasts and drains the main looper before checking what
 * DownloadHelper passed on.
 */
package com.wellatro.adsdk.admodule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.DownloadListener;
import com.wellatro.adsdk.LocalAdServer;
import com.wellatro.adsdk.core.feedad.helper.DownloadHelper;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.protocol.newNetwork.core.NetworkUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementUtilTest {

    @Test
    public void clickEventGoesToTheReportHost() throws Exception {
        // The local server records each request by method and path; the finally block stops it
        // even when an assertion fails.
        LocalAdServer server = new LocalAdServer();
        try {
            // The SDK is built before the report because the posted body is expected to carry the
            // app id given here.
            new AdSDK.Builder().setContext(RuntimeEnvironment.getApplication()).setAppId("yd-app").setAppKey("key").build();
            NetworkUtil.setDebug(true);
            NetworkUtil.setDebugServer(server.url());
            AdvertisementCard card = AdvertisementCard.fromJSON(new JSONObject("{\"adid\":11,\"templateid\":2,\"ctype\":1,\"title\":\"Ad\"}"));

            AdvertisementUtil.reportClickEvent(card, false, "click-1");

            // The report goes out asynchronously, so the test polls until the server has recorded
            // it instead of reading at once.
            assertTrue(LocalAdServer.waitFor(() -> server.request("POST /charge") != null));
            String request = server.request("POST /charge");
            // The recorded text is a request line followed by the body, so everything after the
            // first newline is parsed as JSON.
            JSONObject body = new JSONObject(request.substring(request.indexOf('\n') + 1));
            assertEquals("click", body.getString("event"));
            // aid carries the card's adid of 11.
            assertEquals(11, body.getLong("aid"));
            assertEquals("click-1", body.getString("clickid"));
            assertEquals("yd-app", body.getString("appid"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theInstalledAdAppReachesItsCardAndListener() throws Exception {
        AdvertisementCard card = AdvertisementCard.fromJSON(new JSONObject("{\"adid\":12,\"templateid\":2,\"ctype\":2,\"dpkgname\":\"com.example.game\"}"));
        final List<String> installed = new ArrayList<>();
        // Only onInstalled records anything; the other callbacks are left empty.
        new DownloadHelper(card, RuntimeEnvironment.getApplication()).setAdNativeDownloadListener(new DownloadListener() {
            public void onDownloadFinished(String url) {
            }

            public void onDownloadProgress(String url, int progress) {
            }

            public void onDownloadFailed(String url) {
            }

            public void onDownloadPaused(String url) {
            }

            public void onIdle() {
            }

            public void onInstalled(String packageName) {
                installed.add(packageName);
            }
        });

        // another app is installed, then the ad's app
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app")));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        // Broadcast receivers run on the main looper, so nothing is delivered until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the ad's own package reaches the listener; com.other.app, added first, is passed
        // over.
        assertEquals("[com.example.game]", installed.toString());
        // The card's download status is expected to move to 102 once its package has arrived.
        assertEquals(102, card.getDownloadStatus());
    }
}
