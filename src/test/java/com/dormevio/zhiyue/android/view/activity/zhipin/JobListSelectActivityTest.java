/*
 * Exercises the category picker over one answered tree: one parent with two child jobs, ids 31 and
 * 32. Opened through start, it returns the one tapped job at once. Opened with request_select_type
 * 3, it collects several jobs, refuses a duplicate, sends the ids to the server and returns them
 * as a list. A third case searches the categories and checks that a search with no match keeps the
 * last list and shows the warning view. setUp sets a user and the category answer before each test
 * opens the picker.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The job category picker: one job title for a posted job, or the jobs a seeker wants to see. */
@RunWith(RobolectricTestRunner.class)
public class JobListSelectActivityTest {

    final LocalAppServer server = new LocalAppServer();
    JobListSelectActivity picker;

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"resume\":1}", User.class));
        // The category answer is in place before any picker is built, so the picker's first fetch
        // finds it.
        server.answer("/api/job/category", "{\"code\":0,\"data\":[{\"name\":\"Food\",\"children\":"
                + "[{\"categoryId\":\"31\",\"name\":\"Cook\"},{\"categoryId\":\"32\",\"name\":\"Baker\"}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the picker from the given intent and keeps it in the field that tapJob and the tests
     * read.
     */
    void open(Intent intent) {
        picker = Robolectric.buildActivity(JobListSelectActivity.class, intent).setup().get();
    }

    /** Taps the job of the right-hand list, once the categories came. */
    void tapJob(int index) throws Exception {
        ListView jobs = picker.findViewById(R.id.jls_llst);
        // The right-hand list has two rows once the answer is shown, one per child job: Cook at 0
        // and Baker at 1.
        assertTrue(LocalAppServer.await(() -> jobs.getChildCount() == 2));
        jobs.getChildAt(index).findViewById(R.id.ljlsi_rl_root).performClick();
    }

    @Test
    public void thePostedJobsTitleIsPickedFromTheCategories() throws Exception {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        JobListSelectActivity.start(post, 0, 1);
        open(shadowOf(post).getNextStartedActivity());
        // Tapping the second job finishes the picker with no server call, and the result carries
        // that job's name and id under result_code_select_item.
        tapJob(1);
        assertTrue(picker.isFinishing());
        CategoryItemBean title = (CategoryItemBean) shadowOf(picker).getResultIntent().getSerializableExtra("result_code_select_item");
        assertEquals("Baker", title.getName());
        assertEquals("32", title.getCategoryId());
    }

    @Test
    public void theWantedJobsAreSentOnceEachAndReturned() throws Exception {
        open(new Intent(ZhiyueApplication.getInstance(), JobListSelectActivity.class).putExtra("request_select_type", 3));
        picker.findViewById(R.id.jls_tv_achieve).performClick();
        // Finishing with nothing chosen is refused with a toast.
        assertEquals("请选择想看的职位", ShadowToast.getTextOfLatestToast());
        tapJob(0);
        tapJob(0);
        // A second tap on Cook adds nothing and names the job in the toast.
        assertEquals("已经选过 Cook 了哦", ShadowToast.getTextOfLatestToast());
        tapJob(1);
        // The update answer is only needed at the finish, so it is set just before it.
        server.answer("/api/zhipin/resume/updateCate", "{\"code\":0}");
        picker.findViewById(R.id.jls_tv_achieve).performClick();
        assertTrue(LocalAppServer.await(picker::isFinishing));
        // The chosen ids go up in tap order, each followed by a URL-encoded semicolon, %3B:
        // 31%3B32%3B.
        assertTrue(server.request("resume/updateCate"), server.request("resume/updateCate").contains("31%3B32%3B"));
        List<?> wanted = (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("result_code_select_items");
        // Two items are returned, since the duplicate tap on Cook was not counted.
        assertEquals(2, wanted.size());
    }

    @Test
    public void aSearchThatFindsNothingAfterOneThatFoundJobsKeepsTheScreen() throws Exception {
        open(new Intent(ZhiyueApplication.getInstance(), JobListSelectActivity.class).putExtra("request_select_type", 3));
        ListView left = picker.findViewById(R.id.jls_flst);
        assertTrue(LocalAppServer.await(() -> left.getChildCount() == 1));
        EditText search = picker.findViewById(R.id.jls_ev_search);
        search.setText("Ba");
        // Idling the main looper lets the filter run on the new text before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, left.getChildCount());
        search.setText("Bar");
        shadowOf(Looper.getMainLooper()).idle();
        // Ba matches Baker and leaves the one category. Bar matches nothing, yet the left list
        // keeps its one row and the warning view turns visible.
        assertEquals(1, left.getChildCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.jls_rl_warning).getVisibility());
    }
}
