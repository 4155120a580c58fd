/*
 * Covers binding a phone number through VipBindPhoneActivity when another screen starts it for a
 * result, and changing a bound number from the profile page through VipChangeBindPhoneActivity.
 * Each test types a phone number and a code, clicks the verify button and then checks the
 * changePhone request and the screen's outcome. The first test asks for success: the screen
 * finishes with RESULT_OK. The second makes the server answer with a non-JSON error page and asks
 * that a failure toast appears while the screen stays open.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Bind a phone number, as the screens that need one open the binding; change it from the profile. */
@RunWith(RobolectricTestRunner.class)
public class VipBindPhoneActivityTest {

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
    public void theTypedPhoneAndCodeBindThePhone() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code passed here must come back on the started intent, checked on the next
        // line.
        VipBindPhoneActivity.startForResult(caller, 100, "", "bind");
        ShadowActivity.IntentForResult open = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(100, open.requestCode);
        VipBindPhoneActivity bind = Robolectric.buildActivity(VipBindPhoneActivity.class, open.intent).setup().get();
        assertEquals(View.GONE, bind.findViewById(R.id.btn_phone_verify).getVisibility());

        ((EditText) bind.findViewById(R.id.phone_num_new)).setText("13700000000");
        ((EditText) bind.findViewById(R.id.input_verify_code)).setText("2468");
        bind.findViewById(R.id.btn_phone_verify).performClick();
        // Finishing is the signal that the bind went through; the request and the result code are
        // checked only after it.
        assertTrue(LocalAppServer.await(bind::isFinishing));

        String request = server.request("/api/member/changePhone");
        // The request text is the assertion message, so a failure shows what was actually sent.
        assertTrue(request, request.contains("phone=13700000000") && request.contains("code=2468"));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }

    @Test
    public void aPhoneChangeTheServerFailsKeepsTheScreenOpen() throws Exception {
        // An HTML gateway page stands for a failing server, since it is not the JSON the client
        // expects.
        server.answer("/api/member/changePhone", "<html>502 Bad Gateway</html>");
        // The signed-in user carries a phone number, so the change screen has a current number to
        // show.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u7\",\"name\":\"Lin\",\"phone\":\"13800000000\",\"anonymous\":false}", User.class));
        VipInfoActivityV2 info = Robolectric.buildActivity(VipInfoActivityV2.class).setup().get();
        info.findViewById(R.id.avi_ll_phone).performClick();
        VipChangeBindPhoneActivity change = Robolectric.buildActivity(VipChangeBindPhoneActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        Spanned shown = (Spanned) ((TextView) change.findViewById(R.id.tv_vcbp_bindphone)).getText();
        assertTrue(shown.toString().endsWith("13800000000"));
        // The span covering the last character belongs to the shown number; the first such span is
        // the one whose colour is tested.
        ForegroundColorSpan number = shown.getSpans(shown.length() - 1, shown.length(), ForegroundColorSpan.class)[0];
        // A contrast ratio of at least 4.5 against white is the WCAG AA level for normal text.
        assertTrue(ColorUtils.calculateContrast(number.getForegroundColor(), Color.WHITE) >= 4.5);

        ((EditText) change.findViewById(R.id.phone_num_new)).setText("13700000000");
        ((EditText) change.findViewById(R.id.input_verify_code)).setText("2468");
        change.findViewById(R.id.btn_phone_verify).performClick();
        // The wait is for any toast; its text is checked next.
        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));

        assertEquals(change.getString(R.string.action_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }
}
