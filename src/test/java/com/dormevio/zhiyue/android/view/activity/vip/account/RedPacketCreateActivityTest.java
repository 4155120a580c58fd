/*
 * Drives the red packet screen against a local server: it fills in amount and message, taps save,
 * and checks the add request's amount and receiver. A pay screen must then be started for result,
 * and only an OK pay result finishes the screen with the packet id, amount and message. The
 * server's answers are set before the screens are built, and each test starts the server and stops
 * it afterwards.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.pay.RedPackagePayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Send a red packet to a user: the packet is created unpaid and goes back to the chat only once paid. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketCreateActivityTest {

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
    public void aPacketIsSentOnlyOncePaid() throws Exception {
        // The add answer's orderId is what the finished screen hands back as the packet id. The
        // user info call is answered too, though the test expects no request to it after a
        // cancelled payment.
        server.answer("/api/redPacket/add", "{\"result\":0,\"data\":{\"payInfo\":{\"orderId\":\"rp5\",\"type\":\"redPacket\"}}}");
        server.answer("/api/user/info", "{\"id\":\"u9\",\"name\":\"Zhao\"}");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        RedPacketCreateActivity create = Robolectric.buildActivity(RedPacketCreateActivity.class,
                RedPacketCreateActivity.createIntent(chat, "u9")).setup().get();
        ((EditText) create.findViewById(R.id.et_ar_amount)).setText("8.88");
        ((EditText) create.findViewById(R.id.et_ar_says)).setText("Happy new year");
        create.findViewById(R.id.btn_ar_save).performClick();
        // Waits until the save has started the pay screen for result, which follows the add
        // request.
        assertTrue(LocalAppServer.await(() -> shadowOf(create).peekNextStartedActivityForResult() != null));

        String request = server.request("/api/redPacket/add");
        // The typed 8.88 is sent as totalAmount=888, the amount times 100, and the receiver id
        // given to createIntent goes up as entryId.
        assertTrue(request, request.contains("totalAmount=888") && request.contains("entryId=u9"));
        ShadowActivity.IntentForResult pay = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(RedPackagePayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // A cancelled payment is delivered first, through the same request intent; it must neither
        // fetch user info nor finish the screen.
        shadowOf(create).receiveResult(pay.intent, Activity.RESULT_CANCELED, null);
        assertNull(server.request("/api/user/info"));
        assertFalse(create.isFinishing());

        // Only the OK result finishes the screen, and the result intent then carries the order id,
        // the amount as the string 888 and the typed message.
        shadowOf(create).receiveResult(pay.intent, Activity.RESULT_OK, null);
        assertTrue(LocalAppServer.await(create::isFinishing));
        Intent sent = shadowOf(create).getResultIntent();
        assertEquals("rp5", sent.getStringExtra(RedPacketCreateActivity.RED_PACKET_ID));
        assertEquals("888", sent.getStringExtra(RedPacketCreateActivity.AMOUNT));
        assertEquals("Happy new year", sent.getStringExtra(RedPacketCreateActivity.MESSAGE));
    }
}
