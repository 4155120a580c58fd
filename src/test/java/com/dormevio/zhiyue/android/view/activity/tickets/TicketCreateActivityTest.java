/*
 * Drives a ticket's contact-information edit screen through Robolectric, with a local server that
 * replays canned answers and records each request. setUp signs a user in and opens the manage
 * screen for ticket 42 from a blank activity. It then taps the manager's edit row and builds the
 * edit screen from the intent the manager started for a result, so each test begins on that screen
 * with the ticket's fields filled in. One test changes the telephone and submits; the other blanks
 * the shop name and expects a refusal with no request sent.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The seller edits a ticket's contact information from its manage screen; the change is sent for audit. */
@RunWith(RobolectricTestRunner.class)
public class TicketCreateActivityTest {

    LocalAppServer server = new LocalAppServer();
    TicketCreateActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        // A signed-in user must be in the user manager before any screen is built; tearDown sets
        // it back to null so the next test class starts signed out.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"7\",\"name\":\"Ann\",\"phone\":\"13800000000\"}", User.class));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The ticket reaches the manager as parsed JSON, not from the server, so no answer is
        // needed for it; its shop name and telephone are what the edit screen later shows.
        MyTicketManagerActivity.start(home, JsonParser.parseObject("{\"ticketId\":42,\"title\":\"Tea\",\"status\":1,"
                + "\"shopName\":\"Leaf tea\",\"address\":\"1 Lake Road\",\"telephone\":\"0571-1\"}", VoTicket.class));
        // start() only asks the blank activity to launch the manager, so the manager is built from
        // the intent Robolectric recorded for that launch.
        MyTicketManagerActivity manager = Robolectric.buildActivity(MyTicketManagerActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        manager.findViewById(R.id.mtm_ll_edit_information).performClick();
        screen = Robolectric.buildActivity(TicketCreateActivity.class,
                shadowOf(manager).getNextStartedActivityForResult().intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    public void changedContactIsSentForAudit() throws Exception {
        // The answer must be registered before the tap, because submitting sends the edit request.
        server.answer("/api/ticket/editInfo", "{\"code\":0}");
        assertEquals("修改联系信息", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
        assertEquals("Leaf tea", ((EditText) screen.findViewById(R.id.ftci_et_shopName)).getText().toString());
        ((EditText) screen.findViewById(R.id.ftci_et_telephone)).setText("0571-2");

        screen.findViewById(R.id.header_btn_next).performClick();

        // Finishing is the sign that the answer arrived; await returning false fails the test if
        // the screen never closes.
        assertTrue(LocalAppServer.await(() -> screen.isFinishing()));
        String request = server.request("/api/ticket/editInfo");
        // The recorded request doubles as the failure message, so a mismatch prints what was
        // actually sent; it must carry both the id from the manage screen and the new number.
        assertTrue(request, request.contains("ticketId=42") && request.contains("0571-2"));
        assertEquals(screen.getString(R.string.post_status_success_auditing), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void blankShopNameIsRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.ftci_et_shopName)).setText("");

        screen.findViewById(R.id.header_btn_next).performClick();

        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        // No recorded request may start with the edit path: validation refuses before anything is
        // sent.
        assertTrue(server.requests.stream().noneMatch(r -> r.startsWith("/api/ticket/editInfo")));
        assertFalse(screen.isFinishing());
    }
}
