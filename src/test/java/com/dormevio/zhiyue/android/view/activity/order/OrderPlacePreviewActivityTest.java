package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.OrderDetailJsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A shop opened from a web page's "orderDetail" command: loaded by its id, with address, hours and phone. */
@RunWith(RobolectricTestRunner.class)
public class OrderPlacePreviewActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    OrderPlacePreviewActivity open() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailJsApi api = new OrderDetailJsApi(page);
        api.initParams(new String[]{"orderDetail", "i8", "Shop"}, "");
        api.doJsApi();
        return Robolectric.buildActivity(OrderPlacePreviewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheShop() throws Exception {
        server.answer("/api/order/item", "{\"itemId\":\"i8\",\"title\":\"Leaf tea\",\"ownerAddress\":\"1 Lake Road\","
                + "\"openTime\":\"09:00\",\"closeTime\":\"21:00\",\"ownerTel\":\"0571-1\"}");
        OrderPlacePreviewActivity screen = open();

        assertTrue(LocalAppServer.await(() -> "Leaf tea".equals(text(screen, R.id.aopp_tv_title))));
        assertTrue(server.request("/api/order/item").contains("i8"));
        assertEquals("1 Lake Road", text(screen, R.id.aopp_tv_address));
        assertEquals("09:00 - 21:00", text(screen, R.id.aopp_tv_time));
        assertEquals("0571-1", text(screen, R.id.aopp_tv_phone));
    }

    @Test
    public void failedLoadIsTold() throws Exception {
        server.answer("/api/order/item", "busy");
        OrderPlacePreviewActivity screen = open();

        assertTrue(LocalAppServer.await(() -> screen.getString(R.string.load_data_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Shop", text(screen, R.id.header_title));
    }
}
