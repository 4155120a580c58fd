/*
 * Starts AreaKeyWordFeedActivity through its static start from a host activity, then builds the
 * screen from the intent that call recorded. The server answers three paths: the area feed, its
 * follow-up page and the article body. The test waits for the adapter to fill, then checks the
 * query, the paging key and the title. Finally it renders a row, taps it and waits for the article
 * screen's intent.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feed of an area, against the app's server on 127.0.0.1; a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class AreaKeyWordFeedActivityTest {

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
    public void showsTheAreasArticlesAndARowOpensItsArticle() throws Exception {
        // The article carries two ids used later. The tap sends itemId i4 to the body endpoint,
        // and the opened screen's intent carries id a4.
        server.answer("/api/app/areaArticles", "{\"next\":\"n2\",\"articles\":["
                + "{\"type\":\"article\",\"article\":{\"id\":\"a4\",\"itemId\":\"i4\",\"title\":\"New bridge\",\"stat\":{}}}]}")
                .answer("/api/article/body", "{\"id\":\"a4\",\"itemId\":\"i4\",\"title\":\"New bridge\",\"stat\":{}}")
                // the short first page's end is in view and asks for page n2 too: that one adds nothing
                .answer("/api/app/areaArticles?offset=n2", "{\"next\":\"n2\",\"articles\":[]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AreaKeyWordFeedActivity.start(home, "d2", "East district");
        AreaKeyWordFeedActivity screen = Robolectric.buildActivity(AreaKeyWordFeedActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The feed loads asynchronously, so the test polls until the adapter holds the single
        // article before reading any state.
        assertTrue(LocalAppServer.await(() -> screen.feedAdapter.getCount() == 1));

        // The first request sends the area id given to start, with an empty offset. The answer's
        // next value, n2, becomes nextPageKey.
        assertTrue(server.request("areaArticles").contains("areaId=d2&offset="));
        assertEquals("n2", screen.nextPageKey);
        assertEquals("East district", ((TextView) screen.findViewById(R.id.tv_amw_title)).getText().toString());
        // getView is called straight on the adapter with a throwaway parent, so the row can be
        // read without laying out the list.
        View row = screen.feedAdapter.getView(0, null, new FrameLayout(screen));
        assertEquals("New bridge", ((TextView) row.findViewById(R.id.tv_lilp_posts_title)).getText().toString());

        row.performClick();
        // The tap fetches the article body first (see the itemId check below), so the intent only
        // appears after that reply; hence the wait.
        assertTrue(LocalAppServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleForumActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a4", ArticleJumper.getArticleAtom(article).getArticle().getId());
        assertTrue(server.request("article/body").contains("itemId=i4"));
    }
}
