/*
 * Opens the receiver list through its start method with a packet id and checks that the records
 * request carries that id and that the receivers fill the list. It then lays the window out and
 * checks that back, close and title share one header row above the first receiver, and that back
 * closes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import static com.dormevio.zhiyue.android.LocalAppServer.at;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Who took a red packet: a row of the red packet list starts the screen, which lists the receivers under its header. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketReceiveDetailActivityTest {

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
    public void theReceiversAreListedUnderOneHeaderRowWhoseBackCloses() throws Exception {
        server.answer("/api/redPacket/records", "{\"code\":0,\"data\":{\"next\":-1,\"items\":[{\"userId\":\"u9\",\"userName\":\"Bo\",\"amount\":\"250\"},"
                + "{\"userId\":\"u8\",\"userName\":\"Mei\",\"amount\":\"120\"}],\"info\":{}}}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        RedPacketReceiveDetailActivity.start(list, 42L);
        RedPacketReceiveDetailActivity screen = Robolectric.buildActivity(RedPacketReceiveDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = screen.findViewById(R.id.list);
        // At least two items, one per receiver in the answer; the count is read through the
        // adapter because the rows get positions only after the layout below.
        assertTrue(LocalAppServer.await(() -> rows.getAdapter().getItemCount() >= 2));
        assertTrue(server.request("/api/redPacket/records").contains("redPacketId=42"));

        View window = screen.getWindow().getDecorView();
        // The decor view is measured and laid out at an exact 1080 by 1920, so every position read
        // below comes from a known window size.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        // back, 关闭 and the title stand side by side in one row above the receivers
        View back = screen.findViewById(R.id.btn_header_left), close = screen.findViewById(R.id.btn_header_finish);
        View title = screen.findViewById(R.id.tv_header_title);
        // rowBottom is the bottom edge of back, taking the second entry of at as the top; close
        // and title must have a width and begin above it to share that row.
        int rowBottom = at(back)[1] + back.getHeight();
        for (View v : new View[]{close, title}) {
            assertTrue(v.getWidth() > 0 && at(v)[1] < rowBottom);
        }
        // By the first entry of at, the order from left to right is back, then close, then title.
        assertTrue(at(back)[0] < at(close)[0] && at(close)[0] < at(title)[0]);
        // The first receiver row may not start above the header row's bottom.
        assertTrue(rows.getChildCount() > 0 && at(rows.getChildAt(0))[1] >= rowBottom);

        // tapAt taps back where it is drawn, and finishing is checked at once, with no wait.
        LocalAppServer.tapAt(back);
        assertTrue(screen.isFinishing());
    }
}
