/*
 * Covers the job posting form against a local server that answers the option sets, one for full
 * time and one for part time, and a company profile with a phone number. setUp opens the form
 * through startForResult and waits until the options and the prefilled phone are in. Tests then
 * pick a title through a faked result from the category picker, move the salary and education
 * wheels with slow drags, and post. They check the save request's fields, the order in which
 * missing fields are refused, that a refused save keeps the form, and the part-time option swap.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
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

/** Post a job: the employer's form, its options from the server, and the saved job. */
@RunWith(RobolectricTestRunner.class)
public class PostaJobActivityTest {

    final LocalAppServer server = new LocalAppServer();
    Activity home;
    PostaJobActivity form;

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        // The full and part sets differ in salary values, unit and benefits, and only the full set
        // has education; unchecking full time swaps to the part set.
        server.answer("/api/zhipin/form/job", "{\"full\":{\"salary\":{\"values\":[\"1000\",\"2000\",\"3000\",\"5000\"]},"
                + "\"unit\":{\"values\":[\"月\"]},\"education\":{\"values\":[\"不限\",\"本科\"]},\"benefits\":{\"values\":[\"包吃\",\"双休\"]}},"
                + "\"part\":{\"salary\":{\"values\":[\"50\",\"100\"]},\"unit\":{\"values\":[\"天\"]},\"benefits\":{\"values\":[\"日结\"]}}}")
                .answer("/api/corporate/profile", "{\"corporate\":{\"telephone\":\"010 1234 5678\"}}");
        home = Robolectric.buildActivity(Activity.class).setup().get();
        PostaJobActivity.startForResult(home, 10088, 1);
        form = Robolectric.buildActivity(PostaJobActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The form options and the phone from the profile arrive asynchronously, so tests start
        // only once formJob is set and the phone field has text.
        assertTrue(LocalAppServer.await(() -> form.formJob != null && form.phoneEdit.length() > 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Drags the wheel up by the given rows, slowly, as a finger does that sets it on a row. */
    static void dragUp(View wheel, int rows) {
        // One wheel row is 16sp times 2.4; at a scale of 1 that is 38.4, cast to 38 pixels.
        int row = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.4f);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        for (int y = 1; y <= rows * row; y++) {
            // The finger moves one pixel per event, 100 ms apart, so the wheel sees a slow drag
            // that stops on a row rather than a fling.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * y, MotionEvent.ACTION_MOVE, 10, 300 - y, 0));
        }
        // Lifting 100 ms after the last move, at the same height, ends the drag with no speed
        // left.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * rows * row + 100, MotionEvent.ACTION_UP, 10, 300 - rows * row, 0));
    }

    /**
     * Taps the title field, checks that it starts the category picker in mode 0, and hands back
     * the given id and name as that picker's result.
     */
    void pickTitle(String id, String name) {
        form.findViewById(R.id.apj_title).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(JobListSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(0, pick.intent.getIntExtra("request_select_type", -1));
        CategoryItemBean item = new CategoryItemBean();
        item.setCategoryId(id);
        item.setName(name);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("result_code_select_item", item));
    }

    @Test
    public void aFilledFormSavesTheJobAndReturnsToTheChannel() throws Exception {
        // The profile's phone arrives with spaces and is shown without them: 010 1234 5678 becomes
        // 01012345678.
        assertEquals("01012345678", form.phoneEdit.getText().toString());
        assertEquals("月", ((TextView) form.findViewById(R.id.apj_unit)).getText().toString());
        pickTitle("31", "Cook");
        dragUp(form.findViewById(R.id.apj_salary_start), 1);
        // The salary text reads start-end from the two wheels; here, one row on the start wheel
        // gives 2000-3000.
        assertEquals("2000-3000", ((TextView) form.findViewById(R.id.apj_salary)).getText().toString());
        dragUp(form.findViewById(R.id.apj_education_wheel), 1);
        GridView benefits = form.findViewById(R.id.apj_benefits);
        // Tapping the second cell picks the second benefit of the full-time set.
        benefits.getChildAt(1).findViewById(R.id.pjwgi_tv_item).performClick();
        ((EditText) form.findViewById(R.id.apj_desc)).setText("Noodles");

        server.answer("/api/zhipin/job/save", "{\"result\":0}");
        form.findViewById(R.id.apj_post).performClick();
        assertTrue(LocalAppServer.await(form::isFinishing));
        String save = server.request("job/save");
        // Non-ASCII values such as the unit, education and benefit arrive URL-encoded. The contact
        // is the phone without spaces, and the title and id are the ones the picker handed back.
        assertTrue(save, save.contains("type=full") && save.contains("title=Cook") && save.contains("categoryId=31")
                && save.contains("salary=2000-3000") && save.contains("unit=%E6%9C%88") && save.contains("education=%E6%9C%AC%E7%A7%91")
                && save.contains("benefits=%E5%8F%8C%E4%BC%91") && save.contains("desc=Noodles") && save.contains("contact=01012345678")
                && save.contains("status=1") && save.contains("entry=1"));
        // Success shows a toast and sets RESULT_OK; the wait above was only on finishing.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void missingFieldsAreRefusedInTurnAndARefusedJobKeepsTheForm() throws Exception {
        form.findViewById(R.id.apj_post).performClick();
        // Posting with no title is refused by a toast before anything is sent.
        assertEquals("请选择职位名称", ShadowToast.getTextOfLatestToast());
        pickTitle("31", "Cook");
        form.findViewById(R.id.apj_post).performClick();
        // With a title but no wheel moved yet, the salary counts as not chosen.
        assertEquals("请选择薪资", ShadowToast.getTextOfLatestToast());
        dragUp(form.findViewById(R.id.apj_salary_end), 1);
        // One row on the end wheel alone gives 1000-3000.
        assertEquals("1000-3000", ((TextView) form.findViewById(R.id.apj_salary)).getText().toString());
        form.phoneEdit.setText(" ");
        form.findViewById(R.id.apj_post).performClick();
        // A phone of only a space counts as empty, and none of these refusals has sent a save
        // request.
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("job/save"));

        form.phoneEdit.setText("13912345678");
        server.answer("/api/zhipin/job/save", "{\"result\":1,\"message\":\"quota used up\"}");
        form.findViewById(R.id.apj_post).performClick();
        // Waiting for the post button to be enabled again waits for the refused reply to be
        // handled.
        assertTrue(LocalAppServer.await(() -> form.findViewById(R.id.apj_post).isEnabled()));
        // The refusal toast puts the server's message after a fixed prefix, and the form stays
        // open.
        assertEquals("发布失败 quota used up", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void partTimeSwapsTheOptionsAndIsSavedAsPart() throws Exception {
        ((android.widget.CheckBox) form.findViewById(R.id.apj_full_time)).setChecked(false);
        // Unchecking full time swaps the unit to the part set's and leaves one benefit in the
        // benefits wheel.
        assertEquals("天", ((TextView) form.findViewById(R.id.apj_unit)).getText().toString());
        assertEquals(1, form.benefitsWheel.getCount());
        assertEquals("日结", form.benefitsWheel.getItem(0));
        pickTitle("32", "Waiter");
        dragUp(form.findViewById(R.id.apj_salary_end), 1);
        server.answer("/api/zhipin/job/save", "{\"result\":0}");
        form.findViewById(R.id.apj_post).performClick();
        assertTrue(LocalAppServer.await(form::isFinishing));
        String save = server.request("job/save");
        // The part set's salary values give 50-100 after one row on the end wheel, and the type
        // sent becomes part.
        assertTrue(save, save.contains("type=part") && save.contains("salary=50-100") && save.contains("unit=%E5%A4%A9"));
    }
}
