/*
 * Checks the popup that shows a bought ticket's verify code and polls the sell status.
 * startWithType launches it for ticket 7; the popup fetches the ticket, shows its sellId as the
 * code and queries the sell once. It then keeps one poll pending on its handler. When the answer
 * changes from result 1 to result 2 and the main looper's clock moves 3 seconds, the next poll
 * shows the success panel and sets an OK result.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A bought ticket shows its code to the shop and asks every 3 s whether the shop has verified it. */
@RunWith(RobolectricTestRunner.class)
public class TicketPopupDetailsActivityTest {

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
     * Counts the recorded sell queries, so the test can tell the first poll from later ones.
     */
    long sellQueries() {
        return server.requests.stream().filter(r -> r.startsWith("/api/ticket/querySell")).count();
    }

    @Test
    public void codeShownUntilTheShopVerifiesIt() throws Exception {
        // A querySell result of 1 leaves the code unverified and the success panel hidden.
        server.answer("/api/ticket/getTicket", "{\"ticketId\":7,\"title\":\"Tea\",\"sellId\":\"s70\",\"buyStatus\":1}")
                .answer("/api/ticket/querySell", "{\"result\":1}");
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        TicketPopupDetailsActivity.startWithType(details, JsonParser.parseObject("{\"ticketId\":7,\"title\":\"Tea\"}", VoTicket.class), 0);
        TicketPopupDetailsActivity popup = Robolectric.buildActivity(TicketPopupDetailsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        // Exactly one query, one pending poll and a message on the handler mean polling has
        // started and is waiting for its next turn.
        assertTrue(LocalAppServer.await(() -> sellQueries() == 1 && popup.pendingCount == 1 && popup.handler.hasMessagesOrCallbacks()));
        assertEquals("s70", popup.verifyCodeText.getText().toString());
        assertTrue(server.request("/api/ticket/querySell").contains("s70"));
        assertEquals(View.GONE, popup.successPanel.getVisibility());

        // the shop verifies the code; the next poll sees it
        server.answer("/api/ticket/querySell", "{\"result\":2}");
        // Advancing the main looper's clock by 3 seconds runs the pending poll, which now gets
        // result 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(LocalAppServer.await(() -> popup.successPanel.getVisibility() == View.VISIBLE));
        assertEquals("验劵成功", popup.resultText.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
    }
}
