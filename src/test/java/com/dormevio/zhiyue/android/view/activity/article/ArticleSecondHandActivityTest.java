/*
 * Opens a second-hand post, category 9 by its cat field, through ArticleJumper from a bare
 * activity and builds ArticleSecondHandActivity from the intent it starts. The shared open()
 * helper waits until the screen's comments request reaches LocalAppServer before handing back the
 * screen. One test clicks the footer button and checks the chat intent's target and title against
 * the post's creator. The other first signs in as the creator and expects the button to be gone.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingRongCloundActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A second-hand post (category 9) opened by ArticleJumper: the footer's "联系TA" opens a private chat with the poster. */
@RunWith(RobolectricTestRunner.class)
public class ArticleSecondHandActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ArticleSecondHandActivity open() throws Exception {
        // The creator u8 / Mei is what the chat intent must carry as targetId and title, and what
        // the second test's signed-in user matches.
        Article article = JsonParser.parseObject("{\"id\":\"a3\",\"itemId\":\"i3\",\"cat\":9,\"title\":\"Bike\","
                + "\"cmtAble\":1,\"creator\":{\"userId\":\"u8\",\"name\":\"Mei\"}}", Article.class);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // openArticle returns a boolean that must be true here. Its intent is read straight after,
        // with no wait.
        assertTrue(ArticleJumper.openArticle(launcher, "Bike", new CardMetaAtom("i3", article, null, 0),
                true, true, false, true, false, 0, 0));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ArticleSecondHandActivity.class.getName(), intent.getComponent().getClassName());
        ArticleSecondHandActivity screen = Robolectric.buildActivity(ArticleSecondHandActivity.class, intent).setup().get();
        // the post's comments load below it
        assertTrue(LocalAppServer.await(() -> server.request("article/comments") != null));
        return screen;
    }

    @Test
    public void contactOpensAPrivateChatWithThePoster() throws Exception {
        ArticleSecondHandActivity screen = open();
        TextView contact = screen.findViewById(R.id.afn_btn_apply);
        assertEquals(View.VISIBLE, contact.getVisibility());
        assertEquals("联系TA", contact.getText().toString());

        // The click and the chat start are expected to happen at once: the intent is read with no
        // await.
        contact.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChattingRongCloundActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u8", chat.getData().getQueryParameter("targetId"));
        assertEquals("Mei", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void thePosterSeesNoContactButton() throws Exception {
        // The user is set before open() so the screen is built already knowing that the viewer's
        // id equals the creator's.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u8\",\"name\":\"Mei\"}", User.class));
        ArticleSecondHandActivity screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.afn_btn_apply).getVisibility());
    }
}
