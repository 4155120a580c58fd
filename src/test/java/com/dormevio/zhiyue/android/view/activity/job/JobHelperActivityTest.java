/*
 * Drives the job helper against a local HTTP server. setUp starts the server, sets a logged-in
 * user and builds a bare host activity. askForHelper scripts the resume and recommendation
 * answers, runs the JS command from that host and waits for the intent it starts. The test then
 * builds JobHelperActivity from that intent and checks the resume header, the category tips and
 * the first page of job rows.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.TextView;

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

/** The job helper: a seeker's page asks for it, it shows the resume and the jobs recommended for it, page by page. */
@RunWith(RobolectricTestRunner.class)
public class JobHelperActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server, with its
     * own answers and recorded requests.
     */
    final LocalAppServer server = new LocalAppServer();
    Activity page;

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        // A plain Activity acts as the web page's host. Its shadow records the intent the JS
        // command starts, and askForHelper polls for that intent.
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The status string is placed in the resume JSON. Here "1" leads to JobHelperActivity with its
     * status label, while ModifyJobSummaryTest shows that "0" opens the resume form instead.
     */
    Intent askForHelper(String status) throws Exception {
        // The answer has one job article and a next of "-1", so the adapter count the test waits
        // for is exactly 1.
        server.answer("/api/job/recommendItem", "{\"result\":0,\"data\":{\"next\":\"-1\",\"articles\":"
                + "[{\"type\":\"job\",\"job\":{\"title\":\"Cook wanted\",\"salary\":\"5000\"}}]}}");
        server.answer("/api/job/resume", "{\"code\":0,\"data\":{\"resume\":{\"name\":\"Ann Lee\",\"status\":\"" + status + "\"},"
                + "\"category\":[{\"categoryId\":\"31\",\"name\":\"Cook\"},{\"categoryId\":\"40\",\"name\":\"Driver\"}]}}");
        new JobHelperJsApi(page).doJsApi();
        // A lambda can only capture effectively final locals, so this one-element array lets the
        // polling lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the first
        // non-null one. assertTrue fails the test if await gives up first.
        assertTrue(LocalAppServer.await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void aSeekingResumeOpensTheHelperWithItsRecommendedJobs() throws Exception {
        Intent intent = askForHelper("1");
        assertEquals(JobHelperActivity.class.getName(), intent.getComponent().getClassName());
        JobHelperActivity helper = Robolectric.buildActivity(JobHelperActivity.class, intent).setup().get();
        assertEquals("Ann Lee", ((TextView) helper.findViewById(R.id.tv_ajh_name)).getText().toString());
        assertEquals("—求职中", ((TextView) helper.findViewById(R.id.tv_ajh_status)).getText().toString());
        LinearLayout tips = helper.findViewById(R.id.ll_ajh_tips);
        // The resume answer lists two categories, Cook and Driver, so there are two tip views.
        // Index 1 is the second one.
        assertEquals(2, tips.getChildCount());
        assertEquals("Driver", ((TextView) tips.getChildAt(1)).getText().toString());

        // the recommended jobs of the first page show as job rows
        assertTrue(LocalAppServer.await(() -> helper.adapter.getCount() == 1));
        // The first page of recommendations is requested with offset=0.
        assertTrue(server.request("job/recommendItem").contains("offset=0"));
        // A null convertView makes the adapter inflate a fresh row, and the FrameLayout parent
        // gives that row layout params.
        View row = helper.adapter.getView(0, null, new FrameLayout(helper));
        assertEquals("Cook wanted", ((TextView) row.findViewById(R.id.job_item_title)).getText().toString());
    }
}
