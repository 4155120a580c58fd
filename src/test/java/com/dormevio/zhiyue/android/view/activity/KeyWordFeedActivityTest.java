/*
 * Each test registers the categoryItems answer and starts KeyWordFeedActivity the way its static
 * start is called, with clip c9, keyword k7 and title Rain. It then waits for the first request
 * and for the adapter's refresh to end. The tests read what the server recorded, the adapter's
 * rows and fields such as lastId and followStatus. Two of them lay the window out at 480 by 1600
 * so that the list's end or the follow button is really on screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The keyword feed, started as the keyword widget starts it, against the app's server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class KeyWordFeedActivityTest {

    /**
     * Started before and stopped after every test; the tests search its recorded requests by path
     * and query.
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

    /**
     * Waiting for both the recorded request and a finished refresh means the returned screen
     * already shows the first page.
     */
    KeyWordFeedActivity open(String feed) throws Exception {
        server.answer("/api/clip/categoryItems", feed);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // c9 is sent as clipId, k7 as category and Rain becomes the header title, as the first
        // test checks.
        KeyWordFeedActivity.start(launcher, "c9", "k7", "Rain", "");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        KeyWordFeedActivity screen = Robolectric.buildActivity(KeyWordFeedActivity.class, intent).setup().get();
        assertTrue(LocalAppServer.await(() -> server.request("categoryItems") != null && !screen.feedAdapter.isRefreshing()));
        return screen;
    }

    @Test
    public void showsTheArticlesOfTheKeyword() throws Exception {
        KeyWordFeedActivity screen = open("{\"next\":\"-1\",\"articles\":["
                + "{\"type\":\"article\",\"article\":{\"itemId\":\"a1\",\"title\":\"Flooded road\",\"stat\":{}}},"
                + "{\"type\":\"article\",\"article\":{\"itemId\":\"a2\",\"title\":\"Dry again\",\"stat\":{}}}]}");

        String request = server.request("categoryItems");
        assertTrue(request, request.contains("category=k7") && request.contains("clipId=c9"));
        assertEquals("Rain", ((TextView) screen.findViewById(R.id.tv_amw_title)).getText().toString());
        assertEquals(2, screen.feedAdapter.getCount());
        // Rendering row 0 through the adapter into a throwaway parent shows the title text from
        // the first article.
        View row = screen.feedAdapter.getView(0, null, new FrameLayout(screen));
        assertEquals("Flooded road", ((TextView) row.findViewById(R.id.tv_lilp_posts_title)).getText().toString());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageFromWhereTheFirstEnded() throws Exception {
        // This answer is registered before the screen opens, because the second page can be asked
        // for as soon as the first is shown. It matches requests whose offset is p2, the first
        // page's next value.
        server.answer("/api/clip/categoryItems?offset=p2", "{\"next\":\"-1\",\"articles\":["
                + "{\"type\":\"article\",\"article\":{\"itemId\":\"a2\",\"title\":\"Dry again\",\"stat\":{}}}]}");
        KeyWordFeedActivity screen = open("{\"next\":\"p2\",\"inform\":\"f1\",\"articles\":["
                + "{\"type\":\"article\",\"article\":{\"itemId\":\"a1\",\"title\":\"Flooded road\",\"stat\":{}}}]}");

        // the screen is laid out with the end of the list in view
        View root = screen.getWindow().getDecorView();
        // Without a measure and layout pass the list has no visible rows, so its end is never
        // reached and no next page is requested.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        assertTrue(LocalAppServer.await(() -> screen.feedAdapter.getCount() == 2));

        // The first page's inform value f1 travels with the next-page request along with the
        // keyword. The second page's next of "-1" then becomes lastId and ends paging.
        String request = server.requests.stream().filter(r -> r.contains("offset=p2")).findFirst().orElse("");
        assertTrue(request, request.contains("categoryItems") && request.contains("inform=f1") && request.contains("category=k7"));
        assertEquals("-1", screen.lastId);
        assertFalse(screen.feedAdapter.hasMore());
    }

    @Test
    public void aRefreshThatFindsNoArticlesClearsTheList() throws Exception {
        // the first page's end may be in view and ask for the next page too: that one is empty
        server.answer("/api/clip/categoryItems?offset=p2", "{\"next\":\"-1\",\"articles\":[]}");
        KeyWordFeedActivity screen = open("{\"next\":\"p2\",\"articles\":["
                + "{\"type\":\"article\",\"article\":{\"itemId\":\"a1\",\"title\":\"Flooded road\",\"stat\":{}}}]}");
        // Rebinding the plain path after the first load means only the refresh sees an empty page.
        // Clearing the requests keeps the first load's calls out of the check below.
        server.answer("/api/clip/categoryItems", "{\"next\":\"-1\",\"articles\":[]}");
        server.requests.clear();

        // what a pull on the list does
        screen.feedAdapter.loadData(true);
        // the refresh asks from the start and its answer empties the list (a next page still on its way also ends a load)
        assertTrue(LocalAppServer.await(() -> server.requests.stream().anyMatch(r -> r.contains("categoryItems") && r.contains("offset=&"))
                && screen.feedAdapter.getCount() == 0));
        LoadMoreListView list = screen.findViewById(R.id.lmlv_akwf);
        // An empty refresh also turns off loading more on the list view itself.
        assertFalse(list.hasMore());
    }

    @Test
    public void followingTheKeywordAsksForALoginFirst() throws Exception {
        // A following value of 0 makes the screen show the follow label. answer returns the
        // server, so the two answers chain.
        server.answer("/api/userTag/followingTag", "{\"result\":0,\"data\":{\"following\":0}}")
                .answer("/api/userTag/follow", "{\"result\":0}");
        KeyWordFeedActivity screen = open("{\"next\":\"-1\",\"articles\":[]}");
        assertTrue(LocalAppServer.await(() -> screen.followView.getVisibility() == View.VISIBLE));
        assertEquals("关注", screen.followTextView.getText().toString());
        // 关注 can be read on its fill and is tapped where it is drawn
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        int fill = ((GradientDrawable) screen.followTextView.getBackground()).getColor().getDefaultColor();
        // The label's color must reach a contrast ratio of at least 3 against the fill of its
        // background drawable.
        assertTrue(ColorUtils.calculateContrast(screen.followTextView.getCurrentTextColor(), fill) >= 3);
        assertTrue(screen.followTextView.getWidth() > 0 && screen.followTextView.getHeight() > 0);

        // A tap at the drawn position with no signed-in user opens VipLoginActivity and sends no
        // follow request yet.
        LocalAppServer.tapAt(screen.followTextView);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(VipLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(followRequest());

        // the login screen answers that the user signed in
        shadowOf(screen).receiveResult(login, 1, null);
        assertTrue(LocalAppServer.await(() -> "已关注".contentEquals(screen.followTextView.getText())));
        String request = followRequest();
        assertTrue(request, request.contains("tagId=k7&remove=0"));
        assertEquals(1, screen.followStatus);

        // the back button shows its picture and a finger on it closes the page
        ImageView back = screen.findViewById(R.id.iv_amw_back);
        assertNotNull(back.getDrawable());
        LocalAppServer.tapAt(back);
        assertTrue(screen.isFinishing());
    }

    /**
     * The "?" after follow excludes the followingTag lookup, whose path starts the same way.
     * Returns null when no follow was sent.
     */
    String followRequest() {
        return server.requests.stream().filter(r -> r.startsWith("/api/userTag/follow?")).findFirst().orElse(null);
    }
}
