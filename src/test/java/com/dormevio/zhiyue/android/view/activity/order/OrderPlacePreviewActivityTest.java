/*
 * Tests OrderPlacePreviewActivity as opened by OrderDetailJsApi with item id i8 and the title
 * "Shop". open builds the screen from the intent the command starts. The tests check the shop
 * details, the placing of an order for ticked products followed by the pay screen, and a failed
 * load. The order test follows the order into ServicePaymentPatternActivity and Ping++'s
 * PaymentActivity, feeding each result back by hand. It then checks the reported pay result and
 * that the pay screen stays open.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.OrderDetailJsApi;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePaymentPatternActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A shop opened from a web page's "orderDetail" command: loaded by its id, with address, hours, phone and its
 * products; an order for the products ticked goes to the pay screen.
 */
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

    /**
     * The intent is read right after doJsApi without waiting, so the command has to start the
     * screen without a server round trip.
     */
    OrderPlacePreviewActivity open() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailJsApi api = new OrderDetailJsApi(page);
        // The arguments are the command name, the item id and the title. The id goes into the item
        // request, and the title shows in the header if loading fails.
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
        // The open and close times are joined with " - ".
        assertEquals("09:00 - 21:00", text(screen, R.id.aopp_tv_time));
        assertEquals("0571-1", text(screen, R.id.aopp_tv_phone));
    }

    @Test
    public void anOrderForTwoProductsIsPlacedAndStaysUnpaid() throws Exception {
        // answer returns the server, so every step of the flow, from item to reportPayResult, is
        // scripted in one chain.
        server.answer("/api/order/item", "{\"itemId\":\"i8\",\"title\":\"Leaf tea\"}")
                .answer("/api/product/list", "{\"items\":[{\"productId\":\"p1\",\"title\":\"Green tea\",\"price\":9.5,"
                        + "\"type\":1},{\"productId\":\"p2\",\"title\":\"Cup\",\"price\":12,\"type\":2},"
                        + "{\"productId\":\"p3\",\"title\":\"Pot\",\"price\":30,\"type\":2}]}")
                .answer("/api/order/place", "{\"order_id\":\"o9\",\"price\":21.5}")
                .answer("/api/pay/payInfo", "{\"code\":\"0\",\"data\":{\"payAmount\":21.5}}")
                .answer("/api/app/pay", "[{\"id\":\"106\"}]")
                .answer("/api/pay/pay", "{\"code\":0,\"queryParams\":[{\"k\":\"charge\",\"v\":\"{\\\"id\\\":\\\"ch_9\\\"}\"}]}")
                .answer("/api/pay/reportPayResult", "{\"code\":\"0\"}");
        OrderPlacePreviewActivity screen = open();
        LinearLayout products = screen.findViewById(R.id.aopp_ll_products);
        assertTrue(LocalAppServer.await(() -> products.getChildCount() == 3));
        // Worked value: Cup's price 12 shows as "Cup  ￥12.00", with two spaces and two decimals.
        assertEquals("Cup  ￥12.00", ((CheckBox) products.getChildAt(1)).getText().toString());
        ((CheckBox) products.getChildAt(0)).setChecked(true);
        ((CheckBox) products.getChildAt(1)).setChecked(true);
        ShadowActivity shadow = shadowOf(screen);
        // Earlier started intents are cleared so that the peek below only sees the one started by
        // placing the order.
        shadow.clearNextStartedActivities();
        screen.findViewById(R.id.aopp_tv_place).performClick();

        assertTrue(LocalAppServer.await(() -> shadow.peekNextStartedActivityForResult() != null));
        assertTrue(server.request("/api/product/list").contains("shopId=i8"));
        String place = server.request("/api/order/place");
        // Worked values: p1 (type 1) and p2 (type 2) are ticked, giving pids p1;p2, amounts 1;1
        // and types 1;2, with ";" encoded as %3B. p3 is not ticked, so it is left out.
        assertTrue(place, place.contains("itemId=i8") && place.contains("pids=p1%3Bp2&amounts=1%3B1&types=1%3B2"));
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        assertEquals("o9", pay.intent.getStringExtra("orderId"));
        // The price 21.5 from the place answer is passed on as "21.50".
        assertEquals("21.50", pay.intent.getStringExtra("price"));

        // the pay screen pays through Ping++, whose stand-in answers unpaid
        ServicePaymentPatternActivity payScreen = Robolectric.buildActivity(ServicePaymentPatternActivity.class, pay.intent).setup().get();
        RadioGroup methods = payScreen.findViewById(R.id.apa_rg_methods);
        assertTrue(LocalAppServer.await(() -> methods.getChildCount() == 1));
        // The method's id 106 from the /api/app/pay answer is used as the radio button's id.
        methods.check(106);
        payScreen.findViewById(R.id.apa_btn_pay).performClick();
        assertTrue(LocalAppServer.await(() -> shadowOf(payScreen).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult charge = shadowOf(payScreen).getNextStartedActivityForResult();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, charge.intent).setup().get();
        // PaymentActivity's result code and intent are delivered to the pay screen as the answer
        // to its charge request.
        shadowOf(payScreen).receiveResult(charge.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertTrue(LocalAppServer.await(() -> server.request("/api/pay/reportPayResult") != null));
        assertTrue(server.request("/api/pay/reportPayResult").contains("orderId=o9"));
        // The unpaid outcome is reported as clientResult=-1. The pay screen stays open, and its
        // result code is RESULT_CANCELED.
        assertTrue(server.request("/api/pay/reportPayResult").contains("clientResult=-1"));
        assertFalse(payScreen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payScreen).getResultCode());
    }

    @Test
    public void failedLoadIsTold() throws Exception {
        // "busy" is not JSON, so loading the item fails.
        server.answer("/api/order/item", "busy");
        OrderPlacePreviewActivity screen = open();

        assertTrue(LocalAppServer.await(() -> screen.getString(R.string.load_data_failed).equals(ShadowToast.getTextOfLatestToast())));
        // The header keeps the title "Shop" passed in the command's arguments.
        assertEquals("Shop", text(screen, R.id.header_title));
    }
}
