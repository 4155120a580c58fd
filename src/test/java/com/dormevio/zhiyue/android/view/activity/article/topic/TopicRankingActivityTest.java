/*
 * Checks a clip's topic ranking screen. start sends the clip id to subject/list, and the two
 * stubbed topics fill the list in server order. The first row must show its title and participant
 * count, and tapping that row starts TopicListActivity with its subjectId. A tap on the laid-out
 * back button then finishes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The topic ranking of a clip: TopicRankingActivity.start -> subject/list; a ranked topic opens its page. */
@RunWith(RobolectricTestRunner.class)
public class TopicRankingActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ranksTheTopicsAndOpensOne() throws Exception {
        server.answer("/api/subject/list", "{\"next\":-1,\"followedCnt\":5,\"items\":["
                + "{\"subjectId\":\"s1\",\"clipId\":\"c1\",\"title\":\"Food\",\"actionCount\":40},"
                + "{\"subjectId\":\"s2\",\"clipId\":\"c1\",\"title\":\"Jobs\",\"actionCount\":30}]}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TopicRankingActivity.start(launcher, "c1");
        TopicRankingActivity screen = Robolectric.buildActivity(TopicRankingActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ListView list = ((LoadMoreListView) screen.findViewById(R.id.lmlv_fa)).getRefreshableView();
        ListAdapter rows = list.getAdapter();

        // The adapter also counts headers and footers, so two loaded topics make header count plus
        // 2 plus footer count rows. For example, one header and one footer end the wait at 4.
        assertTrue(LocalAppServer.await(() -> rows.getCount() == list.getHeaderViewsCount() + 2 + list.getFooterViewsCount()));
        assertTrue(server.request("subject/list").contains("c1"));
        // Row positions also start after the headers, so the first topic sits at index
        // getHeaderViewsCount(). The throwaway FrameLayout parent lets the adapter inflate the row
        // off screen.
        View first = rows.getView(list.getHeaderViewsCount(), null, new FrameLayout(screen));
        assertEquals("Food", ((TextView) first.findViewById(R.id.tv_fain_subject_title)).getText().toString());
        // actionCount 40 is shown as the number followed by a fixed suffix.
        assertEquals("40人参与", ((TextView) first.findViewById(R.id.tv_ifa_join)).getText().toString());

        // Clicking the inflated row view itself is what starts the topic page; no list item click
        // is involved.
        first.performClick();
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("s1", topic.getStringExtra("subjectId"));

        // the back button shows its picture and a finger on it closes the ranking
        View root = screen.getWindow().getDecorView();
        // An exact 480 by 800 pass gives the back button real bounds, so the width check and the
        // tap have a sized view to work on.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ImageButton back = screen.findViewById(R.id.btn_header_left);
        assertTrue(back.getDrawable() != null && back.getWidth() > 0);
        LocalAppServer.tapAt(back);
        assertTrue(screen.isFinishing());
    }
}
