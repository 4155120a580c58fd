/*
 * Drives SendedResumeJobActivity, which start opens with a page type and a list type. With page
 * type 2 it lists an employer's received resumes under a tag row of their jobs, and with page type
 * 1 a seeker's applied jobs. Answers come from a local server, and rows are counted on the list
 * inside LoadMoreListView. The tests also cover the error view's retry and the defaults
 * JobListFragment takes without arguments.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.fragment.zhipin.JobListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sent and received resumes: an employer's received resumes filtered by job; a seeker's applied jobs, failed and empty. */
@RunWith(RobolectricTestRunner.class)
public class SendedResumeJobActivityTest {

    final LocalAppServer server = new LocalAppServer();
    SendedResumeJobActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"occupation\":2}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void open(int pageType, int type) {
        Activity my = Robolectric.buildActivity(Activity.class).setup().get();
        // as the "received" button of the employer's page starts it
        SendedResumeJobActivity.start(my, pageType, type);
        screen = Robolectric.buildActivity(SendedResumeJobActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
    }

    /** The rows the list shows, without its header and footer views. */
    int rows() {
        ListView list = (ListView) ((LoadMoreListView) screen.findViewById(R.id.fzsrj_job_list)).getRefreshableView();
        // getCount includes header and footer views, so both are subtracted; with two resumes and,
        // say, one footer, getCount is 3 and rows returns 2.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void receivedResumesAreListedAndFilteredByJob() throws Exception {
        // Two posted jobs, 5 and 6, feed the tag row, and two resumes fill the list.
        server.answer("/api/zhipin/job/posts", "{\"result\":0,\"data\":[{\"jobId\":5,\"categoryName\":\"Cook\"},{\"jobId\":6,\"categoryName\":\"Driver\"}]}")
                .answer("/api/zhipin/resume/his", "{\"next\":\"-1\",\"articles\":[{\"type\":\"resume\",\"resume\":{\"name\":\"Li Lei\"}},"
                        + "{\"type\":\"resume\",\"resume\":{\"name\":\"Han Mei\"}}]}");
        open(2, 1);
        assertEquals("收到的简历", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
        // There are three tags for two jobs; the load made before any tag is clicked asks for
        // jobId=0 at offset 0.
        assertTrue(LocalAppServer.await(() -> rows() == 2
                && screen.resumeFragment.tagItems.size() == 3));
        assertTrue(server.request("resume/his"), server.request("resume/his").contains("type=1&jobId=0&offset=0"));
        assertTrue(server.request("job/posts").contains("type=1"));

        // Cleared so the check below sees the filtered reload and not the first load.
        server.requests.clear();
        server.answer("/api/zhipin/resume/his", "{\"next\":\"-1\",\"articles\":[{\"type\":\"resume\",\"resume\":{\"name\":\"Han Mei\"}}]}");
        HorizontalScrollNormalListTagView tags = screen.findViewById(R.id.fzsrj_nltv_tag_multi);
        // The third tag holds job 6, and clicking it reloads the list with jobId=6, which here
        // returns one resume.
        tags.getTagViews().get(2).getItemView().performClick();
        assertTrue(LocalAppServer.await(() -> rows() == 1));
        assertTrue(server.request("resume/his"), server.request("resume/his").contains("jobId=6"));
    }

    @Test
    public void aFailedLoadOffersARetryAndNoAppliedJobSaysSo() throws Exception {
        // An HTML body fails the applied-jobs load, which attaches the error view; a non-null
        // parent is how the test knows that view is showing.
        server.answer("/api/zhipin/job/his", "<html>busy</html>");
        open(1, 1);
        assertEquals("已投递的职位", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
        assertTrue(LocalAppServer.await(() -> screen.getErrorView().getParent() != null));

        server.requests.clear();
        server.answer("/api/zhipin/job/his", "{\"next\":\"-1\",\"articles\":[]}");
        // The retry button requests job/his again; the empty answer detaches the error view, and
        // job/myCats is then requested too.
        screen.getErrorView().findViewById(R.id.bt_dle_action).performClick();
        assertTrue(LocalAppServer.await(() -> server.request("job/his") != null && screen.getErrorView().getParent() == null));
        assertTrue(LocalAppServer.await(() -> server.request("zhipin/job/myCats") != null));
        // The condition never holds, so this returns only when await gives up; the wait lets late
        // responses reach the list before the rows are counted, and its result is ignored.
        LocalAppServer.await(() -> false);
        assertEquals(0, rows());
        // An empty answer shows the no-data title in place of rows.
        assertEquals("暂无沟通过的职位～", ((TextView) screen.findViewById(R.id.nodata_tv_title)).getText().toString());
    }

    @Test
    public void aJobListGivenNoArgumentsOpensOnItsDefaults() throws Exception {
        open(1, 1);
        // Created without arguments, so the fragment falls back to its defaults, which give the
        // received-resumes title.
        JobListFragment list = new JobListFragment();
        // commitNow adds the fragment at once, so getView is ready on the next line.
        screen.getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, list).commitNow();
        assertEquals("收到的简历", ((TextView) list.getView().findViewById(R.id.header_title)).getText().toString());
    }
}
