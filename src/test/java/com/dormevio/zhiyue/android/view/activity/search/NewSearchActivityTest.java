/*
 * Tests NewSearchActivity, opened for clip c5 with a hint text, as the job list's search box opens
 * it. The first test types a prefix, waits for suggestions from /api/search/tipsKey, and taps one.
 * That tap must open SquareSearchResultActivity with the query and clip, save the word to the
 * history and close the screen. The second test seeds six history words through SearchHistoryDao,
 * then checks the four-row limit, the placement of the show-all control, deleting a single word,
 * showing all words, and clearing the history. open() starts the screen from the intent that start
 * queued on the jobs activity.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.dao.SearchHistoryDao;
import com.dormevio.zhiyue.android.store.SearchHistory;
import com.dormevio.zhiyue.android.view.activity.SquareSearchResultActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen of a clip (started as the job list's search box starts it), against the app's server. */
@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {

    final LocalAppServer server = new LocalAppServer();
    Activity jobs;

    @Before
    public void setUp() throws Exception {
        server.start();
        // A new host activity per test gives each test an empty queue of started activities.
        jobs = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    NewSearchActivity open() {
        // The clip id c5 is expected back both in the suggestion query and in the results intent.
        NewSearchActivity.start(jobs, "c5", "搜索职位或公司");
        return Robolectric.buildActivity(NewSearchActivity.class, shadowOf(jobs).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aSuggestionForWhatIsTypedSearchesIt() throws Exception {
        server.answer("/api/search/tipsKey", "[\"Java Dev\",\"Javelin\"]");
        NewSearchActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_as_hotkey);
        // The suggestion list stays hidden until something is typed.
        assertFalse(list.isShown());

        screen.searchInput.setText("jav");
        // Advancing the main looper's clock by 200 ms lets tasks posted with a delay of up to 200
        // ms run before the test waits for the suggestions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(LocalAppServer.await(() -> screen.hotkeyAdapter.getItemCount() == 2));

        // The typed text and the clip id are both sent with the suggestion request.
        assertTrue(server.request("search/tipsKey").contains("keyword=jav&clipId=c5"));
        // the suggestions take the place of the history
        assertTrue(list.isShown());
        assertFalse(screen.findViewById(R.id.lv_history).isShown());
        // The RecyclerView is not laid out here, so a row is created and bound by hand to read its
        // text and click it. The holder is cast to the adapter's BGARecyclerViewHolder type.
        RecyclerView.ViewHolder row = screen.hotkeyAdapter.onCreateViewHolder(list, screen.hotkeyAdapter.getItemViewType(0));
        screen.hotkeyAdapter.onBindViewHolder((cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder) row, 0);
        assertEquals("Java Dev", ((TextView) row.itemView.findViewById(R.id.tv_ashli_hotkey)).getText().toString());
        row.itemView.performClick();

        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals(SquareSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Java Dev", results.getStringExtra("query"));
        assertEquals("c5", results.getStringExtra("clipId"));
        // The first entry returned by getAll is the word just searched.
        assertEquals("Java Dev", new SearchHistoryDao(screen).getAll().get(0).getWord());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theHistoryShowsFourWordsUntilAllAreAskedForDeletesOneAndClearsAway() throws Exception {
        // The store is cleared first so that only the six seeded words exist. Their timestamps run
        // from 1001 to 1006.
        SearchHistoryDao store = new SearchHistoryDao(jobs);
        store.clear();
        for (int i = 1; i <= 6; i++) {
            store.saveSearch(new SearchHistory("word" + i, String.valueOf(1000 + i)));
        }
        NewSearchActivity screen = open();
        View showAll = screen.findViewById(R.id.tv_show_all_history);
        ListAdapter history = ((ListView) screen.findViewById(R.id.lv_history)).getAdapter();

        // Only four of the six words are shown. word6, with the largest timestamp, comes first.
        assertEquals(4, history.getCount());
        assertEquals("word6", history.getItem(0));
        // a row's delete button carries its word and drops that row's word
        View window = screen.getWindow().getDecorView();
        // Layout is forced so that the history rows exist as children and have real sizes and
        // positions.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        TextView delete = ((ListView) screen.findViewById(R.id.lv_history)).getChildAt(0).findViewById(R.id.btn_delete);
        assertEquals("删除", delete.getText().toString());
        assertTrue(delete.getWidth() > 0 && delete.getHeight() > 0);
        // 显示全部历史 lies right under the history's last row
        ListView rows = screen.findViewById(R.id.lv_history);
        int[] last = new int[2], button = new int[2];
        rows.getChildAt(3).getLocationInWindow(last);
        showAll.getLocationInWindow(button);
        // The show-all control's top equals the last visible row's top plus that row's height, so
        // it sits directly under the row.
        assertEquals(last[1] + rows.getChildAt(3).getHeight(), button[1]);
        delete.performClick();
        // Deleting the first row removes word6 from both the list and the store, leaving five
        // words with word5 first.
        assertEquals("word5", history.getItem(0));
        assertEquals(5, store.getAll().size());
        // Five words still exceed the four shown, so show-all stays visible. After it is tapped
        // all five are listed and it is hidden.
        assertEquals(View.VISIBLE, showAll.getVisibility());
        showAll.performClick();
        assertEquals(5, history.getCount());
        assertEquals(View.GONE, showAll.getVisibility());

        // Clearing empties the store and hides the whole history block.
        screen.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, store.getAll().size());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_as_history).getVisibility());
    }
}
