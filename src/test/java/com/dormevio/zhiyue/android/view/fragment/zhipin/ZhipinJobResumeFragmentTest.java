package com.dormevio.zhiyue.android.view.fragment.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.activity.search.NewSearchActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job browsing: the job column opens the zhipin home, whose first tab lists the jobs of the chosen sort and searches the column. */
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

        jobs.getView().findViewById(R.id.fzjr_ll_search_container).performClick();
        Intent search = shadowOf(jobs.getActivity()).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("c5", search.getStringExtra("clip_id"));
    }

    @Test
    public void aFailedHomeOffersARetryAndAnEmptyPageShowsTheResumeHint() throws Exception {
        server.answer("/api/zhipin/home", "<html>busy</html>");
        ZhipinJobResumeFragment jobs = openJobs();
        assertTrue(LocalAppServer.await(() -> jobs.loadFailedView.getVisibility() == View.VISIBLE));
        assertNull(server.request("job/items"));

        server.answer("/api/zhipin/home", "{\"result\":0,\"data\":{\"resume\":{}}}")
                .answer("/api/zhipin/job/items", "{\"next\":\"-1\",\"articles\":[]}");
        // the failed view took the place of its stub, the last of the list's frame
        ViewGroup frame = (ViewGroup) jobs.getView().findViewById(R.id.fzjr_list).getParent();
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        assertTrue(LocalAppServer.await(() -> server.request("job/items") != null));
        LocalAppServer.await(() -> false);
        assertEquals(View.GONE, jobs.loadFailedView.getVisibility());
        assertEquals(0, jobs.feedController.getCount());
        assertEquals(1, ZhiyueApplication.getInstance().getZhiyueModel().getUser().getResume());
        assertEquals("为您量身推荐的职位，正在更新中", ((TextView) jobs.getView().getRootView().findViewById(R.id.nodata_tv_title)).getText().toString());
    }

    @Test
    public void theAppsBroadcastsReloadTheJobsAndShowAJobPushOnce() throws Exception {
        server.answer("/api/zhipin/home", "{\"result\":0,\"data\":{}}");
        ZhipinJobResumeFragment jobs = openJobs();
        assertTrue(LocalAppServer.await(() -> server.request("job/items") != null));
        server.requests.clear();
        // a saved resume tells the job home so, as SaveResumeCallback does
        jobs.getActivity().sendBroadcast(new Intent("Zhipin_Refresh_Status_Url"));
        assertTrue(LocalAppServer.await(() -> server.request("zhipin/home") != null && server.request("job/items") != null));

        Intent push = new Intent("Zhipin_Show_Push_Dialog").putExtra("type", 1);
        jobs.getActivity().sendBroadcast(push);
        assertTrue(LocalAppServer.await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        jobs.getActivity().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(LocalAppServer.await(() -> server.request("clickMsgNavi") != null));
        assertTrue(server.request("clickMsgNavi").contains("jobPush"));
    }
}
