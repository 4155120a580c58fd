/*
 * Runs TopicListActivity against a local stub server. A plain launcher activity calls launch, and
 * the intent it records is rebuilt into the real screen. The test then waits until both the head
 * from subject/detail and the single post from subject/subjectItems have arrived. setUp fixes the
 * post list for every test, while open registers the detail answer per call so canContribute can
 * differ between the two tests.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.LocalAppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One subject (topic) page: TopicListActivity.launch -> subject/detail for its head, subject/subjectItems for its posts. */
@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // This is registered before any screen opens, so the first list request already gets this
        // one-item page, which open waits for.
        server.answer("/api/subject/subjectItems", "{\"next\":\"-1\",\"items\":["
                + "{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s1\",\"title\":\"My dog\"}}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * canContribute is spliced into the detail JSON as a bare number: 1 in the first test keeps
     * the publish bar shown, and 0 in the second hides it.
     */
    TopicListActivity open(int canContribute) throws Exception {
        server.answer("/api/subject/detail", "{\"title\":\"Pets\",\"clipId\":\"c1\",\"canContribute\":" + canContribute
                + ",\"postPlaceholder\":{\"text\":\"Show your pet\"}}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TopicListActivity.launch(launcher, "s1", "c1", "other", 2);
        // launch only records an intent on the launcher. Building TopicListActivity from
        // getNextStartedActivity is what runs its lifecycle and starts both requests.
        TopicListActivity screen = Robolectric.buildActivity(TopicListActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Both conditions are needed because the head and the post list arrive from separate
        // requests in either order.
        assertTrue(LocalAppServer.await(() -> screen.listLoader.getData().size() == 1 && screen.headBean != null));
        return screen;
    }

    @Test
    public void showsTheTopicHeadAndItsPosts() throws Exception {
        TopicListActivity screen = open(1);

        String items = server.request("subject/subjectItems");
        assertTrue(items, items.contains("clipId=c1") && items.contains("subjectId=s1") && items.contains("offset=0"));
        // The head's title is shown wrapped in # signs, so detail's "Pets" reads "#Pets#".
        assertEquals("#Pets#", screen.textView.getText().toString());
        assertEquals("Show your pet", screen.publishText.getText().toString());
        assertTrue(screen.publishText.isShown());
        assertEquals("My dog", screen.listLoader.getData().get(0).getSubject().getTitle());
    }

    @Test
    public void aTopicClosedToPostsHidesThePublishBar() throws Exception {
        TopicListActivity screen = open(0);
        assertEquals(View.GONE, screen.publishLayout.getVisibility());
        assertFalse(screen.publishText.isShown());
    }
}
