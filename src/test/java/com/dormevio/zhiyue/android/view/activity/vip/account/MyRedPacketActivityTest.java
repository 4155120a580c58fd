/*
 * Checks the wallet's red packets on both tabs: the received ones, then an empty sent list. The
 * test answers the packets path, opens the screen from the wallet and waits for the header total.
 * It then lays out the whole window to check where the row lands, answers again with no items, and
 * switches tabs. The request parameter isIncome shows which tab asked: 1 for received and 0 for
 * sent.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet's red packets: the ones received, then the (here none) sent. */
@RunWith(RobolectricTestRunner.class)
public class MyRedPacketActivityTest {

    /**
     * Started before and stopped after each test, so the request list is fresh each time.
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

    @Test
    public void receivedPacketsAreListedAndAnEmptySentTabSaysSo() throws Exception {
        // A single received packet, with a total of "6.60".
        server.answer("/api/redPacket/redPacketDetail", "{\"code\":0,\"data\":{\"next\":\"-1\",\"total\":\"6.60\",\"items\":["
                + "{\"tradeName\":\"From Zhao\",\"amount\":\"6.60\"}]}}");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.amw_tv_red_packet).performClick();
        MyRedPacketActivity packets = Robolectric.buildActivity(MyRedPacketActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The header's text is set from the answered total, so it marks the received page as
        // loaded.
        assertTrue(LocalAppServer.await(() -> "6.60".equals(packets.headerView.getText().toString())));
        assertTrue(server.request("/api/redPacket/redPacketDetail").contains("isIncome=1"));
        assertEquals(1, packets.adapter.getItemCount());
        // With one item, the empty view for the received list stays hidden.
        assertEquals(View.GONE, packets.emptyInView.getVisibility());
        // the row is drawn right below the tabs (a tab's border filled the screen and left the list 0 px; the list
        // then started halfway down)
        View window = packets.getWindow().getDecorView();
        // The window is laid out at 1080 by 1920 so that row positions are real.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        TextView amount = packets.findViewById(R.id.tv_idd_count);
        // The amount is shown with 元 added to the answered "6.60".
        assertEquals("6.60元", amount.getText().toString());
        assertTrue(amount.getHeight() > 0);
        int[] at = new int[2];
        amount.getLocationInWindow(at);
        // The row's top must lie within the top quarter, under 480 px of a 1920 px window.
        assertTrue("row at " + at[1], at[1] < 1920 / 4);

        // This answer is set before switching tabs, because the tab switch fetches again at once.
        server.answer("/api/redPacket/redPacketDetail", "{\"code\":0,\"data\":{\"next\":\"-1\",\"total\":\"0.00\",\"items\":[]}}");
        ((ViewGroup) packets.findViewById(R.id.nltv_amrp)).getChildAt(1).performClick();
        // An empty sent list shows the empty view, and the test waits for that to appear.
        assertTrue(LocalAppServer.await(() -> packets.emptyInView.getVisibility() == View.VISIBLE));
        // The latest recorded request is the sent tab's, with isIncome=0.
        assertTrue(server.requests.get(server.requests.size() - 1).contains("isIncome=0"));
        assertEquals(0, packets.adapter.getItemCount());
    }
}
