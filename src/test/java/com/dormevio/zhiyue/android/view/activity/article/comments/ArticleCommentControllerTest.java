/*
 * Tests the comment list and the like flow against a JDK HttpServer on loopback that records every
 * request and answers by path. startServer points the static ApiUrls fields at it, and stopServer
 * puts them back. open() builds an ArticleCommentController on a bare activity, then runs the main
 * looper until comments show or, in hang-up mode, a toast appears. The tests cover the first load,
 * CommentActivity's laid-out rows, a like with its agree-users screen, and a dropped load that the
 * list retries.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;

import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.CommentActivity;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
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
import org.robolectric.shadows.ShadowToast;

/**
 * An article's comments as CommentActivity builds its list: ArticleCommentController -> CommentLoader -> ZhiyueModel
 * -> a server on 127.0.0.1; then a like on a shown comment (AgreeClickListener -> OrderTasks).
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentControllerTest {

    HttpServer server;
    /**
     * The handler runs on the server's threads while the test reads on its own, so a copy-on-write
     * list keeps reads free of concurrent-change failures.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    String scheme, host, appApiHost;
    /**
     * When true, the handler closes each exchange with no response, so the client sees a dropped
     * connection; the request is still recorded first.
     */
    boolean hangUp;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each entry is "path?query" plus a newline and the body; a request without a query
            // records the literal "null" after the "?".
            requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery() + "\n" + body);
            // Routing is by path suffix. Comments get two rows (c1 with 3 likes, c2 with none),
            // agreedUsers gets one user u9, and any other path gets {"code":0}.
            String answer = exchange.getRequestURI().getPath().endsWith("article/comments")
                    ? "{\"next\":\"-1\",\"total\":2,\"items\":["
                    + "{\"id\":\"c1\",\"articleId\":\"a5\",\"userId\":\"u1\",\"name\":\"Lin\",\"text\":\"first\",\"likes\":3},"
                    + "{\"id\":\"c2\",\"articleId\":\"a5\",\"userId\":\"u2\",\"name\":\"Wu\",\"text\":\"second\"}]}"
                    : exchange.getRequestURI().getPath().endsWith("article/agreedUsers")
                    ? "{\"next\":\"-1\",\"items\":[{\"userId\":\"u9\",\"name\":\"Me\"}]}"
                    : "{\"code\":0}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            if (hangUp) {
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        // The originals are saved so stopServer can restore them; otherwise later tests would aim
        // at this stopped server.
        scheme = ApiUrls.httpsScheme;
        host = ApiUrls.host;
        appApiHost = ApiUrls.appApiHost;
        ApiUrls.httpsScheme = "http://";
        // a failed request (the start's host loading) switches between host and appApiHost: both point here
        ApiUrls.host = "127.0.0.1:" + server.getAddress().getPort();
        // Both names reach the loopback address on the same port.
        ApiUrls.appApiHost = "localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiUrls.httpsScheme = scheme;
        ApiUrls.host = host;
        ApiUrls.appApiHost = appApiHost;
    }

    Activity activity;
    LoadMoreListView list;

    ArticleCommentController open(boolean showCommentTag) throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new LoadMoreListView(activity);
        activity.setContentView(list);
        // the arguments CommentActivity.onCreate (showCommentTag false) and ArticleForumActivity (true) pass
        ArticleCommentController controller = new ArticleCommentController(activity, list, null, "a5", null, null,
                null, new AudioPlayer(), 0, 1, "", "no more", null, true, showCommentTag, "i5", null, 1);
        // Success means at least one comment arrived. In hang-up mode it also ends once a request
        // was seen and a toast shown, since no comment can arrive.
        idleUntil(() -> !controller.commentAdapter.getComments().isEmpty() || hangUp && !requests.isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        return controller;
    }

    /**
     * Runs at most 800 rounds of 25 ms, about 20 s. Each round sleeps so network threads can
     * progress, then drains the main looper so their posted callbacks run. It returns quietly on
     * timeout, and the callers' asserts report the failure.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsTheArticlesCommentsIntoTheList() throws Exception {
        ArticleCommentController controller = open(false);

        // Falls back to "none" so a missing request fails with a readable message, not an
        // exception.
        String request = requests.stream().filter(r -> r.contains("article/comments")).findFirst().orElse("none");
        assertTrue(request, request.contains("articleId=a5"));
        List<ArticleComment> shown = controller.commentAdapter.getComments();
        assertEquals(2, shown.size());
        assertEquals("c1", shown.get(0).getId());
        assertEquals("second", shown.get(1).getText());
        assertEquals(2, controller.commentAdapter.getCount());
    }

    @Test
    public void theCommentScreenDrawsTheCommentsAboveItsInputBar() throws Exception {
        // CommentActivity builds its own controller from the articleId extra, so it reads from the
        // same local server.
        Intent intent = new Intent(ZhiyueApplication.getInstance(), CommentActivity.class).putExtra("articleId", "a5");
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        View window = screen.getWindow().getDecorView();
        // The layout is redone inside the loop because rows exist only after the load lands;
        // post_text appears once the first row is attached.
        idleUntil(() -> {
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            return screen.findViewById(R.id.post_text) != null;
        });
        TextView first = screen.findViewById(R.id.post_text);
        assertEquals("first", first.getText().toString());
        assertTrue(first.getHeight() > 0);
        // the input bar's text field and send button are drawn (its voice background filled the bar)
        assertTrue(screen.findViewById(R.id.text).getHeight() > 0);
        assertTrue(screen.findViewById(R.id.post_comment).getHeight() > 0);
    }

    @Test
    public void likingAShownCommentPostsTheLikeAndShowsWhoLiked() throws Exception {
        ArticleCommentController controller = open(true);
        // The user is set after the load and before the like; u9 matches the user in the
        // agreedUsers reply.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u9\",\"name\":\"Me\",\"avatar\":\"me.png\",\"anonymous\":false}", User.class));
        View row = controller.commentAdapter.getView(0, null, list.getRefreshableView());
        TextView count = row.findViewById(R.id.tv_comment_like_count);
        // The reply's likes of 3 is shown as "3人".
        assertEquals("3人", count.getText().toString());

        row.findViewById(R.id.ll_fp_like).performClick();
        // The like is done when the shown comment's count rises from 3 to 4.
        idleUntil(() -> controller.commentAdapter.getComments().get(0).getLikes() == 4);

        String request = requests.stream().filter(r -> r.contains("article/likeComment")).findFirst().orElse("none");
        assertTrue(request, request.contains("commentId=c1") && request.contains("action=0"));
        assertEquals(4, controller.commentAdapter.getComments().get(0).getLikes());
        assertEquals(1, controller.commentAdapter.getComments().get(0).getLiked());
        assertEquals("4人", count.getText().toString());
        // me.png appears in no server reply, only in the signed-in user set above, so the liker
        // added to the comment came from local state.
        assertEquals("me.png", controller.commentAdapter.getComments().get(0).getAgreeUsers().get(0).getAvatar());

        // the liker's avatar opens the list of who liked the comment
        row = controller.commentAdapter.getView(0, row, list.getRefreshableView());
        row.findViewById(R.id.agree_images_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleAgreeUsersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("id"));
        // which lists the liker, drawn on the laid-out screen
        ArticleAgreeUsersActivity who = Robolectric.buildActivity(ArticleAgreeUsersActivity.class, next).setup().get();
        ListView users = ((LoadMoreListView) who.findViewById(R.id.list_agreeusers)).getRefreshableView();
        // Waits until the list holds a row beyond headers and footers, meaning the agreedUsers
        // reply has been bound.
        idleUntil(() -> users.getCount() > users.getHeaderViewsCount() + users.getFooterViewsCount());
        View root = who.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // The row view itself is the TextView that holds the liker's name.
        TextView liker = (TextView) users.getChildAt(users.getHeaderViewsCount());
        assertEquals("Me", liker.getText().toString());
        assertTrue(liker.getHeight() > 0);
    }

    @Test
    public void aLoadTheServerDropsShowsTheErrorAndLeavesTheFooterToRetry() throws Exception {
        // Set before open(), so the very first comments request is dropped.
        hangUp = true;

        ArticleCommentController controller = open(false);

        assertTrue(requests.get(0), requests.get(0).contains("article/comments"));
        assertTrue(controller.commentAdapter.getComments().isEmpty());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // hasMore stays true after the failure, which is what lets the footer trigger another
        // load.
        assertTrue(controller.hasMore);
        // the list asks again while its end is in view: once the server answers, the comments come
        // (and no failed load is left to finish in the next test)
        hangUp = false;
        idleUntil(() -> controller.commentAdapter.getComments().size() == 2);
        assertEquals(2, controller.commentAdapter.getComments().size());
    }
}
