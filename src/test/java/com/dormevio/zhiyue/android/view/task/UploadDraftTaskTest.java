/*
 * Serves /api/clip/post from a JDK HttpServer on loopback that counts each request and closes it
 * without an answer. setUp points the user settings' hosts and the static ApiUrls fields at that
 * server and sets a signed-in user. tearDown stops the server and puts the static fields back. The
 * test starts VideoDraftUploadService with an article draft and polls the upload notification
 * until its title carries a reason. It then expects two posts, one failed draft and the
 * network-error reason.
 */
package com.dormevio.zhiyue.android.view.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** A post whose connection breaks is tried once more, then kept as a failed draft with the reason. */
@RunWith(RobolectricTestRunner.class)
public class UploadDraftTaskTest {

    /**
     * The server is built in setUp, because its port is only known once it is bound.
     */
    HttpServer server;
    /**
     * Counts the posts the handler received; the handler runs on the server's own thread, so the
     * count is atomic.
     */
    final AtomicInteger posts = new AtomicInteger();
    /**
     * The static ApiUrls values from before the test, put back in tearDown so later tests see the
     * usual hosts.
     */
    String scheme, host, appApiHost;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // the post's connection is closed without an answer
        server.createContext("/api/clip/post", exchange -> {
            posts.incrementAndGet();
            // Closing the exchange before sending any headers breaks the connection, which is the
            // failure the upload has to handle.
            exchange.close();
        });
        server.start();
        scheme = ApiUrls.httpsScheme;
        host = ApiUrls.host;
        appApiHost = ApiUrls.appApiHost;
        String local = "127.0.0.1:" + server.getAddress().getPort();
        ZhiyueApplication.getInstance().getUserSettings().setHost(local);
        ZhiyueApplication.getInstance().getUserSettings().setBackupHost(local);
        // The static fields are switched to plain http on the local address, so every API URL
        // built during the test reaches this server.
        ApiUrls.httpsScheme = "http://";
        ApiUrls.host = local;
        ApiUrls.appApiHost = local;
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop(0);
        ApiUrls.httpsScheme = scheme;
        ApiUrls.host = host;
        ApiUrls.appApiHost = appApiHost;
    }

    @Test
    public void aBrokenConnectionIsRetriedOnceThenTheDraftIsKept() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // A text draft for clip "c3" with no pictures or video.
        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "Road works on 5th", 0, "c3", null, null);
        Intent post = new Intent();
        post.putExtra("clipId", "c3");
        post.putExtra("type", "Article");
        // start only records the service Intent; the next line builds the service from that Intent
        // and runs its first command.
        VideoDraftUploadService.start(app, draft, post, true);
        Robolectric.buildService(VideoDraftUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = null;
        // the upload notification ends as the failure, with the reason
        for (int i = 0; i < 400 && (title == null || !title.contains(":")); i++) {
            Thread.sleep(50);
            // Running the main looper lets the service's callbacks post their notifications.
            shadowOf(Looper.getMainLooper()).idle();
            // The upload notification is looked up by tag "10001" and id 10001.
            Notification shown = shadowOf(notifications).getNotification("10001", 10001);
            title = shown == null ? null : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE));
        }

        // Two posts: the first try and exactly one retry.
        assertEquals(2, posts.get());
        assertEquals(1, app.getDraftSyncer().getFailedCount());
        assertTrue(title, title.endsWith(":网络错误"));
    }
}
