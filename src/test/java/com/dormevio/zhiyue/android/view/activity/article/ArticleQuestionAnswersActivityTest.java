/*
 * Drives a question from a bare activity through ArticleOpener to ArticleQuestionAnswersActivity,
 * with LocalAppServer giving canned JSON for the article body and its comments. The test first
 * catches the intent the opener starts, then builds the screen from that intent and waits for both
 * loads. It then checks the request, the list, the laid-out answer row, the answer field, a tap on
 * the author and a reply added locally. The server is started before and stopped after each test.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A question (an article of category 12) opened as a feed row opens it, with its answers, against the app's server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleQuestionAnswersActivityTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server and its own
     * canned answers.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensTheQuestionWithItsAnswers() throws Exception {
        // The body has cat 12, the question category named in the class comment. The comments
        // reply holds one answer, c1 by user u2 with an images value, which is the row checked
        // below.
        server.answer("/api/article/body", "{\"id\":\"q1\",\"itemId\":\"qi1\",\"title\":\"Where to eat?\",\"cat\":12,\"summary\":\"Any tips\","
                + "\"creator\":{\"userId\":\"u1\",\"name\":\"Lin\"},\"stat\":{}}")
                .answer("/api/article/comments", "{\"next\":\"-1\",\"items\":[{\"id\":\"c1\",\"articleId\":\"q1\",\"userId\":\"u2\",\"user\":{\"name\":\"Wu\"},\"text\":\"Noodles\",\"images\":\"p1\"}]}");
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new ArticleOpener(feed).gotoArticleById("q1");
        // The opener's work is waited for rather than read at once; peek leaves the intent in
        // place so the next line can take it.
        assertTrue(LocalAppServer.await(() -> shadowOf(feed).peekNextStartedActivity() != null));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(ArticleQuestionAnswersActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the captured intent gives the screen exactly the extras the opener set.
        ArticleQuestionAnswersActivity screen = Robolectric.buildActivity(ArticleQuestionAnswersActivity.class, intent).setup().get();
        ListView list = ((LoadMoreListView) screen.findViewById(R.id.list)).getRefreshableView();
        TextView title = screen.findViewById(R.id.tv_aiq_title);
        // the answers and the question's body come back in two loads: wait for both
        assertTrue(LocalAppServer.await(() -> list.getAdapter().getCount() == 3 && title.getText().length() > 0));

        // The comments request must carry the id the opener was given, which proves the id
        // travelled through the intent.
        assertTrue(server.request("article/comments").contains("articleId=q1"));
        assertEquals("Where to eat?", title.getText().toString());
        // the question heads the list once, its answers follow
        assertEquals(0, list.getHeaderViewsCount());
        // Position 0 holds the question itself, so the single answer sits at position 1.
        assertEquals(3, list.getAdapter().getCount());
        TextView answer = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_haci_post_text);
        assertEquals("Noodles", answer.getText().toString());
        // the answer's picture keeps its frame before it loads; a tap on the author's name opens their home page
        View window = screen.getWindow().getDecorView();
        // Without a measure and layout pass every view height stays 0, the height checks below
        // could not pass, and the author would have no place on screen to tap.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        // Searching the list, not a fresh getView row, finds the view actually laid out, which the
        // tap needs.
        TextView author = list.findViewById(R.id.tv_haci_name);
        assertEquals("Wu", author.getText().toString());
        assertTrue(list.findViewById(R.id.alone_image_comment).getHeight() > 0);
        // the answer field says what it takes
        TextView field = screen.findViewById(R.id.text);
        assertTrue(field.isShown() && field.getHeight() > 0);
        assertEquals("写回答", String.valueOf(field.getHint()));
        LocalAppServer.tapAt(author);
        assertTrue(LocalAppServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // u2 is the answering user's userId from the comments reply, not the question's creator
        // u1.
        assertEquals("u2", ExpertNavigator.getUserId(shadowOf(screen).getNextStartedActivity()));
        // a reply to the answer, which had none, is listed under it
        screen.commentList.addReply(JsonParser.parseObject("{\"id\":\"r1\",\"parentCommentId\":\"c1\",\"text\":\"Rice\"}", CommentBvo.class));
        ListView replies = list.getAdapter().getView(1, null, list).findViewById(R.id.lv_haci_comments);
        assertEquals(1, replies.getAdapter().getCount());
    }
}
