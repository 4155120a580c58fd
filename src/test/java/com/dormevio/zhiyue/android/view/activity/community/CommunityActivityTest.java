/*
 * Checks the community list screen against a local server. Each test registers a reply for
 * /api/contrib/list, opens the screen through CommunityJumper from a bare launcher, and then polls
 * with LocalAppServer.await until the asynchronous load shows. The outcomes inspected are the list
 * adapter and the empty-text view R.id.ac_tv_empty.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.css.ContribProvider;
import com.dormevio.zhiyue.android.view.activity.jump.CommunityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community's posts, opened as ClipNavigator.openUserProfile opens them (CommunityJumper, fresh from the server). */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    /**
     * The server is started before each test and stopped after it, so each test sets up its own
     * replies.
     */
    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    CommunityActivity open() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityJumper.startCommunity(launcher, "Town", true, true, false, null, ContribProvider.ContribFilter.ALL, false);
        // The launcher's shadow captures the intent that startCommunity fires, and the screen is
        // built from it so it carries the same extras.
        return Robolectric.buildActivity(CommunityActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsThePosts() throws Exception {
        server.answer("/api/contrib/list", "{\"contribs\":[{\"title\":\"Lost cat\",\"text\":\"grey, near the park\"},"
                + "{\"title\":\"Free sofa\",\"text\":\"come and take it\"}]}");
        CommunityActivity screen = open();
        ListView list = screen.findViewById(R.id.list);

        // The load finishes off the test's own flow, so await polls for it. Two rows match the two
        // contribs in the reply.
        assertTrue(LocalAppServer.await(() -> list.getAdapter().getCount() == 2));
        // A recorded request shows that the rows came from the server reply.
        assertNotNull(server.request("contrib/list"));
        View row = list.getAdapter().getView(0, null, new FrameLayout(screen));
        assertEquals("Lost cat", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // When rows are present, the empty text stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ac_tv_empty).getVisibility());
    }

    @Test
    public void aFailedLoadSaysSoAndNoPostsSaysThereAreNone() throws Exception {
        // A body that is not JSON makes the load fail, and the screen reports this in the empty
        // view with load_data_failed.
        server.answer("/api/contrib/list", "<html>busy</html>");
        TextView failed = open().findViewById(R.id.ac_tv_empty);
        assertTrue(LocalAppServer.await(() -> failed.getVisibility() == View.VISIBLE));
        assertEquals(failed.getContext().getString(R.string.load_data_failed), failed.getText().toString());

        // A second screen is opened against an empty contribs array. That valid but empty reply
        // gets none_article_created instead, so the two texts tell a failed load apart from an
        // empty one.
        server.answer("/api/contrib/list", "{\"contribs\":[]}");
        TextView none = open().findViewById(R.id.ac_tv_empty);
        assertTrue(LocalAppServer.await(() -> none.getVisibility() == View.VISIBLE));
        assertEquals(none.getContext().getString(R.string.none_article_created), none.getText().toString());
    }
}
