/*
 * Opens a service detail the way a web page's command does. A JS API object is given the command,
 * product pr9 and a flag, and running it records the start of the detail screen, which is then
 * built. Each test answers /products/pr9 first. It then checks either the filled title, price and
 * description or the toast for a product that is gone. The static call host points at the stub
 * server during each test and is restored after.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.ServiceDetailJsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A service opened from a web page's "h5Local2" command: its title, price and description. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailInfoActivityTest {

    LocalAppServer server = new LocalAppServer();
    String callHost = ApiUrls.callHost;

    @Before
    public void setUp() throws Exception {
        ApiUrls.callHost = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.callHost = callHost;
    }

    ServiceDetailInfoActivity open() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceDetailJsApi api = new ServiceDetailJsApi(page);
        api.initParams(new String[]{"h5Local2", "pr9", "0"}, "");
        // Runs the command set by initParams, which must come first; the page activity records the
        // start of the detail screen.
        api.doJsApi();
        return Robolectric.buildActivity(ServiceDetailInfoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheService() throws Exception {
        server.answer("/products/pr9", "{\"code\":0,\"data\":{\"product_id\":\"pr9\",\"title\":\"Window cleaning\",\"price\":80,"
                + "\"description\":\"Both sides, all floors\"}}");
        ServiceDetailInfoActivity screen = open();

        // The product loads asynchronously, so the title is awaited before the other fields are
        // read.
        assertTrue(LocalAppServer.await(() -> "Window cleaning".equals(text(screen, R.id.asdi_tv_title))));
        // Price 80 is shown with two decimals after the currency sign.
        assertEquals("¥80.00", text(screen, R.id.asdi_tv_price));
        assertEquals("Both sides, all floors", text(screen, R.id.asdi_tv_description));
    }

    @Test
    public void withdrawnServiceIsTold() throws Exception {
        // Code 404 with no data is the withdrawn case: a toast, and the title stays empty.
        server.answer("/products/pr9", "{\"code\":404}");
        ServiceDetailInfoActivity screen = open();

        assertTrue(LocalAppServer.await(() -> "服务不存在或已下架".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", text(screen, R.id.asdi_tv_title));
    }
}
