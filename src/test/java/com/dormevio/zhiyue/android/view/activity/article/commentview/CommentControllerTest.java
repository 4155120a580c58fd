package com.dormevio.zhiyue.android.view.activity.article.commentview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Commenting on an article: CommentController.submit -> ZhiyueApiClient.commentArticle -> a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class CommentControllerTest {

    HttpServer server;
    final List<String> requests = new CopyOnWriteArrayList<>();
    String scheme, host, appApiHost;
    Activity activity;
    EmoticonTextEdit edit;
    CommentController controller;
    ActionMessage posted;
    ArticleComment postedComment;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery() + "\n" + body);
            byte[] bytes = ("{\"code\":0,\"message\":\"ok\",\"comment\":{\"id\":\"c8\",\"articleId\":\"a5\","
                    + "\"userId\":\"u9\",\"name\":\"Me\",\"text\":\"hello\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        scheme = ApiUrls.httpsScheme;
        host = ApiUrls.host;
        appApiHost = ApiUrls.appApiHost;
        ApiUrls.httpsScheme = "http://";
        // a failed request (the start's host loading) switches between host and appApiHost: both point here
        ApiUrls.host = "127.0.0.1:" + server.getAddress().getPort();
        ApiUrls.appApiHost = "localhost:" + server.getAddress().getPort();

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        edit = new EmoticonTextEdit(activity);
        edit.setId(R.id.text);
        activity.setContentView(edit);
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiUrls.httpsScheme = scheme;
        ApiUrls.host = host;
        ApiUrls.appApiHost = appApiHost;
    }

    void submit(String text) throws Exception {
        // the arguments ArticleQuestionAnswersActivity passes
        controller = new CommentController(activity, null, 11, false,
                new CommentController.CommentDraft("", "a5", null, "i5"), 21, 22, null);
        controller.setCommentControllerCallback((result, comment) -> {
            posted = result;
            postedComment = comment;
        });
        edit.setText(text);
        controller.submit();
        for (int i = 0; i < 200 && posted == null && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSignedInUsersTextIsPostedOnTheArticle() throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u9\",\"name\":\"Me\",\"anonymous\":false}", User.class));

        submit("  hello ");

        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.contains("article/cmt"));
        assertTrue(request, request.contains("threadId=a5") && request.contains("commentText=hello")
                && request.contains("userId=u9"));
        assertEquals(0, posted.getCode());
        assertEquals("c8", postedComment.getId());
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void anAnonymousUserIsSentToLoginAndNothingIsPosted() throws Exception {
        submit("hello");

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VipLoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(11, next.requestCode);
        assertTrue(requests.isEmpty());
        assertNull(posted);
        assertEquals("hello", edit.getText().toString());
    }
}
