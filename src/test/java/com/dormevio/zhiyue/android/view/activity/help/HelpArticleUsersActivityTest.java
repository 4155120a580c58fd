/*
 * Checks the list of users who shared a help article, as fetched from /api/article/sharedUsers.
 * The screen is started through its static start method with article id "a1" and then built from
 * the started intent. The test then waits for the adapter to hold both stubbed users, checks the
 * query sent and inflates the first row to read its name.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** Who shared a help question for an answer: the list from /api/article/sharedUsers. */
@RunWith(RobolectricTestRunner.class)
public class HelpArticleUsersActivityTest {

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
    public void listsTheUsers() throws Exception {
        server.answer("/api/article/sharedUsers", "{\"next\":\"-1\",\"items\":[{\"userId\":\"u1\",\"name\":\"Bea\"},{\"userId\":\"u2\",\"name\":\"Cy\"}]}");
        Activity article = Robolectric.buildActivity(Activity.class).setup().get();
        // The article id given here should come back as the id parameter of the request.
        HelpArticleUsersActivity.start(article, "a1");
        final HelpArticleUsersActivity users = Robolectric.buildActivity(HelpArticleUsersActivity.class,
                shadowOf(article).getNextStartedActivity()).setup().get();
        assertTrue(LocalAppServer.await(() -> users.adapter.getCount() >= 2));
        // The first page goes out with an empty offset and a page size of 20.
        assertTrue(server.request("/api/article/sharedUsers").contains("id=a1&offset=&size=20"));
        // Passing a null convertView makes the adapter inflate a fresh row, and the FrameLayout
        // only acts as its parent for layout parameters.
        View row = users.adapter.getView(0, null, new FrameLayout(users));
        assertEquals("Bea", ((TextView) row.findViewById(R.id.tv_agreeuser_name)).getText().toString());
    }
}
