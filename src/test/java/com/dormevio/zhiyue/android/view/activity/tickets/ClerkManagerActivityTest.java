/*
 * Robolectric tests of the clerk list for ticket 42, reached as a user would reach it. setUp opens
 * MyTicketManagerActivity for the ticket, clicks its clerk entry and builds ClerkManagerActivity
 * from the intent that click started. It then waits until the stub server's single clerk, 1001, is
 * in the adapter. Helpers build a row view by position, count clerk-list loads in the server's
 * recorded requests, and drive the add-by-phone dialog with taps on drawn views. A second
 * clerk-list load is how the tests see a refresh after an add or remove, and a refused add must
 * leave the count at one.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clerks who may verify the shop's tickets: opened from the ticket's manage screen, listed, added by phone, removed. */
@RunWith(RobolectricTestRunner.class)
public class ClerkManagerActivityTest {

    /**
     * A new server for each test instance, so the answers each test sets for adding or removing
     * clerks do not leak between tests.
     */
    LocalAppServer server = new LocalAppServer();
    ClerkManagerActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Answered before any screen is built, because the wait at the end of setUp expects
        // exactly this one clerk.
        server.answer("/api/ticket/clerks", "{\"data\":[{\"clerkUserid\":\"1001\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches the manage screen for a result, so its intent is read from the for-result
        // queue below.
        MyTicketManagerActivity.start(home, JsonParser.parseObject("{\"ticketId\":42,\"title\":\"Tea\",\"status\":1}", VoTicket.class));
        MyTicketManagerActivity manager = Robolectric.buildActivity(MyTicketManagerActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        manager.findViewById(R.id.mtm_ll_clerk).performClick();
        screen = Robolectric.buildActivity(ClerkManagerActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        // The clerk list loads asynchronously; after this wait exactly one clerk load has been
        // recorded, the baseline clerkLoads compares against.
        assertTrue(LocalAppServer.await(() -> screen.adapter.clerks.size() == 1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a fresh row view from the adapter with a throwaway parent, so rows can be read
     * without laying out the list: position 0 is clerk 1001 and position 1 is the add row.
     */
    View row(int position) {
        return screen.adapter.getView(position, null, new FrameLayout(screen));
    }

    /**
     * Counts recorded requests whose path starts with the clerk-list endpoint, whatever their
     * query; it is 1 right after setUp.
     */
    long clerkLoads() {
        return server.requests.stream().filter(r -> r.startsWith("/api/ticket/clerks")).count();
    }

    /** Taps + 添加店员 in the list, then types the phone and taps the dialog's 确定, each where it is drawn. */
    Dialog addByPhone(String phone) {
        // The whole window is measured and laid out at 1080 by 1920 so the list creates its row
        // views at real positions, which a tap at a drawn spot needs.
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        ListView list = screen.listView.getRefreshableView();
        // Child index header count plus one skips the list's header views and the row for clerk
        // 1001, landing on the add row; the next line asserts that it is that row.
        View addRow = list.getChildAt(list.getHeaderViewsCount() + 1);
        assertEquals("+ 添加店员", ((TextView) addRow.findViewById(R.id.edit_name)).getText().toString());
        LocalAppServer.tapAt(addRow);
        // The tap on the add row opens the phone dialog, which is the most recent dialog here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phoneField = (EditText) dialog.findViewById(R.id.et_phone);
        View ok = dialog.findViewById(R.id.btn_ok);
        // Checks that the phone field and the OK button have real sizes, so the tap below lands on
        // the drawn button.
        assertTrue(phoneField.getWidth() > 0 && ok.getWidth() > 0 && ok.getHeight() > 0);
        phoneField.setText(phone);
        LocalAppServer.tapAt(ok);
        return dialog;
    }

    @Test
    public void addsAClerkByPhone() throws Exception {
        // Result 0 is the success answer for adding a clerk.
        server.answer("/api/ticket/addClerk", "{\"result\":0}");
        assertEquals("1001", ((TextView) row(0).findViewById(R.id.edit_name)).getText().toString());
        assertEquals("+ 添加店员", ((TextView) row(1).findViewById(R.id.edit_name)).getText().toString());

        Dialog dialog = addByPhone("13800000000");

        // A successful add reloads the clerk list, giving a second load, and the add request
        // carries the typed phone number.
        assertTrue(LocalAppServer.await(() -> clerkLoads() == 2));
        assertTrue(server.request("/api/ticket/addClerk").contains("phone=13800000000"));
        assertEquals(screen.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        // On success the dialog is dismissed.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void refusedClerkKeepsTheDialog() throws Exception {
        // A nonzero result with a message is a refusal, and the message is meant to reach the
        // user.
        server.answer("/api/ticket/addClerk", "{\"result\":1,\"msg\":\"not a user\"}");

        Dialog dialog = addByPhone("13800000001");

        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));
        // The toast is the submit_fail string followed directly by the server's message, here "not
        // a user".
        assertEquals(screen.getString(R.string.submit_fail) + "not a user", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // After the refusal the dialog stays open with its input, and the clerk list is not loaded
        // again.
        assertEquals(1, clerkLoads());
    }

    @Test
    public void removesAClerkOnceConfirmed() throws Exception {
        server.answer("/api/ticket/removeClerk", "{\"code\":0}");
        // Delete on the row for clerk 1001 opens a confirmation dialog, and only its positive
        // button sends the remove request.
        row(0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming sends removeClerk with the clerk's id and then reloads the list, giving a
        // second load.
        assertTrue(LocalAppServer.await(() -> clerkLoads() == 2));
        assertTrue(server.request("/api/ticket/removeClerk").contains("clerkUserid=1001"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
