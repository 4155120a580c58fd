/*
 * Robolectric tests of the settings screen, reached the way a user reaches it. setUp starts a
 * local stub server and signs in user u7 with token t7. It then clicks the settings entry on the
 * VIP center screen and builds SettingActivity from the intent that click started. Each test
 * clicks one row and checks the next started activity, or the logout request, the logout row's
 * visibility and the stored user and token.
 */
package com.dormevio.zhiyue.android.view.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.AboutActivity;
import com.dormevio.zhiyue.android.view.activity.FeedbackActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings that the "me" page opens: feedback, About, and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server and answers set
     * in one test do not reach another.
     */
    final LocalAppServer server = new LocalAppServer();
    /**
     * Application singleton whose user manager and user settings the tests set here and read back
     * after logging out.
     */
    final ZhiyueApplication app = ZhiyueApplication.getInstance();
    SettingActivity setting;

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built, so every request those screens make reaches this
        // server.
        server.start();
        // Signs in a non-anonymous user with id u7; the failing-logout test checks this id is
        // still there afterwards.
        app.getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}", User.class));
        // Token t7 is what a successful logout must clear to an empty string and a failed one must
        // leave untouched.
        app.getUserSettings().setUserToken("t7");
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        center.findViewById(R.id.avc_tv_setting).performClick();
        // Only the settings entry's click can put an intent here; if that click started nothing,
        // the assertNotNull below fails setUp.
        Intent open = shadowOf(center).getNextStartedActivity();
        assertNotNull(open);
        // Built from the captured intent, so SettingActivity receives whatever extras the VIP
        // center put in it.
        setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensFeedbackAndAbout() {
        setting.findViewById(R.id.as_tv_feedback).performClick();
        // getNextStartedActivity removes the intent it returns, so the About check below reads
        // only what the About click started.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.as_tv_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutSignsTheUserOutAndHidesTheButton() throws Exception {
        View logout = setting.findViewById(R.id.as_tv_logout);
        // The row starts visible because setUp signed in a non-anonymous user.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        // Logout completes asynchronously; the assert fails if the row never becomes GONE, and the
        // checks below run only once it has.
        assertTrue(LocalAppServer.await(() -> logout.getVisibility() == View.GONE));

        assertNotNull(server.request("/login/logout"));
        assertTrue(app.getZhiyueModel().isUserAnonymous());
        assertEquals("", app.getUserSettings().getUserToken());
    }

    @Test
    public void aLogoutTheServerFailsKeepsTheUserSignedIn() throws Exception {
        // The logout endpoint answers with an HTML error page instead of JSON, so the client
        // cannot read a result from it.
        server.answer("/login/logout", "<html>502 Bad Gateway</html>");
        setting.findViewById(R.id.as_tv_logout).performClick();
        // Waits for any toast at all; its text is checked on the next line.
        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));

        assertEquals(setting.getString(R.string.action_fail), ShadowToast.getTextOfLatestToast());
        // After the failure the user is still signed in, so the logout row stays visible and both
        // the user id and the token keep their setUp values.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.as_tv_logout).getVisibility());
        assertEquals("u7", app.getZhiyueModel().getUserId());
        assertEquals("t7", app.getUserSettings().getUserToken());
    }
}
