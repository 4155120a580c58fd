/*
 * Walks from the wallet into the promotion balance and its daily history, checking what each
 * screen lists and which page a tap opens. The openDailyList helper clicks through wallet, balance
 * and history in order and waits until the history holds exactly one day, so each test must answer
 * the days path before calling it. The tests read package-visible fields of the activity directly:
 * its adapter, its refresh layout and the load-more callback's return value.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promotion balance from the wallet: its entries open their pages; a day of its daily history opens its report page. */
@RunWith(RobolectricTestRunner.class)
public class BalanceOfPromotionDailyListActivityTest {

    /**
     * Started before and stopped after each test, so recorded requests are counted from zero in
     * every test.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The wallet's promotion balance, then its daily history, once its one day is listed. */
    static BalanceOfPromotionDailyListActivity openDailyList() throws Exception {
        // The wallet is built without an intent, and its promotion entry starts the balance
        // screen.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.amw_tv_promotion).performClick();
        BalanceOfPromotionActivity promotion = Robolectric.buildActivity(BalanceOfPromotionActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        promotion.findViewById(R.id.tv_abp_daily_list).performClick();
        BalanceOfPromotionDailyListActivity daily = Robolectric.buildActivity(BalanceOfPromotionDailyListActivity.class,
                shadowOf(promotion).getNextStartedActivity()).setup().get();
        // The wait holds until the daily list's adapter has exactly one entry, matching the single
        // day every caller answers.
        assertTrue(LocalAppServer.await(() -> daily.adapter.getItemCount() == 1));
        return daily;
    }

    @Test
    public void aDayOfTheHistoryOpensItsReport() throws Exception {
        long day = 1700000000000L;
        // The day is sent as a number in "items", and "url" is the base address of the report
        // page.
        server.answer("/api/account/reportDays", "{\"code\":0,\"data\":{\"next\":\"-1\",\"url\":\"https://example.org/report\",\"items\":[" + day + "]}}");
        BalanceOfPromotionDailyListActivity daily = openDailyList();

        // The recycler is laid out at 480 by 800 before reading, since rows only exist as child
        // views once laid out.
        RecyclerView list = daily.findViewById(R.id.rv_abpdl);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView row = list.getChildAt(0).findViewById(R.id.tv_ibpdl);
        // The row shows the day through the same DateUtils.formatDate the test uses, so the check
        // does not depend on the date pattern.
        assertEquals(DateUtils.formatDate(day), row.getText().toString());
        row.performClick();
        Intent report = shadowOf(daily).getNextStartedActivity();
        assertEquals(SimpleBorwser.class.getName(), report.getComponent().getClassName());
        // The report link is the base url plus a time parameter, built from the formatted date
        // with every dash removed.
        assertEquals("https://example.org/report?time=" + DateUtils.formatDate(day).replace("-", ""), report.getStringExtra("url"));
    }

    @Test
    public void aHistoryWithoutACursorEndsAtItsFirstPage() throws Exception {
        long day = 1700000000000L;
        // This answer leaves out "next" entirely, and the list must then treat its first page as
        // the last one.
        server.answer("/api/account/reportDays", "{\"code\":0,\"data\":{\"url\":\"https://example.org/report\",\"items\":[" + day + "]}}");
        BalanceOfPromotionDailyListActivity daily = openDailyList();

        // the list scrolled to its end: no further page is asked for, and the screen stays
        int asked = server.requests.size();
        // A false return means the refresh layout gets no further loading, and the unchanged
        // request count shows no page was asked for either.
        assertFalse(daily.onBGARefreshLayoutBeginLoadingMore(daily.refreshLayout));
        assertEquals(asked, server.requests.size());
        // The one item already listed stays in place.
        assertEquals(1, daily.adapter.getItemCount());
    }

    @Test
    public void theBalancesEntriesOpenTheirPages() throws Exception {
        // Each item is an object with a single key, which is shown as the entry label and maps to
        // the address the entry opens.
        server.answer("/api/account/myAdvert", "{\"code\":0,\"data\":{\"coin\":\"12.50\",\"items\":[{\"推广规则\":\"http://127.0.0.1/rule\"},{\"关注红包\":\"http://127.0.0.1/follow\"}]}}");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.amw_tv_promotion).performClick();
        BalanceOfPromotionActivity promotion = Robolectric.buildActivity(BalanceOfPromotionActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = promotion.findViewById(R.id.rv_abp);
        // Two child views mean both entries have been fetched, bound and laid out.
        assertTrue(LocalAppServer.await(() -> list.getChildCount() == 2));

        assertEquals("12.50", ((TextView) promotion.findViewById(R.id.tv_abp_coin)).getText().toString());
        // The second row is read, so both its label and its address come from the second item
        // rather than the first.
        TextView entry = list.getChildAt(1).findViewById(R.id.tv_abp_daily_opp);
        assertEquals("关注红包", entry.getText().toString());
        // A nonzero size is checked before the tap, because tapping a view with no size could not
        // reach it.
        assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
        // tapAt taps the entry at its on-screen position, so it tests the drawn row rather than a
        // click call.
        LocalAppServer.tapAt(entry);
        Intent page = shadowOf(promotion).getNextStartedActivity();
        assertEquals(SimpleBorwser.class.getName(), page.getComponent().getClassName());
        // The started browser receives the entry's own address in its "url" extra.
        assertEquals("http://127.0.0.1/follow", page.getStringExtra("url"));
    }
}
