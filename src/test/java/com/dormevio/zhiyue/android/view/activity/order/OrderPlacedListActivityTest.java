/*
 * Tests that selecting the order clip (column type 30) through ClipNavigator starts
 * OrderPlacedListActivity, which loads /api/order/orders from a LocalAppServer and shows either
 * rows or an empty-list footer. Each test registers its answer with server.answer before calling
 * open(), so the answer is ready when the screen sends its first request. setUp starts the server
 * and tearDown stops it around every test.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My orders: the menu's order clip (column type 30) opens the list of the orders the user placed. */
@RunWith(RobolectricTestRunner.class)
public class OrderPlacedListActivityTest {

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
     * Opens the screen the way the menu does. The clip is handed to ClipNavigator, the intent it
     * started is captured, and the screen is built from that intent. The method returns only after
     * the screen's first order request has reached the server.
     */
    OrderPlacedListActivity open() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        new ClipNavigator(menu, null).onClipSelected(JsonParser.parseObject("{\"id\":\"c30\",\"columnType\":30}", ClipMeta.class), false);
        // getNextStartedActivity removes the intent from the menu's queue, so building the screen
        // from it reproduces exactly what ClipNavigator launched.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        OrderPlacedListActivity screen = Robolectric.buildActivity(OrderPlacedListActivity.class, intent).setup().get();
        assertTrue(LocalAppServer.await(() -> server.request("/api/order/orders") != null));
        return screen;
    }

    @Test
    public void showsThePlacedOrders() throws Exception {
        server.answer("/api/order/orders", "{\"longNext\":0,\"items\":[{\"order_id\":\"o1\",\"title\":\"Tea\",\"status\":\"待付款\","
                + "\"price\":9.5,\"created\":1550000000},{\"order_id\":\"o2\",\"title\":\"Rice\",\"status\":\"已完成\",\"price\":20}]}");
        OrderPlacedListActivity screen = open();

        // The request itself is the failure message, so a mismatch prints the full query. The
        // expected first page starts at offset 0 and holds 20 rows.
        assertTrue(server.request("/api/order/orders"), server.request("/api/order/orders").contains("type=1&status=0&offset=0&size=20"));
        // The adapter fills only after the response is parsed, so the test polls until both items
        // have arrived instead of reading the data at once.
        assertTrue(LocalAppServer.await(() -> screen.adapter.getData().size() == 2));
        // Passing a null convertView forces a fresh row to be inflated. The FrameLayout supplies a
        // parent for the row's layout params.
        View row = screen.adapter.getView(0, null, new FrameLayout(screen));
        assertEquals("Tea", ((TextView) row.findViewById(R.id.iso_tv_title)).getText().toString());
        assertEquals("待付款", ((TextView) row.findViewById(R.id.iso_tv_status)).getText().toString());
        // The price is shown with two decimals after the ¥ sign: 9.5 becomes "¥9.50".
        assertEquals("¥9.50", ((TextView) row.findViewById(R.id.iso_tv_price)).getText().toString());
    }

    @Test
    public void noOrdersShowsTheEmptyText() throws Exception {
        server.answer("/api/order/orders", "{\"items\":[]}");
        OrderPlacedListActivity screen = open();

        LoadMoreListView list = (LoadMoreListView) screen.findViewById(R.id.lv_al_list);
        // The footer's second child (index 1) carries the empty-list text, which appears only
        // after the empty items array has been handled.
        assertTrue(LocalAppServer.await(() -> "暂时没有订单".equals(((TextView) ((android.view.ViewGroup) list.footerHolder.footerView).getChildAt(1)).getText().toString())));
        assertEquals(0, screen.adapter.getData().size());
    }
}
