/*
 * Drives CreationResumeActivity's resume form the way a user does: views are laid out at a phone's
 * size and tapped where they are drawn, text is typed through the input connection, and the picker
 * screens it starts are answered with fake results. setUp signs in a user and opens a fresh form,
 * and fill completes the fields a save needs. The tests then post the form to a local server and
 * check the validation toasts, the saved request, the user's updated resume value and the
 * recommend dialog that closes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.zhipin.EditJobDescribeActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.JobListSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;

/** Write and send a resume: the seeker's form, the positions and text it brings back, the save and the recommend question. */
@RunWith(RobolectricTestRunner.class)
public class CreationResumeActivityTest {

    final LocalAppServer server = new LocalAppServer();
    Activity home;
    CreationResumeActivity form;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The phone is given with spaces; the first test's save request carries it with them
        // removed, and having a phone keeps the code row hidden.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"139 1234 5678\"}", User.class));
        home = Robolectric.buildActivity(Activity.class).setup().get();
        CreationResumeActivity.start(home, 10096);
        // Built from the intent the home activity recorded, so the form gets whatever extras start
        // put on it.
        form = Robolectric.buildActivity(CreationResumeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lays the window out as a 1080x1920 screen draws it and returns the view, which must have a size. */
    static View drawn(View root, int id) {
        // EXACTLY specs force the root to the full 1080x1920 and layout places it at the origin,
        // so every child gets real bounds; tapAt needs those bounds to hit the view where it is
        // drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View view = root.findViewById(id);
        // isShown fails if the view or any ancestor is hidden, and a zero width or height means
        // nothing was drawn to tap.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** A finger tap where the control is drawn; the screen it started for a result, if any. */
    ShadowActivity.IntentForResult tap(int id) {
        LocalAppServer.tapAt(drawn(form.getWindow().getDecorView(), id));
        // Robolectric returns null when the tap started no activity for a result, and reading the
        // entry removes it, so each tap sees only what it started.
        return shadowOf(form).getNextStartedActivityForResult();
    }

    /** Types into a field as the keyboard does, once a tap on it has given it the focus. */
    void type(int id, String text) {
        tap(id);
        assertTrue(form.findViewById(id).isFocused());
        // commitText through the field's InputConnection inserts text as a soft keyboard would;
        // the focus check above proves that the tap reached this field.
        form.findViewById(id).onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    void fill() {
        ShadowActivity.IntentForResult pick = tap(R.id.cr_tv_job_wanted_resume);
        assertEquals(JobListSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<CategoryItemBean> wanted = new ArrayList<>();
        // Two positions, ids 31 and 40: the form shows their names joined as Cook/Driver and sends
        // categoryIds=31;40;, with each id followed by a semicolon.
        for (String[] c : new String[][]{{"31", "Cook"}, {"40", "Driver"}}) {
            CategoryItemBean item = new CategoryItemBean();
            item.setCategoryId(c[0]);
            item.setName(c[1]);
            wanted.add(item);
        }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("result_code_select_items", wanted));
        type(R.id.cr_tv_name, "Li Lei");
        // Opening the birth-date popup and tapping its confirm control takes the picker's preset
        // date without choosing one; the test checks only that it ends in -01.
        tap(R.id.cr_tv_date_birth);
        tap(R.id.cr_tv_popup_achieve);
        ShadowActivity.IntentForResult describe = tap(R.id.cr_tv_experience);
        assertEquals(EditJobDescribeActivity.class.getName(), describe.intent.getComponent().getClassName());
        // The experience text comes back under the extra key des, as the describe screen would
        // return it.
        shadowOf(form).receiveResult(describe.intent, Activity.RESULT_OK, new Intent().putExtra("des", "Five years in kitchens"));
    }

    @Test
    public void aFilledResumeIsSavedAndOfferedToOtherEmployers() throws Exception {
        // The signed-in user has a phone, so the code row stays gone.
        assertEquals(View.GONE, form.findViewById(R.id.cr_ll_phone_auth_code).getVisibility());
        // each field of a new resume is drawn with a size and says what it wants
        View window = form.getWindow().getDecorView();
        int[] fields = {R.id.cr_tv_name, R.id.cr_tv_date_birth, R.id.cr_tv_job_wanted_resume, R.id.cr_tv_experience, R.id.cr_tv_education, R.id.cr_tv_work_years};
        String[] hints = {"请填写本人姓名", "请选择出生年月", "请选择期望职位", "请填写个人简介", "请选择学历", "请选择工作年限"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(hints[i], ((TextView) drawn(window, fields[i])).getHint().toString());
        }
        assertEquals("男", ((TextView) drawn(window, R.id.cr_rb_man)).getText().toString());
        assertEquals("女", ((TextView) drawn(window, R.id.cr_rb_woman)).getText().toString());
        // the birth-date picker closes with a tap on the dimmed area outside it
        tap(R.id.cr_tv_date_birth);
        tap(R.id.cr_fl_popup_date_birth_other);
        assertEquals(View.GONE, form.findViewById(R.id.cr_rl_popup_date_birth).getVisibility());
        fill();
        // Tapping woman and then man leaves only man checked, so the two buttons exclude each
        // other.
        tap(R.id.cr_rb_woman);
        tap(R.id.cr_rb_man);
        assertTrue(((RadioButton) form.findViewById(R.id.cr_rb_man)).isChecked() && !((RadioButton) form.findViewById(R.id.cr_rb_woman)).isChecked());
        // work years and education are picked from their option lists
        int[] picked = {R.id.cr_tv_work_years, R.id.cr_tv_education};
        String[] options = {"1-3年", "本科"};
        for (int i = 0; i < picked.length; i++) {
            tap(picked[i]);
            ArrayList<View> rows = new ArrayList<>();
            // The options open in a dialog, whose window is laid out like the form's, and the
            // first row whose text matches is the one tapped.
            drawn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.lay_root_options).findViewsWithText(rows, options[i], View.FIND_VIEWS_WITH_TEXT);
            LocalAppServer.tapAt(rows.get(0));
            assertEquals(options[i], ((TextView) form.findViewById(picked[i])).getText().toString());
        }
        assertEquals("Cook/Driver", ((TextView) form.findViewById(R.id.cr_tv_job_wanted_resume)).getText().toString());
        String birth = ((TextView) form.findViewById(R.id.cr_tv_date_birth)).getText().toString();
        // The preset year can differ between runs, so only the shape is checked; the shown value
        // is then expected verbatim in the request.
        assertTrue(birth, birth.matches("\\d{4}-01"));

        server.answer("/api/zhipin/resume/saveNew", "{\"code\":0}");
        tap(R.id.cr_tv_post);
        assertTrue(LocalAppServer.await(() -> server.request("resume/saveNew") != null));
        // The body is URL-encoded, so it is decoded before matching; the & after the name checks
        // that the value ends there.
        String save = URLDecoder.decode(server.request("resume/saveNew"), "UTF-8");
        assertTrue(save, save.contains("name=Li Lei&") && save.contains("phone=13912345678") && save.contains("status=2")
                && save.contains("gender=男") && save.contains("categoryIds=31;40;") && save.contains("flag=1")
                && save.contains("experience=Five years in kitchens") && save.contains("type=0") && save.contains("workYears=1-3年")
                && save.contains("education=本科") && save.contains("birth=" + birth) && save.contains("update=1"));
        // The user's resume value becomes 1 once the save answer arrives, so it is polled rather
        // than read at once.
        assertTrue(LocalAppServer.await(() -> ZhiyueApplication.getInstance().getZhiyueModel().getUser().getResume() == 1));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button of the recommend dialog leads to a resume/setFlag request with
        // flag=1 and closes the form with RESULT_OK; finishing is polled before those are read.
        assertTrue(LocalAppServer.await(form::isFinishing));
        assertTrue(server.request("resume/setFlag").contains("flag=1"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void aCodeIsNeededForANewPhoneAndARefusedResumeKeepsTheForm() throws Exception {
        // The first form, opened for a user with a phone, is kept for the second half of the test.
        CreationResumeActivity known = form;
        // without a known phone the code row shows, and a code needs a phone; a typed phone needs no code
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u8\",\"name\":\"Bo\"}", User.class));
        // A second form opened after the user change shows the code row, because this user has no
        // phone.
        CreationResumeActivity.start(home, 10096);
        form = Robolectric.buildActivity(CreationResumeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.cr_ll_phone_auth_code).getVisibility());
        tap(R.id.cr_tv_post);
        // An empty form is refused first for the wanted positions, before any check on the code.
        assertEquals("请选择你的求职期望", ShadowToast.getTextOfLatestToast());
        fill();
        tap(R.id.cr_tv_post);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        tap(R.id.cr_tv_phone_auth_code_send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Only seven digits are typed, so the post below is refused for the number's format rather
        // than for the missing code.
        type(R.id.cr_tv_telephone, "1391234");
        assertEquals(View.GONE, form.findViewById(R.id.cr_ll_phone_auth_code).getVisibility());
        tap(R.id.cr_tv_post);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        // None of these refusals sent anything under resume/ to the server.
        assertNull(server.request("resume/"));

        // a known phone changed for another needs the code sent to the new one
        form = known;
        // Back on the first form, clearing the known phone and typing another makes the code
        // required again.
        tap(R.id.cr_iv_telephone_close);
        type(R.id.cr_tv_telephone, "13912349999");
        fill();
        tap(R.id.cr_tv_post);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        server.answer("/api/tel/sendSms", "{\"code\":0}");
        tap(R.id.cr_tv_phone_auth_code_send);
        assertTrue(LocalAppServer.await(() -> server.request("tel/sendSms") != null));
        // The code request carries the newly typed number, not the phone the user had.
        assertTrue(server.request("tel/sendSms"), server.request("tel/sendSms").contains("13912349999"));
        type(R.id.cr_tv_phone_auth_code, "4321");
        // The server refuses with code 3 and a message; the form shows that message as a toast,
        // has sent the typed code, leaves the user's resume value at 0 and stays open.
        server.answer("/api/zhipin/resume/saveNew", "{\"code\":3,\"message\":\"验证码错误\"}");
        tap(R.id.cr_tv_post);
        assertTrue(LocalAppServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.request("resume/saveNew").contains("code=4321"));
        assertEquals(0, ZhiyueApplication.getInstance().getZhiyueModel().getUser().getResume());
        assertTrue(!form.isFinishing());
    }
}
