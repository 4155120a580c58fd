/*
 * Types a keyword into AtUserSearchActivity's search field, fires the search action and waits for
 * the screen's users list to reach an expected size. The server answers with users grouped under
 * sort keys, which the screen flattens into one list. One test checks the rows and the user handed
 * back on a tap. The other lays the screen out, scrolls past a full first page and checks that the
 * next page is asked for from the returned offset.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsMeta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search for a user to mention, against the app's server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AtUserSearchActivityTest {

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
     * Builds a new screen on each call and checks the hint. It triggers the search through
     * onEditorAction with IME_ACTION_SEARCH, as the keyboard's search key would. It returns once
     * users holds found entries, so found must equal the total number of items across all groups,
     * or the assertion fails.
     */
    AtUserSearchActivity search(String keyword, int found) throws Exception {
        AtUserSearchActivity screen = Robolectric.buildActivity(AtUserSearchActivity.class,
                new Intent(ZhiyueApplication.getInstance(), AtUserSearchActivity.class)).setup().get();
        assertEquals("搜索用户", screen.searchEdit.getHint().toString());
        screen.searchEdit.setText(keyword);
        screen.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(LocalAppServer.await(() -> screen.users.size() == found));
        return screen;
    }

    @Test
    public void findsUsersByNameAndHandsTheChosenOneBack() throws Exception {
        server.answer("/api/user/searchAtUsers", "{\"next\":20,\"data\":["
                + "{\"sortkey\":\"L\",\"items\":[{\"userId\":\"u1\",\"head\":\"Li Lei\"},{\"userId\":\"u2\",\"head\":\"Lin\"}]},"
                + "{\"sortkey\":\"W\",\"items\":[{\"userId\":\"u3\",\"head\":\"Wang Li\"}]}]}");
        // Two groups, of two items and one, flatten into three users in order: Li Lei, Lin, Wang
        // Li.
        AtUserSearchActivity screen = search("li", 3);

        String request = server.request("searchAtUsers");
        assertTrue(request, request.contains("keyword=li") && request.contains("offset=0"));
        // The answer's next value, 20, is kept as the offset for the following page.
        assertEquals(20, screen.next);
        // the letter of a group heads its first user only
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.tv_sortkey).getVisibility());
        assertEquals(View.GONE, row(screen, 1).findViewById(R.id.tv_sortkey).getVisibility());
        View wang = row(screen, 2);
        assertEquals(View.VISIBLE, wang.findViewById(R.id.tv_sortkey).getVisibility());
        assertEquals("Wang Li", ((TextView) wang.findViewById(R.id.riv_tv_name)).getText().toString());

        // a tap on the name lands on the row around it
        View tapped = wang.findViewById(R.id.riv_tv_name);
        // Climbs from the name view to the first ancestor with a click listener, which is where a
        // real tap on the name would be handled.
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Choosing a user finishes the screen with RESULT_OK and the chosen user, u3, in the
        // serializable atuser extra.
        assertEquals("u3", ((NewFriendsMeta.ItemsBean) shadowOf(screen).getResultIntent().getSerializableExtra("atuser")).getUserId());
    }

    @Test
    public void theEndOfTheResultsLoadsTheNextPageFromItsOffset() throws Exception {
        // One group of exactly 20 users, u0 to u19, so the first page is full.
        StringBuilder page = new StringBuilder("{\"next\":20,\"data\":[{\"sortkey\":\"A\",\"items\":[");
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"userId\":\"u").append(i).append("\",\"head\":\"An ").append(i).append("\"}");
        }
        server.answer("/api/user/searchAtUsers", page.append("]}]}").toString());
        AtUserSearchActivity screen = search("an", 20);
        // Registered after the first page has loaded, so only the follow-up request gets this
        // answer. Clearing the requests leaves that follow-up as the one recorded.
        server.answer("/api/user/searchAtUsers", "{\"next\":-1,\"data\":[{\"sortkey\":\"B\",\"items\":[{\"userId\":\"u20\",\"head\":\"Ban\"}]}]}");
        server.requests.clear();

        // the screen is laid out and the list scrolled to its end
        View root = screen.getWindow().getDecorView();
        // The decor view is measured and laid out in a fixed 480 by 800 frame so the list has a
        // size, and the large scrollBy can carry it to its last row.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ((RecyclerView) screen.findViewById(R.id.rv_aus)).scrollBy(0, 100000);
        assertTrue(LocalAppServer.await(() -> screen.users.size() == 21));

        String request = server.request("searchAtUsers");
        // The follow-up repeats the keyword with offset 20, the next value from the first answer.
        // Its one user is appended as the 21st.
        assertTrue(request, request.contains("keyword=an&offset=20"));
        assertEquals("u20", screen.users.get(20).getUserId());
    }

    /**
     * Creates and binds a fresh holder for a position straight through the adapter, so a row can
     * be read without the list having laid it out. The cast of the adapter to this generic type is
     * unchecked, hence the suppressed warning.
     */
    @SuppressWarnings("unchecked")
    static View row(AtUserSearchActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_aus);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
