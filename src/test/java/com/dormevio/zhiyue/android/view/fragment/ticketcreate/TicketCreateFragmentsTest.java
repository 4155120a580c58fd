/*
 * Runs TicketCreateActivity, opened with a corporate profile, through its two pages. The basic
 * page takes a title and price, and the header's next button moves to the contact page, which the
 * profile prefills. The second next posts the ticket to a local server and finishes the screen.
 * setUp signs in a user with a phone and sets the create-guide setting before any screen opens,
 * and tearDown clears the user again.
 */
package com.dormevio.zhiyue.android.view.fragment.ticketcreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.tickets.TicketCreateActivity;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two pages of a new ticket as TicketCreateActivity hosts them: basic facts, then the shop's contact, prefilled from the corporate. */
@RunWith(RobolectricTestRunner.class)
public class TicketCreateFragmentsTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(
                JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"13800000000\"}", User.class));
        ZhiyueApplication.getInstance().getUserSettings().setTicketCreateGuideShowed();
    }

    @After
    public void tearDown() {
        server.stop();
        // Setting the user to null keeps the signed-in user from outlasting this test in the
        // shared application.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    public void basicThenContactPageMakeTheTicket() throws Exception {
        VoCorporateProfile profile = JsonParser.parseObject("{\"corporate\":{\"name\":\"Lee Bakery Ltd\",\"shortName\":\"Lee Bakery\","
                + "\"address\":\"1 Mill Rd\",\"telephone\":\"5550101\"}}", VoCorporateProfile.class);
        Activity corporate = Robolectric.buildActivity(Activity.class).setup().get();
        TicketCreateActivity.startWithProfile(corporate, 3, 1, profile);
        TicketCreateActivity screen = Robolectric.buildActivity(TicketCreateActivity.class,
                shadowOf(corporate).getNextStartedActivity()).setup().get();

        ((EditText) screen.findViewById(R.id.ftcb_et_title)).setText("Bread voucher");
        ((EditText) screen.findViewById(R.id.ftcb_et_price)).setText("9");
        screen.findViewById(R.id.header_btn_next).performClick();
        // The page switch runs on the main looper, so the looper is idled before the contact
        // page's title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("联系信息", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
        // The shop name is filled from the profile's shortName, not from its full name.
        assertEquals("Lee Bakery", ((EditText) screen.findViewById(R.id.ftci_et_shopName)).getText().toString());
        assertEquals("1 Mill Rd", ((TextView) screen.findViewById(R.id.ftci_et_address)).getText().toString());

        server.answer("/api/ticket", "{\"code\":0}");
        screen.findViewById(R.id.header_btn_next).performClick();
        // Finishing follows the create answer, so it is polled.
        assertTrue(LocalAppServer.await(screen::isFinishing));
        String create = URLDecoder.decode(server.request("/api/ticket/create"), "UTF-8");
        // A typed price of 9 is sent as price=9.0, with rawPrice=0.0 though no raw price was
        // typed; the telephone comes from the profile, not from the user's phone.
        assertTrue(create, create.contains("title=Bread voucher&rawPrice=0.0&price=9.0&shopName=Lee Bakery&address=1 Mill Rd&telephone=5550101"));
    }
}
