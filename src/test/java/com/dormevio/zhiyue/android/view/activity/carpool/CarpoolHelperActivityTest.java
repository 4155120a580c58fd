/*
 * Exercises the carpool form CarpoolHelperActivity against stubbed pc/ endpoints. openForm starts
 * it from a plain activity for clip c9 and waits for its pc/info request, whose saved entry can
 * prefill the fields. Publishing checks the fields in a fixed order, then posts pc/saveInfo. The
 * form then opens CarpoolRecommendActivity with the matches, or toasts and closes when the reply's
 * status is 1, or stays open on failure. setUp signs in a member with a phone each time, and some
 * tests swap the user to show the sign-in and phone-binding detours.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Carpool: the form the clip's post button opens, its saved entry, publishing and the matches shown after. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolHelperActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * This plays the clip screen that starts the form. It is rebuilt in every setUp, so
     * getNextStartedActivity only sees that test's intent.
     */
    Activity clip;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The phone is stored with spaces; the form shows and sends it as 13912345678, with the
        // spaces removed.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"139 1234 5678\"}", User.class));
        clip = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    CarpoolHelperActivity openForm() throws Exception {
        CarpoolHelperActivity.start(clip, "c9");
        CarpoolHelperActivity form = Robolectric.buildActivity(CarpoolHelperActivity.class,
                shadowOf(clip).getNextStartedActivity()).setup().get();
        // The form asks for pc/info when created, so waiting for that request means the
        // saved-entry load is under way before a test touches the fields.
        assertTrue(LocalAppServer.await(() -> server.request("pc/info") != null));
        return form;
    }

    @Test
    public void aRideTypeChosenWithPushOffOpensTheMatchingRides() throws Exception {
        // One JSON answers both info and saveInfo. The matches header therefore shows this saved
        // route from East Gate to Airport, with the type label for type 1, not the Station just
        // typed.
        String entry = "{\"data\":{\"type\":1,\"status\":0,\"starting\":\"East Gate\",\"destination\":\"Airport\",\"time\":\"8:00\"}}";
        server.answer("/api/pc/info", entry).answer("/api/pc/saveInfo", entry)
                .answer("/api/pc/recommendItem", "{\"data\":{\"articles\":[{\"type\":\"article\",\"article\":{\"id\":\"a1\",\"title\":\"Airport at 8\",\"stat\":{}}},{\"type\":\"article\"}]}}");
        CarpoolHelperActivity form = openForm();
        assertTrue(LocalAppServer.await(() -> "East Gate".equals(((EditText) form.findViewById(R.id.et_ach_starting)).getText().toString())));
        assertEquals("13912345678", ((EditText) form.findViewById(R.id.et_ach_phone)).getText().toString());
        // the destination field is drawn across the form, not only as wide as its word
        View formRoot = form.getWindow().getDecorView();
        formRoot.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        formRoot.layout(0, 0, 480, 1600);
        assertTrue(form.findViewById(R.id.et_ach_destination).getWidth() > 240);
        // the publish button and the ride types carry their words and can be tapped
        TextView publish = form.findViewById(R.id.tv_ach_publish);
        assertEquals("发布", publish.getText().toString());
        assertTrue(publish.getWidth() > 0 && publish.getHeight() > 0);
        assertEquals("车找人", ((TextView) form.findViewById(R.id.tv_ach_czr)).getText().toString());
        assertTrue(form.findViewById(R.id.tv_ach_czr).getWidth() > 0 && form.findViewById(R.id.ll_ach_czr).getHeight() > 0);
        assertEquals("人找车", ((TextView) form.findViewById(R.id.tv_ach_rzc)).getText().toString());
        assertTrue(form.findViewById(R.id.tv_ach_rzc).getWidth() > 0 && form.findViewById(R.id.ll_ach_rzc).getHeight() > 0);
        // Tapping this ride type is what makes the saved request carry type=2 instead of the
        // entry's type 1.
        form.findViewById(R.id.ll_ach_czr).performClick();

        ((EditText) form.findViewById(R.id.et_ach_destination)).setText("Station");
        publish.performClick();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda hand the started intent out of the wait, since a
        // lambda may only capture effectively final locals.
        assertTrue(LocalAppServer.await(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null));
        String save = server.request("pc/saveInfo");
        // The query is URL-encoded, so the space in East Gate arrives as %20. status=0 comes from
        // the saved entry.
        assertTrue(save, save.contains("clipId=c9") && save.contains("status=0") && save.contains("type=2")
                && save.contains("starting=East%20Gate") && save.contains("destination=Station") && save.contains("phone=13912345678"));
        assertTrue(form.isFinishing());

        CarpoolRecommendActivity matches = Robolectric.buildActivity(CarpoolRecommendActivity.class, next[0]).setup().get();
        // The count is 2 although the second recommended article carries only its type.
        assertEquals(2, matches.feedAdapter.getCount());
        assertEquals("人找车", ((TextView) matches.getHeaderView().findViewById(R.id.tv_vcrh_type)).getText().toString());
        assertEquals("从East Gate到Airport", ((TextView) matches.getHeaderView().findViewById(R.id.tv_vcrh_route)).getText().toString());
        // the first match is drawn on the laid-out screen
        View root = matches.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        TextView title = matches.findViewById(R.id.tv_lilp_posts_title);
        assertEquals("Airport at 8", title.getText().toString());
        assertTrue(title.getHeight() > 0);
    }

    @Test
    public void theFormRefusesEachMissingOrBadFieldInTurnWithoutSending() throws Exception {
        CarpoolHelperActivity form = openForm();
        // Each row gives a field id name, the text to set, and the toast expected after a publish
        // tap, or null to set the field without tapping. The order is empty start, missing
        // destination, empty phone, then a 7-digit phone, so each check is reached only once the
        // earlier ones pass.
        String[][] steps = {{"et_ach_starting", "", "起点不能为空"}, {"et_ach_starting", "East Gate", "终点不能为空"},
                {"et_ach_destination", "Airport", null}, {"et_ach_phone", "", "电话不能为空"}, {"et_ach_phone", "1391234", "请填写正确的手机号"}};
        for (String[] step : steps) {
            ((EditText) form.findViewById(form.getResources().getIdentifier(step[0], "id", form.getPackageName()))).setText(step[1]);
            if (step[2] != null) {
                form.findViewById(R.id.tv_ach_publish).performClick();
                assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            }
        }
        // None of the refused taps may reach the server or start another screen.
        assertNull(server.request("pc/saveInfo"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void withPushOnTheRideWaitsForMatchesAndARefusedRideKeepsTheForm() throws Exception {
        // An HTML body cannot be read as the reply, so the first publish fails with a toast and
        // the form stays open.
        server.answer("/api/pc/saveInfo", "<html>busy</html>");
        CarpoolHelperActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_ach_starting)).setText("East Gate");
        ((EditText) form.findViewById(R.id.et_ach_destination)).setText("Airport");
        form.findViewById(R.id.tv_ach_publish).performClick();
        assertTrue(LocalAppServer.await(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!form.isFinishing());

        // A reply with status 1 closes the form with a toast. No pc/recommendItem request is made
        // and no matches screen opens.
        server.answer("/api/pc/saveInfo", "{\"data\":{\"type\":2,\"status\":1}}");
        form.findViewById(R.id.tv_ach_publish).performClick();
        assertTrue(LocalAppServer.await(form::isFinishing));
        assertEquals("发布成功，正在为你匹配推送", ShadowToast.getTextOfLatestToast());
        // The newest recorded request is this second saveInfo, which must carry status=1.
        assertTrue(server.requests.get(server.requests.size() - 1), server.requests.get(server.requests.size() - 1).contains("status=1"));
        assertNull(server.request("pc/recommendItem"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aVisitorSignsInFirstAndTheRideIsSentOnReturn() throws Exception {
        // An anonymous user with id 0 makes publish start VipLoginActivity for result with code
        // 1001 instead of sending anything.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"0\",\"anonymous\":true}", User.class));
        CarpoolHelperActivity.start(clip, "c9");
        CarpoolHelperActivity form = Robolectric.buildActivity(CarpoolHelperActivity.class,
                shadowOf(clip).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_ach_starting)).setText("East Gate");
        ((EditText) form.findViewById(R.id.et_ach_destination)).setText("Airport");
        ((EditText) form.findViewById(R.id.et_ach_phone)).setText("13912345678");
        form.findViewById(R.id.tv_ach_publish).performClick();
        ShadowActivity.IntentForResult login = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(VipLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1001, login.requestCode);
        // The prefix pc/ matches any carpool request, so null means not even pc/info went out for
        // the visitor.
        assertNull(server.request("pc/"));

        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        // Once a member is set, a login result with code 1 makes the form send the ride typed
        // before sign-in, phone included.
        shadowOf(form).receiveResult(login.intent, 1, null);
        assertTrue(LocalAppServer.await(() -> server.request("pc/saveInfo") != null));
        assertTrue(server.request("pc/saveInfo").contains("phone=13912345678"));
    }

    @Test
    public void aMemberWithoutPhoneBindsOneFirstAndLeavingThatClosesTheForm() throws Exception {
        // A member with no phone makes the form start VipBindPhoneActivity for result as soon as
        // it opens.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u8\",\"name\":\"Bo\"}", User.class));
        CarpoolHelperActivity form = openForm();
        ShadowActivity.IntentForResult bind = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(VipBindPhoneActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals(CarpoolHelperActivity.requestCodeBindPhone, bind.requestCode);

        ZhiyueApplication.getInstance().getZhiyueModel().getUser().setPhone("139 1234 5678");
        // Clearing the log makes the pc/info wait below prove a fresh load after binding, not the
        // one from opening.
        server.requests.clear();
        shadowOf(form).receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertEquals("13912345678", ((EditText) form.findViewById(R.id.et_ach_phone)).getText().toString());
        assertTrue(LocalAppServer.await(() -> server.request("pc/info") != null));
        assertTrue(!form.isFinishing());

        // A cancelled bind result finishes the form, whereas RESULT_OK above kept it open and
        // filled in the new phone.
        shadowOf(form).receiveResult(bind.intent, Activity.RESULT_CANCELED, null);
        assertTrue(form.isFinishing());
    }
}
