/*
 * Robolectric tests of the screen where a seller manages one ticket. setUp opens it for ticket 42
 * titled Tea with status 1 through MyTicketManagerActivity.start. The first test instead reaches
 * it from the seller's own ticket list and follows the check-in button to the QR scanner. The
 * switch tests tap the buy switch and check the open request, the toast, the switch state and its
 * label, once for a success and once for a refusal. The last test returns from the edit screen and
 * checks that the ticket is fetched again and shown as the server stores it.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.homepage.HomePageTicketListActivity;
import com.dormevio.zhiyue.android.view.activity.qrscan.QrScanActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The seller manages one ticket: closes it to buyers, and sees it again as the server has it after an edit. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketManagerActivityTest {

    /**
     * A new server for each test instance, started in setUp and stopped in tearDown.
     */
    LocalAppServer server = new LocalAppServer();
    MyTicketManagerActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Status 1 is shown as 允许购买 with the switch on, the state the switch tests begin from.
        MyTicketManagerActivity.start(home, JsonParser.parseObject("{\"ticketId\":42,\"title\":\"Tea\",\"status\":1}", VoTicket.class));
        // start launches the screen for a result, so the intent comes from the for-result queue
        // rather than getNextStartedActivity.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(MyTicketManagerActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        // The first test signs in user 7; clearing the user keeps that sign-in out of later tests
        // that share the application singleton.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    /**
     * Gives a view tree exact 480 by 800 bounds, so the height checks and drawn-position taps have
     * real sizes to work with.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void theSellerManagesATicketFromTheirTicketsAndChecksOneIn() throws Exception {
        // User 7 has the same id as the ticket's userId in the answer below and is also passed to
        // the list screen as its user.
        User me = JsonParser.parseObject("{\"id\":\"7\",\"name\":\"Ann\"}", User.class);
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(me);
        // A longNext of 0 means the list asks for no further page.
        server.answer("/api/corporate/tickets", "{\"items\":[{\"ticketId\":42,\"userId\":7,\"title\":\"Tea\",\"price\":9,\"status\":1}],\"longNext\":0}");
        HomePageTicketListActivity mine = Robolectric.buildActivity(HomePageTicketListActivity.class,
                new Intent().putExtra("user", me)).setup().get();
        ListView list = ((LoadMoreListView) mine.findViewById(R.id.home_page_ticket_list)).getRefreshableView();
        // Lays the window out again on each poll, because a ListView creates its row views only
        // during layout, and the rows exist only once the tickets answer has arrived.
        assertTrue(LocalAppServer.await(() -> { layOut(mine.getWindow().getDecorView()); return list.findViewById(R.id.lmtli_tv_juan_edit) != null; }));
        View manage = list.findViewById(R.id.lmtli_tv_juan_edit);
        // A nonzero height shows the manage link is actually drawn, not just present in the tree.
        assertTrue(manage.getHeight() > 0);
        manage.performClick();
        // The manage link also starts the manage screen for a result, so its intent is taken from
        // the for-result queue.
        MyTicketManagerActivity manager = Robolectric.buildActivity(MyTicketManagerActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
        layOut(manager.getWindow().getDecorView());

        assertEquals("Tea", manager.ticketTitleView.getText().toString());
        // Each entry of the manage screen, and its finish button in the header, must be laid out
        // with a visible height.
        for (int entry : new int[]{R.id.mtm_ll_clerk, R.id.mtm_ll_statistics, R.id.mtm_ll_edit_information, R.id.header_finish}) {
            assertTrue(manager.findViewById(entry).getHeight() > 0);
        }
        // Grants the camera permission through the application's shadow before the check-in click,
        // so the click is tested with the permission already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TextView check = manager.findViewById(R.id.header_btn_check_ticket);
        assertEquals("验劵", check.getText().toString());
        assertTrue(check.getHeight() > 0);
        check.performClick();
        Intent scan = shadowOf(manager).getNextStartedActivity();
        // The check-in button opens the QR scanner and passes its own label, 验劵, as the scanner's
        // title extra.
        assertEquals(QrScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("验劵", scan.getStringExtra("KEY_TITLE"));
    }

    @Test
    public void switchingOffClosesTheTicket() throws Exception {
        // Code 0 is the success answer for changing whether the ticket can be bought.
        server.answer("/api/ticket/open", "{\"code\":0}");
        assertEquals("Tea", screen.ticketTitleView.getText().toString());
        assertEquals("允许购买", screen.ticketSwitchStatusView.getText().toString());

        // The switch must have a real size for the tap at its drawn position below to land.
        assertTrue(screen.ticketSwitch.getWidth() > 0 && screen.ticketSwitch.getHeight() > 0);
        LocalAppServer.tapAt(screen.ticketSwitch);

        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));
        // Switching off from status 1 sends status 0 for ticket 42.
        assertTrue(server.request("/api/ticket/open").contains("ticketId=42&status=0"));
        assertEquals(screen.getString(R.string.action_success), ShadowToast.getTextOfLatestToast());
        // After success the switch stays off and its label changes from 允许购买 to 关闭中.
        assertEquals(SwitchView.STATE_SWITCH_OFF, screen.ticketSwitch.getState());
        assertEquals("关闭中", screen.ticketSwitchStatusView.getText().toString());
    }

    @Test
    public void refusedSwitchTurnsBackOn() throws Exception {
        // A nonzero code is a refusal from the server.
        server.answer("/api/ticket/open", "{\"code\":1,\"message\":\"no\"}");

        // A plain click is enough to trigger the change here; the toast awaited below shows it was
        // handled.
        screen.ticketSwitch.performClick();

        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(screen.getString(R.string.action_fail), ShadowToast.getTextOfLatestToast());
        // After the refusal the switch is set back on and its label returns to 允许购买.
        assertEquals(SwitchView.STATE_SWITCH_ON, screen.ticketSwitch.getState());
        assertEquals("允许购买", screen.ticketSwitchStatusView.getText().toString());
    }

    @Test
    public void backFromEditingShowsTheTicketAsStored() throws Exception {
        // The stored ticket differs from the one the screen was opened with: it is now titled
        // Green tea and has status 0.
        server.answer("/api/ticket/getTicket", "{\"ticketId\":42,\"title\":\"Green tea\",\"status\":0}");
        screen.findViewById(R.id.mtm_ll_myticket).performClick();
        // The edit entry starts TicketCreateActivity for a result.
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TicketCreateActivity.class.getName(), edit.intent.getComponent().getClassName());

        // Returning with RESULT_CANCELED and no data still makes the screen fetch the ticket
        // again.
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);

        // The refreshed title appears asynchronously; the fetch carries the ticket id, and status
        // 0 now shows 关闭中 with the switch off.
        assertTrue(LocalAppServer.await(() -> "Green tea".equals(screen.ticketTitleView.getText().toString())));
        assertTrue(server.request("/api/ticket/getTicket").contains("ticketId=42"));
        assertEquals("关闭中", screen.ticketSwitchStatusView.getText().toString());
        assertEquals(SwitchView.STATE_SWITCH_OFF, screen.ticketSwitch.getState());
    }
}
