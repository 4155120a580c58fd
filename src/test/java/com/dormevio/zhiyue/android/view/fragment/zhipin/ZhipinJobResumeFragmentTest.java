/*
 * Tests the job tab of the zhipin home against a LocalAppServer that answers each path with canned
 * JSON. Each test first sets a signed-in user and a bare launcher activity. openJobs then starts
 * ZhipinMainActivity for clip "c5" and waits for the fragment tagged "jobResume". The tests drive
 * that fragment through its sort tabs, a failed home and its retry, the app's broadcasts, and the
 * header's "+". They read the requests the fragment sent through server.request, which gives null
 * when no matching request was recorded.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.activity.job.ExactPushActivity;
import com.dormevio.zhiyue.android.view.activity.search.NewSearchActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.JobListSelectActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.CreationResumeActivity;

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

    /**
     * JUnit makes a new test instance for each test, so each test starts and stops a server of its
     * own in setUp and tearDown.
     */
    final LocalAppServer server = new LocalAppServer();
    /**
     * A bare activity that serves only as the launcher of ZhipinMainActivity; its shadow records
     * the Intent that start sends, and openJobs reads it from there.
     */
    Activity clip;

    @Before
    public void setUp() throws Exception {
        // The server is started before any answer is registered and before any screen can send a
        // request.
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        // The launcher is built fully through setup, so it is resumed when
        // ZhipinMainActivity.start is called on it.
        clip = Robolectric.buildActivity(Activity.class).setup().get();
        // The init answer lists the zhipin_home tab first and a message tab second; every test
        // relies on the home tab being present to reach the "jobResume" fragment.
        server.answer("/api/zhipin/init", "{\"result\":0,\"data\":[{\"type\":\"zhipin_home\",\"label\":\"Jobs\"},{\"type\":\"zhipin_mp\",\"label\":\"Msg\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the main activity from the Intent the launcher recorded, so the "c5" clip id reaches
     * it the way it would on a device.
     */
    ZhipinJobResumeFragment openJobs() throws Exception {
        ZhipinMainActivity.start(clip, "c5");
        ZhipinMainActivity main = Robolectric.buildActivity(ZhipinMainActivity.class, shadowOf(clip).getNextStartedActivity()).setup().get();
        // The fragment is added after setup returns, so the lookup is polled instead of done once;
        // a false result fails the test here rather than with a cast of null below.
        assertTrue(LocalAppServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("jobResume") != null));
        return (ZhipinJobResumeFragment) main.getSupportFragmentManager().findFragmentByTag("jobResume");
    }

    @Test
    public void theJobTabListsTheJobsOfEachSort() throws Exception {
        // Two sort tabs, "new" first, and a job list of two jobs whose next of "-1" leaves nothing
        // more to page in.
        server.answer("/api/zhipin/home", "{\"result\":0,\"data\":{\"tabs\":[{\"sort\":\"new\",\"title\":\"Newest\"},{\"sort\":\"ding\",\"title\":\"Top\"}]}}")
                .answer("/api/zhipin/job/items", "{\"next\":\"-1\",\"articles\":[{\"type\":\"job\",\"job\":{\"id\":\"j1\"}},{\"type\":\"job\",\"job\":{\"id\":\"j2\"}}]}");
        ZhipinJobResumeFragment jobs = openJobs();
        // The count of 2 matches the two articles, which shows the list was filled from this
        // answer.
        assertTrue(LocalAppServer.await(() -> jobs.feedController.getCount() == 2));
        // The first load asks for the first tab's sort from offset 0; passing the request as the
        // message shows what was actually sent when the check fails.
        assertTrue(server.request("job/items"), server.request("job/items").contains("offset=0&sort=new&type=-1"));

        HorizontalScrollNormalListTagView tags = jobs.resumeController.getHeaderView().findViewById(R.id.zmlhb_nltv_multi);
        // the sort tabs' labels are drawn (the tab's border and count badge took their height)
        View window = jobs.getActivity().getWindow().getDecorView();
        // The decor view is measured and laid out at a phone-sized 1080x1920, so the label heights
        // checked below are real numbers.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        TextView newest = tags.getTagViews().get(0).getItemView().findViewById(R.id.name);
        assertEquals("Newest", newest.getText().toString());
        assertTrue(newest.getHeight() > 0);
        // the chosen tab's label reads dark (its disabled label was drawn at 14% black)
        assertEquals(0xFF222222, newest.getCurrentTextColor());

        // Clearing the record means the next lookup can only find the request caused by the tab
        // click.
        server.requests.clear();
        server.answer("/api/zhipin/job/items", "{\"next\":\"-1\",\"articles\":[{\"type\":\"job\",\"job\":{\"id\":\"j3\"}}]}");
        // The second tab carries sort "ding"; its answer holds one job, so a count of 1 tells the
        // reload apart from the earlier list of 2.
        tags.getTagViews().get(1).getItemView().performClick();
        assertTrue(LocalAppServer.await(() -> jobs.feedController.getCount() == 1));
        assertTrue(server.request("job/items"), server.request("job/items").contains("sort=ding"));

        // The search box opens NewSearchActivity with the clip id that openJobs passed in.
        jobs.getView().findViewById(R.id.fzjr_ll_search_container).performClick();
        Intent search = shadowOf(jobs.getActivity()).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("c5", search.getStringExtra("clip_id"));
    }

    @Test
    public void aFailedHomeOffersARetryAndAnEmptyPageShowsTheResumeHint() throws Exception {
        // An HTML body cannot be read as the home's JSON, so the fragment must show its failed
        // view and request no job list.
        server.answer("/api/zhipin/home", "<html>busy</html>");
        ZhipinJobResumeFragment jobs = openJobs();
        assertTrue(LocalAppServer.await(() -> jobs.loadFailedView.getVisibility() == View.VISIBLE));
        assertNull(server.request("job/items"));

        // The answers are replaced before the retry tap, so the retry meets a home that holds a
        // resume object and an empty list.
        server.answer("/api/zhipin/home", "{\"result\":0,\"data\":{\"resume\":{}}}")
                .answer("/api/zhipin/job/items", "{\"next\":\"-1\",\"articles\":[]}");
        // the failed view took the place of its stub, the last of the list's frame
        ViewGroup frame = (ViewGroup) jobs.getView().findViewById(R.id.fzjr_list).getParent();
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        // The list request proves the tap reached the retry.
        assertTrue(LocalAppServer.await(() -> server.request("job/items") != null));
        // Its condition never holds, so the call only pauses until await gives up, leaving time
        // for the answers to be applied before the checks.
        LocalAppServer.await(() -> false);
        assertEquals(View.GONE, jobs.loadFailedView.getVisibility());
        assertEquals(0, jobs.feedController.getCount());
        // Even an empty resume object in the home's answer sets the user's resume flag to 1.
        assertEquals(1, ZhiyueApplication.getInstance().getZhiyueModel().getUser().getResume());
        // With no jobs the empty-page title is shown; it is looked up from the root view.
        assertEquals("为您量身推荐的职位，正在更新中", ((TextView) jobs.getView().getRootView().findViewById(R.id.nodata_tv_title)).getText().toString());
    }

    @Test
    public void theAppsBroadcastsReloadTheJobsAndShowAJobPushOnce() throws Exception {
        server.answer("/api/zhipin/home", "{\"result\":0,\"data\":{}}");
        ZhipinJobResumeFragment jobs = openJobs();
        // The first list load is awaited and the record cleared, so the requests checked after the
        // broadcast come from the broadcast alone.
        assertTrue(LocalAppServer.await(() -> server.request("job/items") != null));
        server.requests.clear();
        // a saved resume tells the job home so, as SaveResumeCallback does
        jobs.getActivity().sendBroadcast(new Intent("Zhipin_Refresh_Status_Url"));
        // One broadcast reloads both the home and the job list.
        assertTrue(LocalAppServer.await(() -> server.request("zhipin/home") != null && server.request("job/items") != null));

        // The same Intent is sent twice; only one dialog may appear for it.
        Intent push = new Intent("Zhipin_Show_Push_Dialog").putExtra("type", 1);
        jobs.getActivity().sendBroadcast(push);
        assertTrue(LocalAppServer.await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        jobs.getActivity().sendBroadcast(push);
        // The main looper is run so the second broadcast is handled before the dialogs are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Showing the push card also reports a clickMsgNavi request, and that request mentions
        // jobPush.
        assertTrue(LocalAppServer.await(() -> server.request("clickMsgNavi") != null));
        assertTrue(server.request("clickMsgNavi").contains("jobPush"));
        // the card's button leads to changing the wishes
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is run so the button's Intent is started before nextScreen reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExactPushActivity.class.getName(), nextScreen(jobs.getActivity()).getComponent().getClassName());
    }

    /** The next screen the job home started, past its location permission request. */
    static Intent nextScreen(Activity home) {
        Intent next;
        // Pops recorded Intents until one names a component; it returns null when the record runs
        // out first.
        while ((next = shadowOf(home).getNextStartedActivity()) != null && next.getComponent() == null) {
            // the permission request is no screen of the app
        }
        return next;
    }

    /** The job list header's "+" (the way to the resume and the wanted jobs) as a 1080x1920 screen draws it: sized, with a picture. */
    static ImageView plus(ZhipinJobResumeFragment jobs) {
        // The layout is forced first, so the "+" has a size and a position that tapAt can hit.
        View window = jobs.getActivity().getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        ImageView plus = jobs.resumeController.getHeaderView().findViewById(R.id.zmlhb_iv_tabs_add);
        // The icon is checked as shown, sized and with a picture before it is returned, so a
        // failed tap cannot pass as a missing view.
        assertTrue(plus.isShown() && plus.getWidth() > 0 && plus.getHeight() > 0 && plus.getDrawable() != null);
        return plus;
    }

    @Test
    public void theWantedJobsButtonAsksForAResumeFirst() throws Exception {
        server.answer("/api/zhipin/home", "{\"result\":0,\"data\":{}}");
        ZhipinJobResumeFragment jobs = openJobs();
        assertTrue(LocalAppServer.await(() -> server.request("job/items") != null));
        // With no resume, the "+" shows a dialog asking for a resume instead of opening the job
        // picker.
        LocalAppServer.tapAt(plus(jobs));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("完善简历后，可查看更多火热职位。", shadowOf(ask).getTitle().toString());
        // The dialog's positive button leads to CreationResumeActivity, past the permission
        // request that nextScreen skips.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CreationResumeActivity.class.getName(), nextScreen(jobs.getActivity()).getComponent().getClassName());

        // the resume is saved: its screen tells the job home, whose answer now carries the resume
        server.answer("/api/zhipin/home", "{\"result\":0,\"data\":{\"resume\":{\"categories\":[{\"categoryId\":\"31\",\"name\":\"Cook\"}]}}}");
        jobs.getActivity().sendBroadcast(new Intent("Zhipin_Refresh_Status_Url"));
        // The resume flag turning to 1 shows the reloaded home answer was applied before the "+"
        // is tapped again.
        assertTrue(LocalAppServer.await(() -> ZhiyueApplication.getInstance().getZhiyueModel().getUser().getResume() == 1));
        LocalAppServer.tapAt(plus(jobs));
        Intent pick = nextScreen(jobs.getActivity());
        assertEquals(JobListSelectActivity.class.getName(), pick.getComponent().getClassName());
        // With a resume, the "+" opens JobListSelectActivity with select type 3 and the resume's
        // categories as the current picks, "Cook" first.
        assertEquals(3, pick.getIntExtra("request_select_type", 0));
        assertEquals("Cook", ((CategoryItemBean) ((java.util.List<?>) pick.getSerializableExtra("request_selecteds")).get(0)).getName());
    }
}
