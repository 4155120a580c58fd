/*
 * Tests city selection. Tapping the region entry in SettingActivity opens
 * PortalRegionListActivity, which loads /api/portal/regions for the current app id. Tapping a city
 * saves its app id in the user settings and restarts the app at SplashActivity. A response that
 * cannot be read shows a load-failure text instead. open() waits for the request and then for
 * either rows or the empty text before returning.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.SplashActivity;
import com.dormevio.zhiyue.android.view.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choose a city from the settings and switch the app to it. */
@RunWith(RobolectricTestRunner.class)
public class PortalRegionListActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * The application singleton supplies the app id expected in the query. Its user settings hold
     * the chosen city after a tap.
     */
    final ZhiyueApplication app = ZhiyueApplication.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    PortalRegionListActivity open() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.as_tv_region).performClick();
        PortalRegionListActivity regions = Robolectric.buildActivity(PortalRegionListActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The first wait is asserted. The second is not, so open() returns in either outcome and
        // the test's own assertions decide.
        assertTrue(LocalAppServer.await(() -> server.request("/api/portal/regions") != null));
        LocalAppServer.await(() -> regions.adapter.getCount() > 0
                || regions.findViewById(R.id.aas_tv_empty).getVisibility() == View.VISIBLE);
        return regions;
    }

    @Test
    public void aChosenCityRestartsTheAppOnIt() throws Exception {
        server.answer("/api/portal/regions", "{\"items\":[{\"name\":\"Hangzhou\",\"appId\":\"201\"},{\"name\":\"Ningbo\",\"appId\":\"202\"}]}");
        PortalRegionListActivity regions = open();
        // The portal id sent is the running app's own id.
        assertTrue(server.request("/api/portal/regions").contains("portalId=" + app.getAppId()));
        ListView list = regions.findViewById(R.id.aas_list);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second item of the answer, Ningbo. The row is built by the adapter so
        // it can be passed to performItemClick.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Ningbo", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // The click uses position 1 and id 1, which selects appId 202.
        list.performItemClick(row, 1, 1);

        Intent restart = shadowOf(regions).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The chosen appId is stored as the selected app before the restart.
        assertEquals("202", app.getUserSettings().getSelectAppId());
        assertTrue(regions.isFinishing());
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        // An HTML body is not JSON, so parsing fails and the screen falls back to its failure
        // text.
        server.answer("/api/portal/regions", "<html>502 Bad Gateway</html>");
        PortalRegionListActivity regions = open();
        TextView empty = regions.findViewById(R.id.aas_tv_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(regions.getString(R.string.load_data_failed), empty.getText().toString());
    }
}
