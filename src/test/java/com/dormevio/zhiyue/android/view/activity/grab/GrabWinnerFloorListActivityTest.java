/*
 * Checks the winning-floor list of a grab draw, opened with a grab id the way its callers do.
 * `open()` runs the real static starter on a plain launcher and builds the activity from the
 * intent that starter produced. One test feeds a JSON rule list and checks the rows, the request
 * and the bonus formatting. The other feeds non-JSON and expects a failure toast, no adapter and a
 * hidden progress bar.
 */
package com.dormevio.zhiyue.android.view.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A grab draw's winning floors: GrabWinnerFloorListActivity.start(context, grabId) as the grab lists call it. */
@RunWith(RobolectricTestRunner.class)
public class GrabWinnerFloorListActivityTest {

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
     * Going through start() rather than a hand-made intent checks that the extras it writes are
     * the ones the activity reads.
     */
    GrabWinnerFloorListActivity open() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        GrabWinnerFloorListActivity.start(launcher, "77");
        return Robolectric.buildActivity(GrabWinnerFloorListActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheWinningFloorsAndTheirBonusInYuan() throws Exception {
        server.answer("/api/grab/rules", "[{\"floors\":\"3,8\",\"bonus\":\"150\"},{\"floors\":\"12\",\"bonus\":\"100\"}]");
        GrabWinnerFloorListActivity screen = open();

        // The adapter is set only when the load ends, so its appearance marks the point where rows
        // can be checked.
        assertTrue(LocalAppServer.await(() -> screen.listView.getAdapter() != null));
        // The recorded request ends with a last line "=77", the grab id passed to start.
        assertTrue(server.request("grab/rules").endsWith("\n=77"));
        assertEquals(2, screen.listView.getAdapter().getCount());
        View row = screen.listView.getAdapter().getView(0, null, new FrameLayout(screen));
        assertEquals("获奖楼层:3,8", ((TextView) row.findViewById(R.id.floor)).getText().toString());
        // The bonus string "150" is shown as 1.5元, so the value is divided by 100 for display.
        assertEquals("1.5元", ((TextView) row.findViewById(R.id.money)).getText().toString());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void aFailedLoadSaysSoAndShowsNoRows() throws Exception {
        server.answer("/api/grab/rules", "<html>busy</html>");
        GrabWinnerFloorListActivity screen = open();

        // An HTML body in place of the expected JSON counts as a failed load, which the test
        // detects through the load-failed string shown as a toast.
        assertTrue(LocalAppServer.await(() -> screen.getString(R.string.load_data_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(screen.listView.getAdapter());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }
}
