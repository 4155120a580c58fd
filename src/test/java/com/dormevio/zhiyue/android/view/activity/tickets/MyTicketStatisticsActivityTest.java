/*
 * Robolectric tests of the sales report for ticket 42. Each test answers the report endpoint on
 * the stub server, then opens the screen through the manage screen's statistics entry while signed
 * in as user 7. The adapter puts a totals header before the sale rows whenever there are sales, so
 * one page with one sale gives a count of 2. The tests check the first request's paging and status
 * parameters, the header and row text, reloading by each of the three status radios, loading the
 * page at offset 20 when the end of the list is in view, a status change while more pages remain,
 * and the empty report.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ticket's statistics: opened from its manage screen, the sales with the day's and overall totals. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketStatisticsActivityTest {

    /**
     * A new server for each test instance, so each test's report answers stay its own.
     */
    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Signs in user 7 before any screen opens; tearDown clears the user again, since the
        // application singleton outlives each test.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    /**
     * Opens the manage screen for ticket 42, clicks its statistics entry and builds the report
     * screen from the intent that click started; the report request starts as soon as the screen
     * is set up, so each test sets its answer first.
     */
    MyTicketStatisticsActivity open() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyTicketManagerActivity.start(home, JsonParser.parseObject("{\"ticketId\":42,\"title\":\"Tea\",\"status\":1}", VoTicket.class));
        MyTicketManagerActivity manager = Robolectric.buildActivity(MyTicketManagerActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        manager.findViewById(R.id.mtm_ll_statistics).performClick();
        return Robolectric.buildActivity(MyTicketStatisticsActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheSalesAndTotals() throws Exception {
        // info holds the day's figures, count 1 and money 9, and the overall figures, total 3 and
        // moneys 27, which fill the header.
        server.answer("/api/ticket/report", "{\"items\":[{\"title\":\"Tea\",\"price\":9,\"userName\":\"Bo\",\"status\":1}],"
                + "\"info\":{\"count\":1,\"money\":\"9\",\"total\":3,\"moneys\":\"27\"},\"next\":0}");
        MyTicketStatisticsActivity screen = open();

        // A count of 2 is the totals header plus the one sale.
        assertTrue(LocalAppServer.await(() -> screen.statisticsAdapter.getCount() == 2));
        // The first request asks for offset 0 and size 20 with status 1, the 购买 status.
        assertTrue(server.request("/api/ticket/report").contains("ticketId=42&offset=0&size=20&status=1"));
        // the filter shows the list's status, 购买, chosen
        assertTrue(((RadioButton) screen.findViewById(R.id.mts_rb_buy)).isChecked());
        // Position 0 is the totals header when there are sales.
        View header = screen.statisticsAdapter.getView(0, null, new FrameLayout(screen));
        // The day line is built from count and money, here 1 and 9; the total line below is built
        // from total and moneys, 3 and 27.
        assertEquals("今日：1张券 | 9元", ((TextView) header.findViewById(R.id.mts_header_tv_total_day)).getText().toString());
        assertEquals("总计：3张券 | 27元", ((TextView) header.findViewById(R.id.mts_header_tv_total)).getText().toString());
        View row = screen.statisticsAdapter.getView(1, null, new FrameLayout(screen));
        // A row shows the title and price separated by two spaces and a ¥ sign, so Tea priced 9
        // reads Tea  ¥9.
        assertEquals("Tea  ¥9", ((TextView) row.findViewById(R.id.mts_item_tv_title)).getText().toString());
        assertEquals("Bo", ((TextView) row.findViewById(R.id.mts_item_tv_user)).getText().toString());

        // the filter: each status radio, tapped where it is drawn, reloads the report with its status
        int[] radios = {R.id.mts_rb_consume, R.id.mts_rb_refund, R.id.mts_rb_buy};
        // Used below to wait until one reload has finished before the next radio is tapped.
        LoadMoreListView list = screen.findViewById(R.id.tickey_statisics_list);
        // Expected labels of the radios, in the same order as the radios array.
        String[] words = {"消费", "退款", "购买"};
        for (int i = 0; i < radios.length; i++) {
            RadioButton radio = screen.findViewById(radios[i]);
            assertTrue(radio.getWidth() > 0 && radio.getHeight() > 0);
            assertEquals(words[i], radio.getText().toString());
            // Only requests recorded after this point are searched, so an earlier report request
            // cannot satisfy the wait.
            int before = server.requests.size();
            LocalAppServer.tapAt(radio);
            // Status codes by radio: 消费 at i 0 gives 2, 退款 at i 1 gives 3, and 购买 at i 2 gives 1.
            String status = "status=" + (i < 2 ? i + 2 : 1);
            // and its answer is in (a tap while a reload runs starts none)
            assertTrue(status, LocalAppServer.await(() -> server.requests.stream().skip(before)
                    .anyMatch(r -> r.contains("/api/ticket/report") && r.contains(status)) && !list.isRefreshing()));
        }
    }

    @Test
    public void theEndOfTheListLoadsTheNextPage() throws Exception {
        // The first page says next is 20, so the list's end asks for offset 20; that page says
        // next is 0, so paging stops there.
        server.answer("/api/ticket/report", "{\"items\":[{\"title\":\"Tea\",\"price\":9,\"userName\":\"Bo\",\"status\":1}],\"next\":20}")
                .answer("/api/ticket/report?offset=20", "{\"items\":[{\"title\":\"Cake\",\"price\":5,\"userName\":\"Cy\",\"status\":1}],\"next\":0}");
        MyTicketStatisticsActivity screen = open();

        // the screen is laid out with the end of the list in view: page 2 comes after page 1's row
        View root = screen.getWindow().getDecorView();
        // The 1600-pixel height gives the list room to show its header and first row with its end
        // on screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // A count of 3 is the header, page 1's Tea row and page 2's Cake row.
        assertTrue(LocalAppServer.await(() -> screen.statisticsAdapter.getCount() == 3));
        // The second page keeps size 20 and status 1 and moves to offset 20.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("/api/ticket/report") && r.contains("ticketId=42&offset=20&size=20&status=1")));
        // Position 2 is the row from page 2.
        View row = screen.statisticsAdapter.getView(2, null, new FrameLayout(screen));
        assertEquals("Cake  ¥5", ((TextView) row.findViewById(R.id.mts_item_tv_title)).getText().toString());
    }

    @Test
    public void aStatusChosenWhileMorePagesAreLeftReloads() throws Exception {
        // Only this route is answered, and every page it returns says next is 20, so more pages
        // always remain.
        server.answer("/api/ticket/report", "{\"items\":[{\"title\":\"Tea\",\"price\":9,\"userName\":\"Bo\",\"status\":1}],\"next\":20}");
        MyTicketStatisticsActivity screen = open();
        // the end of the list is in view, so later pages (the same row again) may follow page 1
        assertTrue(LocalAppServer.await(() -> screen.statisticsAdapter.getCount() >= 2));

        // Taken after the pages have started, so the wait below looks only at what the tap sends.
        int before = server.requests.size();
        // Choosing 消费 while pages remain starts over from offset 0 with status 2 instead of asking
        // for the next offset.
        LocalAppServer.tapAt(screen.findViewById(R.id.mts_rb_consume));
        assertTrue(LocalAppServer.await(() -> server.requests.stream().skip(before)
                .anyMatch(r -> r.contains("/api/ticket/report") && r.contains("offset=0&size=20&status=2"))));
    }

    @Test
    public void noSalesShowsTheNoDataText() throws Exception {
        // An empty list with next 0 is a report with no sales.
        server.answer("/api/ticket/report", "{\"items\":[],\"next\":0}");
        MyTicketStatisticsActivity screen = open();

        assertTrue(LocalAppServer.await(() -> screen.noDataView.getVisibility() == View.VISIBLE));
        // With no sales there is no header either, so the adapter's count is 0 rather than 1.
        assertEquals(0, screen.statisticsAdapter.getCount());
    }
}
