/*
 * Checks the wallet reached from the "me" page: its balance and account, withdrawals that update
 * both the balance and the records, and a recharge that is made as an order and paid. Setup signs
 * in a user, opens the wallet from the "me" page, and opens the recharge screen for a result. It
 * then clears the recharge's started intents, so that tests see only what their own steps start.
 * The helpers fill a field, click, and for a recharge wait until its button is enabled again.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePaymentPatternActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet from the "me" page: its balance and withdrawals; a recharge is made as an order, and only a paid
 * payment ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    final LocalAppServer server = new LocalAppServer();
    MyWalletActivity wallet;
    /**
     * The intent the wallet started the recharge with, kept so the recharge's result can be
     * delivered back to the wallet.
     */
    ShadowActivity.IntentForResult open;
    MyRemainingRechargeActivity recharge;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The balance and bank answers are given before the wallet is built, because the wallet
        // requests both when it opens.
        server.answer("/api/account/info", "{\"balance\":\"128.50\"}");
        server.answer("/api/withdraw/banks", "[{\"account\":\"6222-01\"}]");
        // A non-anonymous user, so the "me" page opens the wallet instead of starting a login.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}", User.class));
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        center.findViewById(R.id.avc_tv_wallet).performClick();
        wallet = Robolectric.buildActivity(MyWalletActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        wallet.findViewById(R.id.amw_tv_recharge).performClick();
        open = shadowOf(wallet).getNextStartedActivityForResult();
        recharge = Robolectric.buildActivity(MyRemainingRechargeActivity.class, open.intent).setup().get();
        // Cleared so that later reads of the recharge's started activities see only the payment
        // screen or nothing at all.
        shadowOf(recharge).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void recharge(String amount) throws Exception {
        ((EditText) recharge.findViewById(R.id.et_vamr_recharge_value)).setText(amount);
        recharge.findViewById(R.id.tv_vamr_recharge).performClick();
        // The button is disabled while the order request runs, so its being enabled again marks
        // the end of the attempt.
        assertTrue(LocalAppServer.await(() -> recharge.findViewById(R.id.tv_vamr_recharge).isEnabled()));
    }

    String text(int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    /**
     * Unlike recharge, this does not wait, so each caller waits for whatever result it expects.
     */
    void withdraw(String amount) {
        ((EditText) wallet.findViewById(R.id.amw_et_amount)).setText(amount);
        wallet.findViewById(R.id.amw_tv_withdraw).performClick();
    }

    @Test
    public void showsTheBalanceAndWithdrawsToTheAccount() throws Exception {
        // Balance and account are loaded in the background from the answers set in setup.
        assertTrue(LocalAppServer.await(() -> "128.50".equals(text(R.id.amw_tv_balance))));
        assertTrue(LocalAppServer.await(() -> "6222-01".equals(text(R.id.amw_tv_account))));

        // An empty amount shows the failure toast and sends no apply request.
        withdraw("");
        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(wallet.getString(R.string.action_fail), ShadowToast.getTextOfLatestToast());
        assertNull(server.request("/api/withdraw/apply"));

        // The records answer is set before the withdrawal, since a successful withdrawal reloads
        // the records after its apply call.
        server.answer("/api/withdraw/list", "{\"items\":[{\"amount\":\"20.00\",\"status\":\"处理中\"}]}");
        server.answer("/api/withdraw/apply", "{\"balance\":\"108.50\"}");
        withdraw("20");
        // The new balance comes from the apply answer ("108.50"), not from subtracting the amount
        // on the device.
        assertTrue(LocalAppServer.await(() -> "108.50".equals(text(R.id.amw_tv_balance))));
        LinearLayout records = wallet.findViewById(R.id.amw_ll_records);
        assertTrue(LocalAppServer.await(() -> records.getChildCount() == 1));
        server.answer("/api/withdraw/list", "{\"items\":[{\"amount\":\"30.50\",\"status\":\"处理中\"},"
                + "{\"amount\":\"20.00\",\"status\":\"已到账\"}]}");
        server.answer("/api/withdraw/apply", "{\"balance\":\"78.00\"}");
        // The amount "30.5" is sent as amount=30.5, and the earlier "20" as amount=20.0, as the
        // last assertion of this test shows.
        withdraw("30.5");
        assertTrue(LocalAppServer.await(() -> "78.00".equals(text(R.id.amw_tv_balance))));
        assertTrue(LocalAppServer.await(() -> records.getChildCount() == 2));

        // Each record reads as its amount, two spaces, then its status, taken here from the second
        // item of the latest list answer.
        assertEquals("20.00  已到账", ((TextView) records.getChildAt(1)).getText().toString());
        assertEquals(wallet.getString(R.string.action_success), ShadowToast.getTextOfLatestToast());
        // Each recorded request holds its path, a line break, then its body; cutting at the first
        // line break leaves only the bodies, in the order they were sent.
        assertEquals("[itemId=6222-01&amount=20.0, itemId=6222-01&amount=30.5]", server.requests.stream()
                .filter(r -> r.startsWith("/api/withdraw/apply")).map(r -> r.substring(r.indexOf('\n') + 1)).toList().toString());
    }

    @Test
    public void aRechargeIsPaidBeforeItCounts() throws Exception {
        // answer returns the server, so the three answers can be chained.
        server.answer("/api/topUp/add", "{\"code\":0,\"data\":{\"orderId\":\"o1\",\"type\":\"topUp\"}}")
                .answer("/api/pay/payInfo", "{\"code\":\"0\",\"data\":{\"payAmount\":12.5}}")
                .answer("/api/app/pay", "[{\"id\":\"106\"},{\"id\":\"105\"}]");
        // 充值 reads greyed while the amount is empty, and dark once it can be tapped
        TextView button = recharge.findViewById(R.id.tv_vamr_recharge);
        // The recharge button starts disabled while the amount is empty.
        assertFalse(button.isEnabled());
        int disabled = button.getCurrentTextColor();
        recharge("12.5");
        assertNotEquals(disabled, button.getCurrentTextColor());
        // The enabled text colour must have a contrast of at least 4.5 against white, the usual
        // minimum for normal text.
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), Color.WHITE) >= 4.5);

        // The typed 12.5 is sent as amount=1250, that is, 100 times the typed value.
        assertTrue(server.request("/api/topUp/add").endsWith("amount=1250"));
        ShadowActivity.IntentForResult pay = shadowOf(recharge).getNextStartedActivityForResult();
        assertEquals(ServicePaymentPatternActivity.class.getName(), pay.intent.getComponent().getClassName());
        // The payment screen receives the order id from the topUp answer, "o1".
        assertEquals("o1", pay.intent.getStringExtra("orderId"));
        ServicePaymentPatternActivity payScreen = Robolectric.buildActivity(ServicePaymentPatternActivity.class, pay.intent).setup().get();
        // The payment title shows the payAmount from payInfo, 12.5, formatted as ￥12.50.
        assertEquals("￥12.50", ((TextView) payScreen.findViewById(R.id.header_title)).getText().toString());
        // the Ping++ methods are named as the ones they pay through
        RadioGroup methods = payScreen.findViewById(R.id.apa_rg_methods);
        assertTrue(LocalAppServer.await(() -> methods.getChildCount() == 2));
        // Each payment method's id from the pay answer becomes the view id of its button, so 106
        // and 105 can be found directly.
        assertEquals("支付宝", ((TextView) methods.findViewById(106)).getText().toString());
        assertEquals("微信支付", ((TextView) methods.findViewById(105)).getText().toString());
        // A cancelled payment leaves the recharge open, so an order that was never paid does not
        // end it.
        shadowOf(recharge).receiveResult(pay.intent, Activity.RESULT_CANCELED, null);
        assertFalse(recharge.isFinishing());

        shadowOf(recharge).receiveResult(pay.intent, Activity.RESULT_OK, null);
        assertTrue(recharge.isFinishing());
        // The recharge's OK result, passed on to the wallet, makes it show the success toast.
        shadowOf(wallet).receiveResult(open.intent, shadowOf(recharge).getResultCode(), null);
        assertEquals(wallet.getString(R.string.action_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedOrderGoesNoFurtherThanItsMessage() throws Exception {
        // A code of 1 refuses the order, and its message is shown as is.
        server.answer("/api/topUp/add", "{\"code\":1,\"message\":\"limit reached\"}");
        recharge("500");

        assertEquals("limit reached", ShadowToast.getTextOfLatestToast());
        // No payment screen is started for a refused order.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertFalse(recharge.isFinishing());


        // the back is drawn with its picture, and a finger on it leaves the recharge
        View root = recharge.getWindow().getDecorView();
        // The window is laid out at 1080 by 1920, so the back button has a real size and position
        // for the tap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ImageButton back = recharge.findViewById(R.id.btn_header_left);
        // The back button must have a picture.
        assertNotNull(back.getDrawable());
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        LocalAppServer.tapAt(back);
        assertTrue(recharge.isFinishing());
    }
}
