/*
 * Launches HotArticlesActivity for clip c1 over 3 days, first against a non-JSON reply so the load
 * fails and loadFailView shows. After checking that exactly one request went out with those
 * parameters, it replaces the reply with one article, clicks retry, and waits for the adapter to
 * fill and the fail view to go. A layout pass then proves the article's title is on a real row.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hot articles of a clip's last days, against the app's server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HotArticlesActivityTest {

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
    public void aFailedLoadOffersARetryThatShowsTheList() throws Exception {
        // An HTML gateway page in place of JSON stands for a failed load.
        server.answer("/api/article/hotArticle", "<html>502 Bad Gateway</html>");
        Activity clip = Robolectric.buildActivity(Activity.class).setup().get();
        HotArticlesActivity.launch(clip, "c1", 3);
        HotArticlesActivity screen = Robolectric.buildActivity(HotArticlesActivity.class,
                shadowOf(clip).getNextStartedActivity()).setup().get();
        assertTrue(LocalAppServer.await(() -> screen.loadFailView.getVisibility() == View.VISIBLE));

        // one load, with the clip and the days
        assertEquals(1, server.requests.stream().filter(r -> r.contains("hotArticle")).count());
        assertTrue(server.request("hotArticle").contains("flag=c1&p1=3"));
        // Answering the same path again replaces the stub, so only the retry sees the good reply.
        server.answer("/api/article/hotArticle", "{\"items\":["
                + "{\"type\":\"article\",\"article\":{\"id\":\"a1\",\"itemId\":\"i1\",\"title\":\"Flooded road\",\"stat\":{}}}]}");
        // The click goes to the fail view's inner view, the part that takes the retry tap.
        screen.loadFailView.view.performClick();
        assertTrue(LocalAppServer.await(() -> screen.adapter.getCount() == 1));
        assertEquals(View.GONE, screen.loadFailView.getVisibility());
        // the row is on the laid-out screen
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        ListView list = screen.listView.getRefreshableView();
        // getChildAt counts header rows too, so starting at the header count lands on the first
        // article row.
        TextView title = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_lilp_posts_title);
        assertEquals("Flooded road", title.getText().toString());
    }
}
