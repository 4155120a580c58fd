/*
 * Walks the buy and refund flows of the ticket details screen against canned server answers. In
 * the buy test, the details screen loads the ticket, asks the server for a sale and opens the pay
 * screen with the sale's id and price. That screen lists the pay methods the server returns and
 * fails to pay by WeChat, which has no answer here, so it reports the payment as unpaid. Its
 * cancelled result, handed back to the details screen, makes that screen reload the ticket, which
 * is still unbought. The refund test confirms the refund dialog and expects a reload plus a toast.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePaymentPatternActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buy a ticket: the details screen asks the server for a sale, the pay screen pays it by WeChat; with no WeChat
 * answer the ticket stays unbought. A bought ticket can be refunded.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailsActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"binded\":true}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    public void buyPaidByWechatWithoutItsAnswerStaysUnbought() throws Exception {
        // Each step of the chain needs its own answer: ticket, sale, pay info, method list, WeChat
        // pay parameters and the result report. The ticket's canBuy of 1 and buyStatus of 0 make
        // the buy button usable.
        server.answer("/api/ticket/getTicket", "{\"ticketId\":7,\"title\":\"Tea\",\"price\":12.5,\"canBuy\":1,\"buyStatus\":0}")
                .answer("/api/ticket/buy", "{\"result\":0,\"sellId\":\"s70\",\"price\":12.5,\"type\":\"5\"}")
                .answer("/api/pay/payInfo", "{\"code\":\"0\",\"data\":{\"payAmount\":12.5}}")
                .answer("/api/app/pay", "[{\"id\":\"102\"}]")
                .answer("/api/pay/pay", "{\"code\":0,\"queryParams\":[{\"k\":\"appid\",\"v\":\"wx1\"},{\"k\":\"noncestr\",\"v\":\"n\"},"
                        + "{\"k\":\"package\",\"v\":\"Sign=WXPay\"},{\"k\":\"partnerid\",\"v\":\"p\"},{\"k\":\"prepayid\",\"v\":\"wx9\"},"
                        + "{\"k\":\"timestamp\",\"v\":\"1\"},{\"k\":\"sign\",\"v\":\"s\"}]}")
                .answer("/api/pay/reportPayResult", "{\"code\":\"0\"}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TicketDetailsActivity.start(list, 7, 5, "");
        TicketDetailsActivity details = Robolectric.buildActivity(TicketDetailsActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The buy button is only clicked once the loaded ticket has enabled it; clicking earlier
        // would do nothing.
        assertTrue(LocalAppServer.await(() -> details.ticket != null && details.buyButton.isEnabled()));

        details.buyButton.performClick();
        ShadowActivity detailsShadow = shadowOf(details);
        // Peeking leaves the intent in place so it can be taken on the next line once its request
        // code matches.
        assertTrue(LocalAppServer.await(() -> detailsShadow.peekNextStartedActivityForResult() != null
                && detailsShadow.peekNextStartedActivityForResult().requestCode == 188));
        ShadowActivity.IntentForResult pay = detailsShadow.getNextStartedActivityForResult();
        assertEquals("s70", pay.intent.getStringExtra("orderId"));
        // The sale's price of 12.5 is passed as a string with two decimals, 12.50.
        assertEquals("12.50", pay.intent.getStringExtra("price"));

        ServicePaymentPatternActivity payScreen = Robolectric.buildActivity(ServicePaymentPatternActivity.class, pay.intent).setup().get();
        RadioGroup methods = (RadioGroup) payScreen.findViewById(R.id.apa_rg_methods);
        assertTrue(LocalAppServer.await(() -> methods.getChildCount() == 1));
        // The pay screen's request names the sale id and the type 5 from the buy answer.
        assertTrue(server.request("/api/pay/payInfo").contains("orderId=s70&type=5"));
        // the title shows the price, drawn on the laid-out screen
        View root = payScreen.getWindow().getDecorView();
        // The screen is measured and laid out at 480 by 800 by hand so that heights are real;
        // unlaid views report zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        TextView title = payScreen.findViewById(R.id.header_title);
        assertEquals("￥12.50", title.getText().toString());
        assertTrue(title.getHeight() > 0 && methods.getChildAt(0).getHeight() > 0);
        // 102 is the id from the method list answer, which the screen's single radio button must
        // use as its view id.
        methods.check(102);
        payScreen.findViewById(R.id.apa_btn_pay).performClick();

        // no WeChat on the device: the payment fails before any WeChat request, and is reported unpaid
        assertTrue(LocalAppServer.await(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(LocalAppServer.await(() -> server.request("/api/pay/reportPayResult") != null));
        // The report is awaited first, because it is only sent after the failure toast.
        assertTrue(server.request("/api/pay/reportPayResult").contains("clientResult=-1"));
        assertFalse(payScreen.isFinishing());
        // Leaving the pay screen with back, without paying, sets the cancelled result.
        payScreen.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payScreen).getResultCode());

        // The current ticket object is kept so the reload can be detected by identity, not by
        // content.
        Object shown = details.ticket;
        // The pay screen's actual result code and data are delivered to the details screen as the
        // answer to its request.
        detailsShadow.receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        // the details reload as the server has them (the reload's answer replaces the ticket); no bought-ticket popup
        assertTrue(LocalAppServer.await(() -> server.requests.stream().filter(r -> r.startsWith("/api/ticket/getTicket")).count() == 2
                && details.ticket != shown && details.buyButton.isEnabled()));
        assertEquals(0, details.ticket.getBuyStatus());
        assertEquals(View.VISIBLE, details.buyButton.getVisibility());
        // Every activity the details screen started is drained, and none of them may be the
        // bought-ticket popup.
        for (Intent started; (started = detailsShadow.getNextStartedActivity()) != null; ) {
            assertNotEquals(TicketPopupDetailsActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void refundOfABoughtTicketOnceConfirmed() throws Exception {
        // A buyStatus of 1 marks the ticket as bought; its sellId is what the refund request must
        // carry.
        server.answer("/api/ticket/getTicket", "{\"ticketId\":7,\"title\":\"Tea\",\"price\":9,\"buyStatus\":1,\"sellId\":\"s70\"}")
                .answer("/api/ticket/refund", "{\"result\":0}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TicketDetailsActivity.start(list, 7, 5, "");
        TicketDetailsActivity details = Robolectric.buildActivity(TicketDetailsActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(LocalAppServer.await(() -> details.ticket != null));
        // A bought ticket hides the buy button, leaving the action button for the refund.
        assertEquals(View.GONE, details.buyButton.getVisibility());

        // The refund only goes out after the confirmation dialog's positive button is clicked.
        details.actionButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A second fetch of the ticket shows that the refund's success reloaded the details.
        assertTrue(LocalAppServer.await(() -> server.requests.stream().filter(r -> r.startsWith("/api/ticket/getTicket")).count() == 2));
        assertTrue(server.request("/api/ticket/refund").contains("s70"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("退款将默认退回"));
    }
}
