/*
 * Tests the web page's "pay" command from start to end. PayJsApi is built with type 3 and
 * parameters pay, o42 and 106, and its doJsApi starts WebPayActivity for a result. The screen
 * requests pay info, then pay, and opens the Pingpp PaymentActivity with the returned charge. That
 * activity's unpaid result is fed back, and the screen must report the result, show the failure
 * text and stay open with a canceled result. setUp registers all three answers for the test.
 */
package com.dormevio.zhiyue.android.view.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.PayJsApi;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay an order from a web page: the page's "pay" command opens WebPayActivity with its order and method; the
 * payment runs through Ping++, whose stand-in answers unpaid, and the order must stay unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPayActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // In the pay answer, the charge is a JSON string inside a JSON string inside a Java
        // string, hence the double escaping. The screen's own pay request includes the 12.5 amount
        // from pay info.
        server.answer("/api/pay/payInfo", "{\"code\":\"0\",\"data\":{\"payAmount\":12.5,\"accountAmount\":0}}")
                .answer("/api/pay/pay", "{\"code\":0,\"queryParams\":[{\"k\":\"charge\",\"v\":\"{\\\"id\\\":\\\"ch_9\\\"}\"}]}")
                .answer("/api/pay/reportPayResult", "{\"code\":\"0\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pingppAnswerUnpaidKeepsTheOrderUnpaid() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PayJsApi api = new PayJsApi(page, null, 3);
        api.initParams(new String[]{"pay", "o42", "106"}, "");
        // The page is started for a result, so the screen's intent is read with
        // getNextStartedActivityForResult.
        api.doJsApi();
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        WebPayActivity screen = Robolectric.buildActivity(WebPayActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        // The payment activity is started only after both pay info and pay have been answered, so
        // the test waits for it before checking either request.
        assertTrue(LocalAppServer.await(() -> shadow.peekNextStartedActivityForResult() != null));
        // The type=3 in the query is the value passed to the PayJsApi constructor.
        assertTrue(server.request("/api/pay/payInfo").contains("orderId=o42&type=3"));
        String payRequest = server.requests.stream().filter(r -> r.startsWith("/api/pay/pay?")).findFirst().get();
        assertTrue(payRequest, payRequest.contains("orderId=o42") && payRequest.contains("type=3")
                && payRequest.contains("payMethodId=106") && payRequest.contains("payAmount=12.5"));
        ShadowActivity.IntentForResult charge = shadow.getNextStartedActivityForResult();
        // The request code Pingpp.REQUEST_CODE_PAYMENT is what routes the returned result to the
        // screen's payment handling.
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, charge.requestCode);

        // the Ping++ screen answers, unpaid, and its answer goes back to the pay screen
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, charge.intent).setup().get();
        // receiveResult delivers PaymentActivity's result code and intent to the pay screen, as if
        // that screen had just returned.
        shadow.receiveResult(charge.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

        assertTrue(LocalAppServer.await(() -> server.request("/api/pay/reportPayResult") != null));
        // The unpaid outcome is reported to the server as clientResult=-1 together with the method
        // used.
        assertTrue(server.request("/api/pay/reportPayResult").contains("payMethodId=106&clientResult=-1"));
        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));
        // The failure is shown with the order_pay_fail_unknow string, the screen does not finish,
        // and it returns a canceled result to the page.
        assertEquals(screen.getString(R.string.order_pay_fail_unknow), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }
}
