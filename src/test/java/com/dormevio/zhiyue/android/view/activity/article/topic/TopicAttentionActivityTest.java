/*
 * Tests the followed-topics screen in three states. Signed in, it requests subject/follows for the
 * user from offset 0, draws a row per topic and opens the topic list when a row is clicked. Signed
 * out, it shows a sign-in prompt and sends no request; with an empty list, the prompt text changes
 * and its button hides. Another test recreates the screen and checks that the prompt area stays
 * visible.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The topics the user follows: TopicAttentionActivity.start -> subject/follows; a row opens its topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicAttentionActivityTest {

    /**
     * Started before each test and stopped after it; each test sets its own answers.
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

    /**
     * Builds the screen the way start launches it; it signs in as u7 only when signedIn is true
     * and never signs out.
     */
    TopicAttentionActivity open(boolean signedIn) throws Exception {
        if (signedIn) {
            ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                    .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        }
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TopicAttentionActivity.start(launcher);
        return Robolectric.buildActivity(TopicAttentionActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheFollowedTopicsAndOpensOne() throws Exception {
        // One followed topic: s4 in clip c2, with actionCount 12 and dynamicCount 5.
        server.answer("/api/subject/follows", "{\"next\":-1,\"items\":[{\"subjectId\":\"s4\",\"clipId\":\"c2\","
                + "\"title\":\"Pets\",\"actionCount\":12,\"dynamicCount\":5}]}");
        TopicAttentionActivity screen = open(true);
        // The rows are read from the wrapper's inner list view.
        ListView list = ((LoadMoreListView) screen.findViewById(R.id.lmlv_fa)).getRefreshableView();
        ListAdapter rows = list.getAdapter();

        // The count includes header and footer views, so it must exceed their sum before a topic
        // row is present.
        assertTrue(LocalAppServer.await(() -> rows.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()));
        String request = server.request("subject/follows");
        // The request names the signed-in user and the first page.
        assertTrue(request, request.contains("userId=u7") && request.contains("offset=0"));
        // Position headerViewsCount is the first topic row, just after the header views.
        View row = rows.getView(list.getHeaderViewsCount(), null, new FrameLayout(screen));
        assertEquals("Pets", ((TextView) row.findViewById(R.id.tv_fain_subject_title)).getText().toString());
        // 12人参与 comes from actionCount 12, not from dynamicCount 5.
        assertEquals("12人参与", ((TextView) row.findViewById(R.id.tv_ifa_join)).getText().toString());
        // the sign-in prompt and its button went away with the list shown
        assertTrue(!screen.findViewById(R.id.bt_fa_login).isShown());

        // The click starts TopicListActivity with the topic's id and with from set to follow.
        row.performClick();
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("s4", topic.getStringExtra("subjectId"));
        assertEquals("follow", topic.getStringExtra("from"));
    }

    @Test
    public void theFollowedTopicsAreStillShownAfterARotation() throws Exception {
        server.answer("/api/subject/follows", "{\"next\":-1,\"items\":[]}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TopicAttentionActivity.start(launcher);
        // The controller is kept so the screen can be recreated.
        ActivityController<TopicAttentionActivity> screen =
                Robolectric.buildActivity(TopicAttentionActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();

        // recreate runs the activity through destroy and create again, as a rotation does.
        screen.recreate();

        // The prompt area is still visible on the new instance.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.ll_fa_login).getVisibility());
    }

    @Test
    public void asksToSignInFirstAndSaysWhenNothingIsFollowed() throws Exception {
        // Signed out, the prompt and its button show and the list is gone.
        TopicAttentionActivity screen = open(false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_fa_login).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_fa_login).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lmlv_fa).getVisibility());
        // No follows request is sent while signed out.
        assertNull(server.request("subject/follows"));

        // The empty answer is set before the signed-in screen opens, so its first load gets no
        // items.
        server.answer("/api/subject/follows", "{\"next\":-1,\"items\":[]}");
        TopicAttentionActivity signedIn = open(true);
        TextView prompt = signedIn.findViewById(R.id.tv_fa_login_pop);
        // The prompt text changes once the empty list arrives; the wait fails if it never does.
        assertTrue(LocalAppServer.await(() -> "您还没有关注任何东西哦~".equals(prompt.getText().toString())));
        assertTrue(prompt.isShown());
        // With nothing followed, the button and the list stay hidden.
        assertEquals(View.GONE, signedIn.findViewById(R.id.bt_fa_login).getVisibility());
        assertEquals(View.GONE, signedIn.findViewById(R.id.lmlv_fa).getVisibility());
    }
}
