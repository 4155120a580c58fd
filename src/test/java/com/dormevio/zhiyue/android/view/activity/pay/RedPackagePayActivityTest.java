/*
 * Tests that a red packet paid from the balance, which the server refuses, stays unpaid.
 * RedPackagePayActivity is started for a result with order rp1, type 4, a title and a count. The
 * screen loads the amount and the pay methods, and the test picks method 104 and presses pay. The
 * server answers code 5 with a message, and the test checks that the message is shown while the
 * screen stays open, can be used again and reports no success.
 */
package com.dormevio.zhiyue.android.view.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioGroup;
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

/** Pay a red packet from the balance: a balance the server refuses leaves the red packet unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RedPackagePayActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedBalancePaymentStaysUnpaid() throws Exception {
        // The answers are chained and cover the three calls in the order the screen makes them:
        // pay info (amount 20, balance 3), the method list (ids 104 and 102), and the refused
        // payment.
        server.answer("/api/pay/payInfo", "{\"code\":\"0\",\"data\":{\"payAmount\":20,\"accountRemain\":3}}")
                .answer("/api/app/pay", "[{\"id\":\"104\"},{\"id\":\"102\"}]")
                .answer("/api/pay/pay", "{\"code\":5,\"message\":\"余额不足\"}");
        Activity create = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches the screen for a result, which is why the intent is read with
        // getNextStartedActivityForResult.
        RedPackagePayActivity.start(create, "rp1", "4", "Follow red packet", 2);
        RedPackagePayActivity screen = Robolectric.buildActivity(RedPackagePayActivity.class,
                shadowOf(create).getNextStartedActivityForResult().intent).setup().get();
        RadioGroup methods = (RadioGroup) screen.findViewById(R.id.apa_rg_methods);
        // The radio group fills asynchronously with one button per listed method, so the test
        // waits until it holds two.
        assertTrue(LocalAppServer.await(() -> methods.getChildCount() == 2));
        assertEquals("Follow red packet", ((TextView) screen.findViewById(R.id.apa_tv_title)).getText().toString());
        // The amount 20 from pay info is shown with two decimals and a 元 suffix.
        assertEquals("20.00元", ((TextView) screen.findViewById(R.id.apa_tv_amount)).getText().toString());

        // The method is selected by view id 104. The request check further down confirms that
        // payMethodId=104 was sent.
        methods.check(104);
        screen.findViewById(R.id.apa_btn_pay).performClick();

        // The server's message text is shown as the latest toast.
        assertTrue(LocalAppServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        String pay = server.requests.stream().filter(r -> r.startsWith("/api/pay/pay?")).findFirst().get();
        // The query carries the order id and type passed to start, plus the chosen method.
        assertTrue(pay, pay.contains("orderId=rp1&type=4&payMethodId=104"));
        // After a refusal the screen does not finish, the pay button is enabled again for another
        // try, and the result stays canceled.
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.apa_btn_pay).isEnabled());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
