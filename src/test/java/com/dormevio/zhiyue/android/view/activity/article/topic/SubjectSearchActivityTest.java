package com.dormevio.zhiyue.android.view.activity.article.topic;

import static com.dormevio.zhiyue.android.LocalAppServer.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Pick the topic of a post: SubjectSearchActivity.start for a result, a search on subject/search, a result chosen. */
@RunWith(RobolectricTestRunner.class)
public class SubjectSearchActivityTest {

    LocalAppServer server = new LocalAppServer();
    SubjectSearchActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        // the clip's subject list and the search list (with no words) both load as the screen opens; they share the
        // screen's next cursor, so the test goes on once both have shown a page, in either order (the list may ask twice)
        server.answer("/api/subject/list", "{\"next\":\"-1\",\"items\":[{\"subjectId\":\"s1\",\"title\":\"News\"}]}");
        server.answer("/api/subject/search", "{\"next\":\"-1\",\"items\":[{\"subjectId\":\"s4\",\"title\":\"Pets\",\"mustHaveImage\":1}]}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectSearchActivity.start(launcher, "c1", 7);
        screen = Robolectric.buildActivity(SubjectSearchActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertTrue(LocalAppServer.await(() -> !screen.subjectAdapter.getData().isEmpty() && !screen.searchAdapter.getData().isEmpty()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    String search(String words) throws Exception {
        ((EditText) screen.findViewById(R.id.et_subject_search)).setText(words);
        screen.findViewById(R.id.btn_header_right_0).performClick();
        assertTrue(LocalAppServer.await(() -> server.requests.stream().anyMatch(r -> r.contains("keyword=" + words))));
        return server.requests.stream().filter(r -> r.contains("keyword=" + words)).findFirst().get();
    }

    void layOut() {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void findsATopicAndReturnsTheChosenOne() throws Exception {
        // back, box and 确定 make one header row; with no history 暂无搜索历史 shows and 清空历史 is not drawn
        layOut();
        View back = screen.findViewById(R.id.btn_header_left), box = screen.findViewById(R.id.et_subject_search);
        View confirm = screen.findViewById(R.id.btn_header_right_0);
        for (View v : new View[]{box, confirm}) {
            assertTrue(at(v)[1] < at(back)[1] + back.getHeight());
        }
        assertTrue(at(back)[0] < at(box)[0] && at(box)[0] < at(confirm)[0]);
        assertTrue(screen.emptyView.getWidth() > 0);
        assertEquals(0, screen.clearButton.getWidth());

        String request = search("pets");
        assertTrue(request, request.startsWith("/api/subject/search") && request.contains("clipId=c1"));
        // the list already held one row, so the test waits for the history the saved word reloads
        assertTrue(LocalAppServer.await(() -> screen.searchAdapter.getData().size() == 1 && screen.historyAdapter.getCount() == 1));
        assertEquals("pets", screen.historyStore.getAll().get(0).getWord());
        // the search box's focus shows the history, where the word is drawn on the laid-out screen
        screen.findViewById(R.id.et_subject_search).requestFocus();
        layOut();
        TextView word = (TextView) screen.historyList.getChildAt(0);
        assertEquals("pets", word.getText().toString());
        assertTrue(word.getWidth() > 0 && word.getHeight() > 0);
        assertTrue(screen.clearButton.getWidth() > 0 && screen.clearButton.getHeight() > 0);
        // the box says what it searches, and the back button shows its picture
        assertEquals("搜索话题", ((EditText) box).getHint().toString());
        assertTrue(((ImageButton) back).getDrawable() != null && back.getWidth() > 0 && back.getWidth() < 1080);

        View row = screen.searchAdapter.getView(0, null, new FrameLayout(screen));
        row.performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("Pets", result.getStringExtra("RESULT_SEARCH_SUBJECT"));
        assertEquals("s4", result.getStringExtra("RESULT_SEARCH_SUBJECT_ID"));
        assertEquals(1, result.getIntExtra("RESULT_SEARCH_SUBJECT_PIC", 0));
    }
}
