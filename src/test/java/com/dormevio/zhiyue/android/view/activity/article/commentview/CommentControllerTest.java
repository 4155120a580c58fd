/*
 * Tests CommentController.submit against LocalAppServer, which has a single stub at "/" returning
 * code 0 and comment c8. setUp gives a bare activity an EmoticonTextEdit with the id R.id.text as
 * its whole content. The submit helper builds a controller with only the activity, fills the
 * field, submits and waits for either the callback or a started activity. A signed-in user gets
 * one article/cmt request and a cleared field. With no user set, the controller opens
 * VipLoginActivity, sends nothing and leaves the text in place.
 */
package com.dormevio.zhiyue.android.view.activity.article.commentview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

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

    final LocalAppServer server = new LocalAppServer();
    Activity activity;
    EmoticonTextEdit edit;
    CommentController controller;
    ActionMessage posted;
    ArticleComment postedComment;

    @Before
    public void setUp() throws Exception {
        server.answer("/", "{\"code\":0,\"message\":\"ok\",\"comment\":{\"id\":\"c8\",\"articleId\":\"a5\","
                + "\"userId\":\"u9\",\"name\":\"Me\",\"text\":\"hello\"}}").start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        edit = new EmoticonTextEdit(activity);
        // The controller gets the activity, not the field, and the tests see it read and clear
        // this view, which carries the id R.id.text.
        edit.setId(R.id.text);
        activity.setContentView(edit);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A fresh controller per call, with a callback that stores the result and the comment so the
     * tests can check them after the wait.
     */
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
        // The await's result is ignored: each test's asserts tell which outcome happened.
        LocalAppServer.await(() -> posted != null || shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void aSignedInUsersTextIsPostedOnTheArticle() throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u9\",\"name\":\"Me\",\"anonymous\":false}", User.class));

        // The leading spaces must not reach the request, since it has to contain "text=hello"
        // exactly.
        submit("  hello ");

        // Exactly one request shows that the submit did not go out twice.
        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        assertTrue(request, request.contains("article/cmt"));
        assertTrue(request, request.contains("articleId=a5") && request.contains("itemId=i5")
                && request.contains("text=hello"));
        assertEquals(0, posted.getCode());
        assertEquals("c8", postedComment.getId());
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void anAnonymousUserIsSentToLoginAndNothingIsPosted() throws Exception {
        // No user is set in this test, so the submit meets the anonymous path.
        submit("hello");

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VipLoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(11, next.requestCode);
        assertTrue(server.requests.isEmpty());
        assertNull(posted);
        // The text survives so the user can post it after signing in.
        assertEquals("hello", edit.getText().toString());
    }
}
