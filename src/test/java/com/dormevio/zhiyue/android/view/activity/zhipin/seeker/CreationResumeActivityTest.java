package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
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
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"139 1234 5678\"}", User.class));
        home = Robolectric.buildActivity(Activity.class).setup().get();
        CreationResumeActivity.start(home, 10096);
        form = Robolectric.buildActivity(CreationResumeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ShadowActivity.IntentForResult tap(int id) {
        form.findViewById(id).performClick();
        return shadowOf(form).getNextStartedActivityForResult();
    }

    void fill() {
        ShadowActivity.IntentForResult pick = tap(R.id.cr_tv_job_wanted_resume);
        assertEquals(JobListSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<CategoryItemBean> wanted = new ArrayList<>();
        for (String[] c : new String[][]{{"31", "Cook"}, {"40", "Driver"}}) {
            CategoryItemBean item = new CategoryItemBean();
            item.setCategoryId(c[0]);
            item.setName(c[1]);
            wanted.add(item);
        }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("result_code_select_items", wanted));
        ((TextView) form.findViewById(R.id.cr_tv_name)).setText("Li Lei");
        tap(R.id.cr_tv_date_birth);
        tap(R.id.cr_tv_popup_achieve);
        ShadowActivity.IntentForResult describe = tap(R.id.cr_tv_experience);
        assertEquals(EditJobDescribeActivity.class.getName(), describe.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(describe.intent, Activity.RESULT_OK, new Intent().putExtra("des", "Five years in kitchens"));
    }

    @Test
    public void aFilledResumeIsSavedAndOfferedToOtherEmployers() throws Exception {
        assertEquals(View.GONE, form.findViewById(R.id.cr_ll_phone_auth_code).getVisibility());
        // the birth-date picker closes with a tap on the dimmed area outside it
        tap(R.id.cr_tv_date_birth);
        View window = form.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        LocalAppServer.tapAt(form.findViewById(R.id.cr_fl_popup_date_birth_other));
        assertEquals(View.GONE, form.findViewById(R.id.cr_rl_popup_date_birth).getVisibility());
        fill();
        assertEquals("Cook/Driver", ((TextView) form.findViewById(R.id.cr_tv_job_wanted_resume)).getText().toString());
        String birth = ((TextView) form.findViewById(R.id.cr_tv_date_birth)).getText().toString();
        assertTrue(birth, birth.matches("\\d{4}-01"));

        server.answer("/api/zhipin/resume/saveNew", "{\"code\":0}");
        tap(R.id.cr_tv_post);
        assertTrue(LocalAppServer.await(() -> server.request("resume/saveNew") != null));
        String save = server.request("resume/saveNew");
        assertTrue(save, save.contains("name=Li%20Lei") && save.contains("phone=13912345678") && save.contains("status=2")
                && save.contains("gender=%E5%A5%B3") && save.contains("categoryIds=31%3B40%3B") && save.contains("flag=1")
                && save.contains("experience=Five%20years%20in%20kitchens") && save.contains("type=0")
                && save.contains("birth=" + birth) && save.contains("update=1"));
        assertTrue(LocalAppServer.await(() -> ZhiyueApplication.getInstance().getZhiyueModel().getUser().getResume() == 1));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(LocalAppServer.await(form::isFinishing));
        assertTrue(server.request("resume/setFlag").contains("flag=1"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void withoutAKnownPhoneTheCodeIsNeededAndARefusedResumeKeepsTheForm() throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u8\",\"name\":\"Bo\"}", User.class));
        CreationResumeActivity.start(home, 10096);
        form = Robolectric.buildActivity(CreationResumeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.cr_ll_phone_auth_code).getVisibility());
        tap(R.id.cr_tv_post);
        assertEquals("请选择你的求职期望", ShadowToast.getTextOfLatestToast());
        fill();
        tap(R.id.cr_tv_post);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        tap(R.id.cr_tv_phone_auth_code_send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        form.tv_telephone.setText("1391234");
        tap(R.id.cr_tv_post);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("resume/"));

        form.tv_telephone.setText("13912345678");
        server.answer("/api/tel/sendSms", "{\"code\":0}");
        tap(R.id.cr_tv_phone_auth_code_send);
        assertTrue(LocalAppServer.await(() -> server.request("tel/sendSms") != null));
        assertTrue(server.request("tel/sendSms"), server.request("tel/sendSms").contains("13912345678"));
        ((TextView) form.findViewById(R.id.cr_tv_phone_auth_code)).setText("4321");
        server.answer("/api/zhipin/resume/saveNew", "{\"code\":3,\"message\":\"验证码错误\"}");
        tap(R.id.cr_tv_post);
        assertTrue(LocalAppServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.request("resume/saveNew").contains("code=4321"));
        assertEquals(0, ZhiyueApplication.getInstance().getZhiyueModel().getUser().getResume());
        assertTrue(!form.isFinishing());
    }
}
