/*
 * Checks the wallet's trade history: its first page, a trade's detail screen, and paging until the
 * cursor runs out. The open helper answers the history path with a single trade and a given next
 * cursor, clicks from the wallet into the history, and waits for the answered total to show. Tests
 * then read the activity's package-visible adapter, refreshLayout and next fields, and compare the
 * offsets the server recorded.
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

import java.util.ArrayList;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet's trade history: pages of trades, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class DealDetailActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * Set by open, and read by every test after it.
     */
    DealDetailActivity history;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The next value given here becomes the cursor of the first page, and the load-more test uses
     * it as the offset of the second page.
     */
    void open(String next) throws Exception {
        server.answer("/api/account/tradeDetail", "{\"code\":0,\"data\":{\"next\":\"" + next + "\",\"total\":\"88.00\",\"items\":["
                + "{\"tradeName\":\"Recharge\",\"amount\":\"+50.00\",\"tradeNo\":\"T100\",\"remark\":\"wechat\"}]}}");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.amw_tv_detail).performClick();
        history = Robolectric.buildActivity(DealDetailActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        TextView total = history.findViewById(R.id.tv_add_total);
        // The total text is set from the answer, so seeing "88.00" shows that the first page has
        // been loaded.
        assertTrue(LocalAppServer.await(() -> "88.00".equals(total.getText().toString())));
    }

    @Test
    public void theTradesAreListedAndOneOpensItsDetail() throws Exception {
        open("20");
        RecyclerView list = history.findViewById(R.id.rv_add);
        View root = history.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Only the one answered trade is a child of the list after layout.
        assertEquals(1, list.getChildCount());
        TextView amount = list.getChildAt(0).findViewById(R.id.tv_idd_count);
        assertEquals("+50.00", amount.getText().toString());
        assertTrue(amount.getHeight() > 0);
        // the list starts at the top, under the total, not halfway down
        int[] at = new int[2];
        list.getChildAt(0).getLocationInWindow(at);
        // The row's top must sit within the top quarter of an 800 px window, that is under 200 px,
        // which places it directly under the total.
        assertTrue("row at " + at[1], at[1] < 800 / 4);
        // Clicking the row starts the detail screen with that trade.
        list.getChildAt(0).performClick();

        Intent detail = shadowOf(history).getNextStartedActivity();
        RemainingDetailActivity screen = Robolectric.buildActivity(RemainingDetailActivity.class, detail).setup().get();
        assertEquals("Recharge", ((TextView) screen.findViewById(R.id.ard_tv_name)).getText().toString());
        assertEquals("T100", ((TextView) screen.findViewById(R.id.ard_tv_no)).getText().toString());
        // the title heads the screen, each value is drawn after its label, and a finger on the back closes it
        View detailRoot = screen.getWindow().getDecorView();
        detailRoot.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        detailRoot.layout(0, 0, 480, 800);
        int[] title = new int[2], label = new int[2], value = new int[2];
        screen.findViewById(R.id.header_title).getLocationInWindow(title);
        // The labels and the view ids are paired by index: each label in words goes with the view
        // at the same position in values.
        String[] words = {"金额", "名称", "时间", "单号", "备注"};
        int[] values = {R.id.ard_tv_amount, R.id.ard_tv_name, R.id.ard_tv_time, R.id.ard_tv_no, R.id.ard_tv_remark};
        for (int i = 0; i < words.length; i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText searches the whole window for views showing the label, and exactly
            // one match is required so that each label is unambiguous.
            detailRoot.findViewsWithText(found, words[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(words[i], 1, found.size());
            found.get(0).getLocationInWindow(label);
            View shown = screen.findViewById(values[i]);
            shown.getLocationInWindow(value);
            // on the label's line (the two are aligned on their text's baseline), to its right
            int middle = value[1] + shown.getHeight() / 2;
            // This middle must fall inside the label's height, the label must sit below the title,
            // and the value must start further right than the label.
            assertTrue(words[i], title[1] < label[1] && label[1] < middle && middle < label[1] + found.get(0).getHeight() && label[0] < value[0]);
        }
        View back = screen.findViewById(R.id.btn_header_left);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        // The back button is tapped at its laid-out position after its size is checked, and that
        // tap must finish the detail screen.
        LocalAppServer.tapAt(back);
        assertTrue(screen.isFinishing());
        // The first page is requested with offset=0.
        assertTrue(server.request("/api/account/tradeDetail").contains("offset=0"));
    }

    @Test
    public void loadingMoreAsksForTheNextPageAndStopsAtTheEnd() throws Exception {
        open("20");
        // With next set to "20", loading more returns true and asks for another page.
        assertTrue(history.onBGARefreshLayoutBeginLoadingMore(history.refreshLayout));
        assertTrue(LocalAppServer.await(() -> history.adapter.getItemCount() == 2));
        // Only the latest history request is checked, and it must carry the previous cursor, 20,
        // as its offset.
        assertTrue(server.requests.stream().filter(r -> r.startsWith("/api/account/tradeDetail")).reduce((a, b) -> b).get().contains("offset=20"));

        // The next answer has a cursor of "-1" and no items.
        server.answer("/api/account/tradeDetail", "{\"code\":0,\"data\":{\"next\":\"-1\",\"total\":\"88.00\",\"items\":[]}}");
        history.onBGARefreshLayoutBeginLoadingMore(history.refreshLayout);
        // The activity stores the answered cursor in next, which is "-1" once this page arrives.
        assertTrue(LocalAppServer.await(() -> "-1".equals(history.next)));
        int asked = server.requests.size();
        // Once next is "-1", loading more returns false and sends no request, as the unchanged
        // count shows.
        assertFalse(history.onBGARefreshLayoutBeginLoadingMore(history.refreshLayout));
        assertEquals(asked, server.requests.size());
    }
}
