/*
 * Opens the address editor on an existing address and checks what a save sends, shows and returns.
 * The editor is opened through its own start method from a bare list activity. setUp points the
 * static call host at a local stub server, and tearDown restores the saved host so other tests
 * keep theirs. The save helper types a phone and presses the header's right button. Tests cover a
 * saved edit, a blank phone and a save the server refuses.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses: the address list opens an address in the editor; saving sends it to that address's URL. */
@RunWith(RobolectricTestRunner.class)
public class AddrCreateActivityTest {

    LocalAppServer server = new LocalAppServer();
    /**
     * The host in effect before the test, restored in tearDown because the API host is a static
     * field shared by all tests.
     */
    String callHost = ApiUrls.callHost;
    AddrCreateActivity screen;

    @Before
    public void setUp() throws Exception {
        ApiUrls.callHost = server.start();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The parsed address has id a3; starting the editor with request code 11 records a
        // for-result intent on the list activity.
        AddrCreateActivity.start(list, JsonParser.parseObject("{\"address_id\":\"a3\",\"fullname\":\"Ann\",\"shipping_telephone\":"
                + "\"13800000000\",\"address\":\"1 Lake Road\",\"city\":\"Hangzhou\",\"region\":\"Xihu\",\"zone\":\"Z1\"}",
                AddressDetailMeta.class), 11);
        // Built from the recorded intent, so the editor receives the address extra as it would
        // from a real launch.
        screen = Robolectric.buildActivity(AddrCreateActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.callHost = callHost;
    }

    void save(String phone) {
        ((EditText) screen.findViewById(R.id.aac_et_phone)).setText(phone);
        screen.findViewById(R.id.btn_header_right_0).performClick();
    }

    @Test
    public void editedAddressIsSaved() throws Exception {
        // Only the code is answered; the request is read back below at a3's own path.
        server.answer("/account/addresses", "{\"code\":0}");
        assertEquals("Ann", ((EditText) screen.findViewById(R.id.aac_et_name)).getText().toString());

        save("13900000000");

        // Saving is asynchronous; the editor finishing shows that the answer with code 0 has
        // arrived.
        assertTrue(LocalAppServer.await(() -> screen.isFinishing()));
        String request = server.request("/account/addresses/a3");
        // Unchanged fields go out with the new phone, and isDefault is sent as false.
        assertTrue(request, request.contains("\"shipping_telephone\":\"13900000000\"") && request.contains("\"fullname\":\"Ann\"")
                && request.contains("\"city\":\"Hangzhou\"") && request.contains("\"isDefault\":false"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void blankPhoneIsRefused() throws Exception {
        // A phone of just a space counts as blank: the save is refused with a toast before any
        // request is made.
        save(" ");

        assertEquals("请填写收货人、手机号码和详细地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedSaveKeepsTheEditor() throws Exception {
        // A non-zero code with a message: the message is toasted and the editor stays open.
        server.answer("/account/addresses", "{\"code\":1,\"message\":\"bad phone\"}");

        save("139");

        assertTrue(LocalAppServer.await(() -> "bad phone".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }
}
