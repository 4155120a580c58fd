package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.admin.PostArticleActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Keep and reopen drafts: a post the server turns down stays in the draft box, the box lists it and
 * "edit" opens it again in the post screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {

    HttpServer server;
    String scheme, host, appApiHost;

    @Before
    public void setUp() throws Exception {
        // an upload service left running by an earlier test counts as "still uploading": end it
        Robolectric.buildService(VideoDraftUploadService.class).create().destroy();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] answer = "{\"code\":-1,\"message\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        scheme = ApiUrls.httpsScheme;
        host = ApiUrls.host;
        appApiHost = ApiUrls.appApiHost;
        String local = "127.0.0.1:" + server.getAddress().getPort();
        ZhiyueApplication.getInstance().getUserSettings().setHost(local);
        ZhiyueApplication.getInstance().getUserSettings().setBackupHost(local);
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
    public void aRefusedPostStaysInTheBoxAndOpensAgainForEditing() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "Lost cat near the park", 0, "c3", null, null);
        draft.setTitle("Lost cat");
        Intent post = new Intent();
        post.putExtra("clipId", "c3");
        post.putExtra("type", "Article");
        VideoDraftUploadService.start(app, draft, post, true);
        Intent upload = shadowOf(app).getNextStartedService();
        Robolectric.buildService(VideoDraftUploadService.class, upload).create().startCommand(0, 1);
        for (int i = 0; i < 100 && app.getDraftSyncer().getFailedCount() == 0; i++) {
            Thread.sleep(50);
        }
        // the task reports on the main thread after it has stored the failure: let that run in this test
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, app.getDraftSyncer().getFailedCount());

        DraftActivity box = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ListView list = box.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("busy", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        row.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(0);

        Intent edit = shadowOf(box).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(PostArticleActivity.class.getName(), edit.getComponent().getClassName());
        PostArticleActivity screen = Robolectric.buildActivity(PostArticleActivity.class, edit).setup().get();
        assertEquals("Lost cat", ((EditText) screen.findViewById(R.id.post_title)).getText().toString());
        assertEquals("Lost cat near the park", ((EditText) screen.findViewById(R.id.post_content)).getText().toString());
    }

    @Test
    public void aDeletedDraftLeavesTheBoxForGood() throws Exception {
        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "Old sofa to give away", 3, "c3", null, null);
        ZhiyueApplication.getInstance().getDraftSyncer().saveDraft(draft);

        DraftActivity box = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ListView list = box.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals(0, list.getAdapter().getCount());

        DraftActivity reopened = Robolectric.buildActivity(DraftActivity.class).setup().get();
        assertEquals(0, ((ListView) reopened.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, reopened.findViewById(R.id.ad_tv_empty).getVisibility());
    }
}
