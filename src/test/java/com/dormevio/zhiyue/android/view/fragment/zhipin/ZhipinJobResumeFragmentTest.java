package com.dormevio.zhiyue.android.view.fragment.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job browsing: the job column opens the zhipin home, whose first tab lists the jobs of the chosen sort. */
@RunWith(RobolectricTestRunner.class)
public class ZhipinJobResumeFragmentTest {

    final LocalAppServer server = new LocalAppServer();
    Activity clip;

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        clip = Robolectric.buildActivity(Activity.class).setup().get();
        server.answer("/api/zhipin/init", "{\"result\":0,\"data\":[{\"type\":\"zhipin_home\",\"label\":\"Jobs\"},{\"type\":\"zhipin_mp\",\"label\":\"Msg\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ZhipinJobResumeFragment openJobs() throws Exception {
        ZhipinMainActivity.start(clip, "c5");
        ZhipinMainActivity main = Robolectric.buildActivity(ZhipinMainActivity.class, shadowOf(clip).getNextStartedActivity()).setup().get();
        assertTrue(LocalAppServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("jobResume") != null));
        return (ZhipinJobResumeFragment) main.getSupportFragmentManager().findFragmentByTag("jobResume");
    }

    @Test
    public void theJobTabListsTheJobsOfEachSort() throws Exception {
        server.answer("/api/zhipin/home", "{\"result\":0,\"data\":{\"tabs\":[{\"sort\":\"new\",\"title\":\"Newest\"},{\"sort\":\"ding\",\"title\":\"Top\"}]}}")
                .answer("/api/zhipin/job/items", "{\"next\":\"-1\",\"articles\":[{\"type\":\"job\",\"job\":{\"id\":\"j1\"}},{\"type\":\"job\",\"job\":{\"id\":\"j2\"}}]}");
        ZhipinJobResumeFragment jobs = openJobs();
        assertTrue(LocalAppServer.await(() -> jobs.feedController.getCount() == 2));
        assertTrue(server.request("job/items"), server.request("job/items").contains("offset=0&sort=new&type=-1"));

        server.requests.clear();
        server.answer("/api/zhipin/job/items", "{\"next\":\"-1\",\"articles\":[{\"type\":\"job\",\"job\":{\"id\":\"j3\"}}]}");
        HorizontalScrollNormalListTagView tags = jobs.resumeController.getHeaderView().findViewById(R.id.zmlhb_nltv_multi);
        tags.getTagViews().get(1).getItemView().performClick();
        assertTrue(LocalAppServer.await(() -> jobs.feedController.getCount() == 1));
        assertTrue(server.request("job/items"), server.request("job/items").contains("sort=ding"));
    }
}
