/*
 * Drives the login screens end to end in Robolectric against a local fake server, with no real
 * network involved. Each test first tells the server how to answer an API path, then builds
 * activities from the intents earlier screens started, fills their fields and clicks them. It then
 * checks the request text the server recorded and how the activity ended. The login result also
 * lands in the application's shared model, so a later screen in the same test sees the signed-in
 * user and the session token.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.view.activity.setting.SettingActivity;
import com.dormevio.zhiyue.android.view.fragment.service.VipLoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Log in from the "me" page by phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class VipLoginActivityTest {

    /**
     * A new server per test instance, started before and stopped after each test, so answers and
     * recorded requests never carry over between tests.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built, because the screens send requests as soon as they
        // are set up.
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMePageAsksForALoginAndTheSmsCodeSignsTheUserIn() throws Exception {
        // The reply carries both a token and a user, and later assertions check that the login
        // stored each of them.
        server.answer("/api/member/codeLogin", "{\"token\":\"tok7\",\"user\":{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}}");
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        // With no signed-in user, setting up the "me" page starts the login at once, so its first
        // started intent is the login screen.
        Intent open = shadowOf(center).getNextStartedActivity();
        assertNotNull(open);
        // Building the login from that same intent keeps the hand-off between the two screens as
        // the app would see it.
        VipLoginActivity login = Robolectric.buildActivity(VipLoginActivity.class, open).setup().get();

        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        login.findViewById(R.id.btn_phone_verify).performClick();
        // The SMS request is sent in the background, so the test waits until the server has
        // recorded it before reading its text.
        assertTrue(LocalAppServer.await(() -> server.request("/api/member/sendSms") != null));
        assertTrue(server.request("/api/member/sendSms").contains("phone=13800000000"));
        ((EditText) login.findViewById(R.id.edit_code)).setText("4321");
        login.findViewById(R.id.bt_fa_login).performClick();
        // A finishing login is the sign that the code login returned and was accepted.
        assertTrue(LocalAppServer.await(login::isFinishing));

        String request = server.request("/api/member/codeLogin");
        // The request text is passed as the failure message, so a failed check prints what was
        // actually sent.
        assertTrue(request, request.contains("phone=13800000000") && request.contains("code=4321"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The user id comes from the answered JSON ("u7"), which shows that the response was
        // parsed into the shared model.
        assertEquals("u7", ZhiyueApplication.getInstance().getZhiyueModel().getUserId());

        // the same session's next request (a logout) carries the login's token
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out from settings makes a fresh request on the same model, whose token must be
        // the one the login received.
        setting.findViewById(R.id.as_tv_logout).performClick();
        assertTrue(LocalAppServer.await(() -> server.request("/login/logout") != null));
        // tokens maps each path to the token sent with it, here "tok7" from the codeLogin answer.
        assertEquals("tok7", server.tokens.get("/login/logout"));
    }

    @Test
    public void thePasswordFormSignsInWithTheHashedPassword() throws Exception {
        // In this reply "auth" is 0, and the password login treats it as success; the wrong-code
        // test below uses 1 for a refusal.
        server.answer("/login/check", "{\"auth\":0,\"user\":{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}}");
        VipLoginActivity login = Robolectric.buildActivity(VipLoginActivity.class).setup().get();
        // Switching to password mode hides the SMS code field, which the next assertion checks.
        login.findViewById(R.id.btn_vl_switch_mode).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.edit_code).getVisibility());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_vl_password)).setText("secret");
        login.findViewById(R.id.bt_fa_login).performClick();
        assertTrue(LocalAppServer.await(login::isFinishing));

        // The expected password is computed with the app's own HashUtils.getMD5, so the test only
        // requires that the same hash of "secret" is sent, never the plain text.
        assertTrue(server.request("/login/check").contains("password=" + HashUtils.getMD5("secret")));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void aWrongCodeLeavesTheUserSignedOutOnTheLoginScreen() throws Exception {
        // A reply with "auth" set to 1 and no user, which the code login must treat as a failure.
        server.answer("/api/member/codeLogin", "{\"auth\":1}");
        VipLoginActivity login = Robolectric.buildActivity(VipLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edit_code)).setText("0000");
        login.findViewById(R.id.bt_fa_login).performClick();
        // The login button is disabled while the request runs, so its coming back enabled marks
        // the failed attempt as finished.
        assertTrue(LocalAppServer.await(() -> login.findViewById(R.id.bt_fa_login).isEnabled()));

        assertFalse(login.isFinishing());
        // The model keeps its anonymous user because nothing from the refused reply was stored.
        assertTrue(ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous());
        assertEquals(login.getString(R.string.action_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeringFromTheLoginScreenCreatesTheAccountAndEndsTheLogin() throws Exception {
        // The create reply holds only a user, and its id "u8" is what the model must hold
        // afterwards.
        server.answer("/api/member/create", "{\"user\":{\"id\":\"u8\",\"name\":\"Mei\",\"anonymous\":false}}");
        VipLoginActivity login = Robolectric.buildActivity(VipLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_vl_register).performClick();
        // The register screen is started for a result, so the login can react to how registration
        // ends.
        ShadowActivity.IntentForResult open = shadowOf(login).getNextStartedActivityForResult();
        VipRegisterActivity register = Robolectric.buildActivity(VipRegisterActivity.class, open.intent).setup().get();

        ((EditText) register.findViewById(R.id.phone_num_new)).setText("13900000000");
        ((EditText) register.findViewById(R.id.input_verify_code)).setText("5678");
        ((EditText) register.findViewById(R.id.input_password)).setText("pw123456");
        // On the register screen this button submits the whole form, carrying phone, code and
        // password together.
        register.findViewById(R.id.btn_phone_verify).performClick();
        assertTrue(LocalAppServer.await(register::isFinishing));

        String request = server.request("/api/member/create");
        // The password travels as typed here, unlike the login form, which sends a hash.
        assertTrue(request, request.contains("phone=13900000000") && request.contains("code=5678")
                && request.contains("password=pw123456"));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("u8", ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
        // Feeding RESULT_OK back to the login makes it finish too, passing the same OK code on to
        // whatever opened it.
        shadowOf(login).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void theNewMembersProfileSendsTheTypedNameAndTheTappedGender() throws Exception {
        // The confirm reply is only needed so that the profile form can finish.
        server.answer("/api/member/confirm", "{\"user\":{\"id\":\"u8\",\"name\":\"Mei\",\"anonymous\":false}}");
        VipCodeLoginRegestUserInfoActivity form = Robolectric.buildActivity(VipCodeLoginRegestUserInfoActivity.class).setup().get();
        EditText name = form.findViewById(R.id.et_veui_nickname);
        // The nickname field's hint must read 昵称.
        assertEquals("昵称", name.getHint().toString());
        name.setText("Mei");
        View root = form.getWindow().getDecorView();
        // Measuring and laying out the window at 480 by 800 gives every view real bounds, which
        // the avatar height check and the taps below depend on.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertTrue(form.findViewById(R.id.iv_veui_avatar).getHeight() > 0);
        // the gender is chosen where its word is drawn, inside the group the screen listens to
        RadioButton girl = form.findViewById(R.id.rb_veui_gender_girl);
        assertEquals("女", girl.getText().toString());
        // tapAt taps the button at its laid-out position rather than calling performClick, so the
        // group's own change listener sees the choice.
        LocalAppServer.tapAt(girl);
        assertTrue(girl.isChecked());
        // The commit button is also tapped at its position, for the same reason.
        LocalAppServer.tapAt(form.findViewById(R.id.btn_aclru_commit));
        assertTrue(LocalAppServer.await(form::isFinishing));

        String request = server.request("/api/member/confirm");
        // After the girl button was tapped, the test expects the request to carry code=2 together
        // with the typed name.
        assertTrue(request, request.contains("code=2") && request.contains("Mei"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void leavingTheLoginUnsignedLeavesTheMePageToo() throws Exception {
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        // Unlike the first test, this login is taken as a started-for-result intent, so the answer
        // can be fed back to the "me" page.
        ShadowActivity.IntentForResult open = shadowOf(center).getNextStartedActivityForResult();
        VipLoginActivity login = Robolectric.buildActivity(VipLoginActivity.class, open.intent).setup().get();
        // The back button ends the login without setting a result, so its result code stays at the
        // activity default of RESULT_CANCELED.
        login.findViewById(R.id.btn_back).performClick();

        assertTrue(login.isFinishing());
        // Handing the login's result code back to the "me" page makes it close as well, instead of
        // showing a page with nobody signed in.
        shadowOf(center).receiveResult(open.intent, shadowOf(login).getResultCode(), null);
        assertTrue(center.isFinishing());
    }

    @Test
    public void aPagerShowsTheLoginFormAsItsFirstPage() throws Exception {
        // the pager's adapter makes its first page visible before the page is attached to the activity
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // The pager needs a view id before fragments are added, because the fragment pager adapter
        // tags its fragments with the container id.
        pager.setId(R.id.viewpager);
        host.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(host.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                // Each call builds a new fragment, and the adapter only asks for one when the
                // fragment manager does not already hold the page.
                return new VipLoginFragment();
            }
        });
        // Fragment transactions are posted to the main looper, so idling it is what actually
        // attaches the login fragment and inflates its views.
        shadowOf(Looper.getMainLooper()).idle();
        // isShown needs the field and all its parents to be visible, which proves the first page
        // became visible.
        assertTrue(pager.findViewById(R.id.et_phone).isShown());
    }
}
