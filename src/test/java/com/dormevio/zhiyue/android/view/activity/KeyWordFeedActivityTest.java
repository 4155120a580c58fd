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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The keyword feed, started as the keyword widget starts it, against the app's server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class KeyWordFeedActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    KeyWordFeedActivity open(String feed) throws Exception {
        server.answer("/api/clip/categoryItems", feed);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        KeyWordFeedActivity.start(launcher, "c9", "k7", "Rain", "");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        KeyWordFeedActivity screen = Robolectric.buildActivity(KeyWordFeedActivity.class, intent).setup().get();
        assertTrue(LocalAppServer.await(() -> server.request("categoryItems") != null && !screen.feedAdapter.isEmpty()));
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
        View row = screen.feedAdapter.getView(0, null, new FrameLayout(screen));
        assertEquals("Flooded road", ((TextView) row.findViewById(R.id.tv_lilp_posts_title)).getText().toString());
    }
}
