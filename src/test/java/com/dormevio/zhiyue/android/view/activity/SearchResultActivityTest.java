/*
 * Opens SearchResultActivity with a plain Intent against the local server. Each test types a
 * keyword, presses the header's search button and waits until the footer stops showing the loading
 * text. The tests check the recorded search/article request, resultItems, the footer's message and
 * what a tap on row 0 does. That tap differs between a filled list and a failed search.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The article search the menu opens (ClipNavigator's plain Intent), against the app's server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    final LocalAppServer server = new LocalAppServer();
    SearchResultActivity screen;
    ListView list;

    @Before
    public void setUp() throws Exception {
        server.start();
        screen = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(ZhiyueApplication.getInstance(), SearchResultActivity.class)).setup().get();
        list = screen.findViewById(R.id.list);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The wait ends on any footer text other than the loading one, so it covers success, an empty
     * result and a failure alike.
     */
    void search(String keyword) throws Exception {
        ((EditText) screen.findViewById(R.id.edit_search_key_word)).setText(keyword);
        screen.findViewById(R.id.btn_header_right_0).performClick();
        assertTrue(LocalAppServer.await(() -> !"加载中...".contentEquals(screen.loadMoreFooter.textView.getText())));
    }

    @Test
    public void showsTheArticlesFoundAndOpensOne() throws Exception {
        server.answer("/api/search/article", "{\"next\":\"-1\",\"items\":["
                + "{\"feedItem\":{\"article\":{\"id\":\"a1\",\"itemId\":\"i1\",\"title\":\"Rain on Monday\",\"share\":1}}},"
                + "{\"feedItem\":{\"article\":{\"id\":\"a2\",\"itemId\":\"i2\",\"title\":\"Rain again\"}}}]}");

        search(" rain ");

        String request = server.request("search/article");
        // The keyword is trimmed before sending: " rain " goes out as keyword=rain.
        assertTrue(request, request.contains("keyword=rain"));
        assertEquals(2, screen.resultItems.size());
        assertEquals("Rain on Monday", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        // A next of "-1" means there is no further page, so the footer shows the no-more text.
        assertEquals(screen.getString(R.string.no_more), screen.loadMoreFooter.textView.getText().toString());

        // Row 0 opens the article screen with the first result, a1, carried in the Intent as the
        // article atom.
        list.performItemClick(null, 0, 0);
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleForumActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", ArticleJumper.getArticleAtom(article).getArticle().getId());
    }

    @Test
    public void aKeywordWithNoArticlesSaysSo() throws Exception {
        server.answer("/api/search/article", "{\"next\":\"-1\",\"items\":[]}");

        search("snow");

        assertEquals(0, screen.resultItems.size());
        // An empty items array with no further page shows the no-articles text instead of the
        // no-more text.
        assertEquals(screen.getString(R.string.none_article_created), screen.loadMoreFooter.textView.getText().toString());
    }

    @Test
    public void aFailedSearchSaysSoAndItsRowSearchesAgain() throws Exception {
        // A body that is not JSON makes the load fail, and the footer shows the failure text.
        server.answer("/api/search/article", "<html>502 Bad Gateway</html>");

        search("snow");

        assertEquals(screen.getString(R.string.load_fail), screen.loadMoreFooter.textView.getText().toString());
        server.answer("/api/search/article", "{\"next\":\"2\",\"items\":[{\"feedItem\":{\"article\":{\"id\":\"a3\",\"title\":\"Snow\"}}}]}");
        server.requests.clear();
        // With no results, position 0 is the footer row, and a tap on it repeats the last search
        // with the same keyword. The new answer's next of "2" is kept as the key of the following
        // page.
        list.performItemClick(null, 0, 0);
        assertTrue(LocalAppServer.await(() -> screen.resultItems.size() == 1));
        assertTrue(server.request("search/article").contains("keyword=snow"));
        assertEquals("2", screen.next);
    }
}
