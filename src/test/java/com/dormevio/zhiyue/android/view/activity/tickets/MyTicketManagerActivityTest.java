package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The seller manages one ticket: closes it to buyers, and sees it again as the server has it after an edit. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketManagerActivityTest {

    LocalAppServer server = new LocalAppServer();
    MyTicketManagerActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyTicketManagerActivity.start(home, JsonParser.parseObject("{\"ticketId\":42,\"title\":\"Tea\",\"status\":1}", VoTicket.class));
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(MyTicketManagerActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchingOffClosesTheTicket() throws Exception {
        server.answer("/api/ticket/open", "{\"code\":0}");
        assertEquals("Tea", screen.ticketTitleView.getText().toString());
        assertEquals("允许购买", screen.ticketSwitchStatusView.getText().toString());

        screen.ticketSwitch.performClick();

        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));
        assertTrue(server.request("/api/ticket/open").contains("ticketId=42&status=0"));
        assertEquals(screen.getString(R.string.action_success), ShadowToast.getTextOfLatestToast());
        assertEquals(SwitchView.STATE_SWITCH_OFF, screen.ticketSwitch.getState());
        assertEquals("关闭中", screen.ticketSwitchStatusView.getText().toString());
    }

    @Test
    public void refusedSwitchTurnsBackOn() throws Exception {
        server.answer("/api/ticket/open", "{\"code\":1,\"message\":\"no\"}");

        screen.ticketSwitch.performClick();

        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(screen.getString(R.string.action_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(SwitchView.STATE_SWITCH_ON, screen.ticketSwitch.getState());
        assertEquals("允许购买", screen.ticketSwitchStatusView.getText().toString());
    }

    @Test
    public void backFromEditingShowsTheTicketAsStored() throws Exception {
        server.answer("/api/ticket/getTicket", "{\"ticketId\":42,\"title\":\"Green tea\",\"status\":0}");
        screen.findViewById(R.id.mtm_ll_myticket).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TicketCreateActivity.class.getName(), edit.intent.getComponent().getClassName());

        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);

        assertTrue(LocalAppServer.await(() -> "Green tea".equals(screen.ticketTitleView.getText().toString())));
        assertTrue(server.request("/api/ticket/getTicket").contains("ticketId=42"));
        assertEquals("关闭中", screen.ticketSwitchStatusView.getText().toString());
        assertEquals(SwitchView.STATE_SWITCH_OFF, screen.ticketSwitch.getState());
    }
}
