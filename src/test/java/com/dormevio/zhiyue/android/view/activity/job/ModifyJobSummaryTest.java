/*
 * Tests ModifyJobSummary, the two-step resume form that the job helper opens when the saved resume
 * has status "0". setUp scripts the resume and a category tree, runs the JS command, builds the
 * form from the started intent and waits until the name is filled in and the categories have been
 * requested. Each test then works through step 1 (name, phone, experience), Next, the category
 * grid of step 2 and OK. It reads the saveResume request the server recorded and the toasts that
 * were shown.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.JobHelperJsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The job helper's resume: without a seeking resume the helper opens this two-step form, which saves the wishes. */
@RunWith(RobolectricTestRunner.class)
public class ModifyJobSummaryTest {

    final LocalAppServer server = new LocalAppServer();
    ModifyJobSummary form;

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"phone\":\"139 1234 5678\"}", User.class));
        // answer returns the server, so the calls chain. The tree is Food > Kitchen > Cook (31),
        // Baker (32), which makes categoryItem(0) Cook and categoryItem(1) Baker.
        server.answer("/api/job/resume", "{\"code\":0,\"data\":{\"resume\":{\"name\":\"Ann Lee\",\"status\":\"0\",\"experience\":\"Baker\"}}}")
                .answer("/api/job/category", "{\"code\":0,\"data\":[{\"name\":\"Food\",\"children\":[{\"name\":\"Kitchen\",\"children\":"
                        + "[{\"categoryId\":\"31\",\"name\":\"Cook\"},{\"categoryId\":\"32\",\"name\":\"Baker\"}]}]}]}");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JobHelperJsApi(page).doJsApi();
        Intent[] next = new Intent[1];
        assertTrue(LocalAppServer.await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(ModifyJobSummary.class.getName(), next[0].getComponent().getClassName());
        form = Robolectric.buildActivity(ModifyJobSummary.class, next[0]).setup().get();
        // Both conditions must hold: the name is prefilled from the resume, and the category list
        // has been asked for.
        assertTrue(LocalAppServer.await(() -> form.nameInput.length() > 0 && server.request("job/category") != null));
        // The condition is never true, so this call only uses up await's whole wait. That lets
        // queued responses land before a test starts, and its false result is ignored.
        LocalAppServer.await(() -> false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The job item of the right-hand category list, as shown. */
    View categoryItem(int index) {
        // getChildAt only returns rows that are currently laid out. The tests idle the main looper
        // after Next so that the row holding the job grid exists.
        ListView groups = form.findViewById(R.id.lv_flst);
        GridView items = (GridView) ((ViewGroup) groups.getChildAt(0)).findViewById(R.id.ilsp_gv);
        return items.getChildAt(index);
    }

    @Test
    public void theSavedResumeIsEditedAndItsWishedJobsSent() throws Exception {
        assertEquals("Ann Lee", form.nameInput.getText().toString());
        // The user's phone "139 1234 5678" shows with its spaces removed.
        assertEquals("13912345678", form.phoneInput.getText().toString());
        assertEquals("Baker", form.experienceInput.getText().toString());
        form.findViewById(R.id.btn_next).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_step2).getVisibility());
        // Runs the main looper's pending work so that the step-2 list and its grid have rows to
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        categoryItem(1).performClick();
        // The save answer is registered just before OK, and a success code lets the form finish.
        server.answer("/api/job/saveResume", "{\"code\":0}");
        form.findViewById(R.id.btn_ok).performClick();
        assertTrue(LocalAppServer.await(form::isFinishing));
        String save = server.request("job/saveResume");
        // Worked values: "Ann Lee" is URL-encoded as Ann%20Lee. Baker's id 32 is sent with a
        // trailing comma, encoded as 32%2C. The status "0" from the saved resume is sent back
        // unchanged.
        assertTrue(save, save.contains("name=Ann%20Lee") && save.contains("phone=13912345678") && save.contains("experience=Baker")
                && save.contains("status=0") && save.contains("categoryIds=32%2C"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void eachStepRefusesWhatIsMissingAndARefusedSaveKeepsTheForm() throws Exception {
        // A name made only of a space is refused, the same as an empty one.
        form.nameInput.setText(" ");
        form.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        form.nameInput.setText("Ann Lee");
        // After its spaces are dropped, "139 1234" has only seven digits, so step 1 refuses it and
        // step 2 stays hidden.
        form.phoneInput.setText("139 1234");
        form.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写正确的电话", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.rl_step2).getVisibility());
        form.phoneInput.setText("139 1234 5678");
        form.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK with no category chosen only shows a toast. No saveResume request is recorded, so
        // request returns null.
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals("请在下方选择期望职位", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("job/saveResume"));
        // step 2's back picture returns to step 1
        View window = form.getWindow().getDecorView();
        // The window is measured and laid out at 1080x1920 so the back image gets a size and a
        // position for tapAt. The width check below confirms this.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        ImageView back = form.findViewById(R.id.btn_back1);
        assertTrue(back.getWidth() > 0 && back.getDrawable() != null);
        LocalAppServer.tapAt(back);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_step1).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.rl_step2).getVisibility());
        // Goes back to step 2 with the same step-1 inputs for the refused-save check.
        form.findViewById(R.id.btn_next).performClick();

        categoryItem(0).performClick();
        // A non-zero code refuses the save, and the toast shows the answer's message.
        server.answer("/api/job/saveResume", "{\"code\":2,\"message\":\"phone taken\"}");
        form.findViewById(R.id.btn_ok).performClick();
        assertTrue(LocalAppServer.await(() -> "phone taken".equals(ShadowToast.getTextOfLatestToast())));
        // Cook's id 31 is sent in the same comma-ended form as above.
        assertTrue(server.request("job/saveResume").contains("categoryIds=31%2C"));
        // After the refusal the submit control can be clicked again and the form stays open, so
        // the user can retry.
        assertTrue(form.submitText.isClickable());
        assertTrue(!form.isFinishing());
    }
}
