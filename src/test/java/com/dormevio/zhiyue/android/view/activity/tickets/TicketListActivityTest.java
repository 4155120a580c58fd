/*
 * Checks the ticket list opened from the menu's ticket clip. open() selects a clip of column type
 * 43 through the clip navigator and builds the activity that the navigator started. The first test
 * reads the list's own adapter, where position 0 holds the tab row and the tickets follow. It
 * checks the row texts, the tab colours and layout, and that a row's click opens the details with
 * the ticket's id. The other tests cover an unreadable answer, which brings up the retry view, and
 * a headline that must stay one page after repeated layouts.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Browse tickets: the menu's ticket clip (column type 43) lists the tickets near by; a row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class TicketListActivityTest {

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
     * open() needs an answer for the recommend path registered beforehand, since the list requests
     * it once built.
     */
    TicketListActivity open() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // A null callback is enough here: the navigator's selection alone starts the list screen.
        new ClipNavigator(menu, null).onClipSelected(JsonParser.parseObject("{\"id\":\"c43\",\"columnType\":43}", ClipMeta.class), false);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(TicketListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheTicketsAndOpensOne() throws Exception {
        server.answer("/api/ticket/recommend", "{\"tabs\":[{\"tabId\":0,\"name\":\"All\"},{\"tabId\":3,\"name\":\"Food\"}],\"tickets\":[{\"ticketId\":7,\"title\":\"Tea\","
                + "\"price\":9.9,\"shopName\":\"Leaf\",\"sellOutCnt\":3},{\"ticketId\":8,\"title\":\"Cake\",\"price\":0}]}");
        TicketListActivity screen = open();
        ListAdapter list = ((LoadMoreListView) screen.findViewById(R.id.tickey_list)).getRefreshableView().getAdapter();
        // The list view may wrap the adapter to add headers and footers, so the wrapper is
        // unwrapped to reach the ticket adapter's own positions.
        TicketListAdapter adapter = (TicketListAdapter) (list instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list).getWrappedAdapter() : list);

        // Three rows: the tab row at 0 and the two tickets at 1 and 2.
        assertTrue(LocalAppServer.await(() -> adapter.getCount() == 3));
        assertTrue(server.request("/api/ticket/recommend").contains("type=1"));
        View row = adapter.getView(1, null, new FrameLayout(screen));
        assertEquals("Tea", ((TextView) row.findViewById(R.id.tl_tv_juan_name)).getText().toString());
        // The price 9.9 is shown as is behind the yuan sign, and a price of 0 as "免费" (free).
        assertEquals("¥9.9", ((TextView) row.findViewById(R.id.tl_tv_juan_price)).getText().toString());
        assertEquals("3人已买", ((TextView) row.findViewById(R.id.tl_tv_juan_buyNum)).getText().toString());
        assertEquals("免费", ((TextView) adapter.getView(2, null, new FrameLayout(screen)).findViewById(R.id.tl_tv_juan_price)).getText().toString());

        // the chosen tab's words show on its fill, and its fill differs from the other tab's
        LinearLayout tabs = adapter.getView(0, null, new FrameLayout(screen)).findViewById(R.id.tl_ll_juan_tag_container);
        TextView chosen = (TextView) tabs.getChildAt(0);
        assertEquals("All", chosen.getText().toString());
        // The chosen tab's fill colour must differ from its own text colour, so the text stays
        // readable, and from the other tab's fill.
        int fill = ((GradientDrawable) chosen.getBackground()).getColor().getDefaultColor();
        assertNotEquals(fill, chosen.getCurrentTextColor());
        assertNotEquals(fill, ((GradientDrawable) tabs.getChildAt(1).getBackground()).getColor().getDefaultColor());
        // the tabs stand in one row
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        tabs.layout(0, 0, 1080, tabs.getMeasuredHeight());
        assertEquals(chosen.getTop(), tabs.getChildAt(1).getTop());
        assertTrue(tabs.getChildAt(1).getLeft() >= chosen.getRight());

        row.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(TicketDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The click sends the ticket id 7 as a long and fromWhere 5.
        assertEquals(7L, details.getLongExtra("ticketId", 0));
        assertEquals(5, details.getIntExtra("fromWhere", 0));
    }

    @Test
    public void serverErrorShowsTheRetryView() throws Exception {
        // An answer that is not JSON makes the load fail with a toast starting with the get_fail
        // text.
        server.answer("/api/ticket/recommend", "not json");
        TicketListActivity screen = open();

        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.get_fail)));
        // the retry view replaced its stub
        assertNull(screen.findViewById(R.id.tickey_list_load_failed_stub));
    }

    @Test
    public void aHeadlineIsOnePageHoweverOftenTheHeaderIsLaidOut() throws Exception {
        server.answer("/api/ticket/recommend", "{\"headlines\":[{\"show\":{\"imageId\":\"h1\"}}],\"tickets\":[{\"ticketId\":7,\"title\":\"Tea\"}]}");
        TicketListActivity screen = open();
        ViewGroup pager = screen.findViewById(R.id.headline_pager);
        assertTrue(LocalAppServer.await(() -> pager.isShown()));
        View list = screen.findViewById(R.id.tickey_list);
        // Three measure and layout passes must not add pages: the pager still holds one child for
        // the one headline.
        for (int i = 0; i < 3; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        assertEquals(1, pager.getChildCount());
        assertTrue(pager.getHeight() > 0);
    }
}
