/*
 * Tests ServiceCoverageListActivity. It is started for a result from a plain host, waits until the
 * adapter holds the two areas from getAppListAndRegion, then lays the window out at 1080x1920 and
 * uses the on-screen positions from LocalAppServer.at to check that back and confirm share one
 * header row above the list. A tap on back must finish the screen.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import static com.dormevio.zhiyue.android.LocalAppServer.at;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A shop's service areas: started from the shop form's 服务范围 row, it lists the city's areas under one header row. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCoverageListActivityTest {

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
    public void theAreasAreListedUnderOneHeaderRowWhoseBackCloses() throws Exception {
        server.answer("/api/app/getAppListAndRegion", "{\"result\":0,\"data\":{\"bigcityAreaBvo\":["
                + "{\"areaId\":1,\"name\":\"Jiaojiang\"},{\"areaId\":2,\"name\":\"Huangyan\"}]}}");
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code is 10971, and the last argument is null.
        ServiceCoverageListActivity.start(shop, 10971, null);
        ServiceCoverageListActivity screen = Robolectric.buildActivity(ServiceCoverageListActivity.class,
                shadowOf(shop).getNextStartedActivityForResult().intent).setup().get();
        // The answer lists two areas, so the adapter count is 2.
        assertTrue(LocalAppServer.await(() -> screen.adapter.getCount() == 2));

        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        // back at the left and 确定 at the right of one row, the areas below it
        View back = screen.findViewById(R.id.btn_back), confirm = screen.findViewById(R.id.ascl_tv_confirm);
        // at gives a view's on-screen position as [x, y]. rowBottom is the top of back plus its
        // height.
        int rowBottom = at(back)[1] + back.getHeight();
        // Confirm counts as being on the same row if its top lies above rowBottom, and it must
        // also start to the right of back.
        assertTrue(confirm.getWidth() > 0 && at(confirm)[1] < rowBottom && at(back)[0] < at(confirm)[0]);
        // The list must have laid-out rows and must start at or below the header row.
        assertTrue(screen.listView.getChildCount() > 0 && at(screen.listView)[1] >= rowBottom);

        LocalAppServer.tapAt(back);
        assertTrue(screen.isFinishing());
    }
}
