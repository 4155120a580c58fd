/*
 * Checks another user's home page, opened through ExpertNavigator.openHomePage while a different
 * user is signed in. Setup stubs the profile, with a shop and one ware, and a three-item feed,
 * then builds the page and waits for its profile helper. The tests cover the header and feed,
 * messaging, following and a refused follow, and the fans list. Comment events reach a topic row
 * only while the page is alive. The controller is kept so a test can drive the page through
 * destroy.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.eventdata.ArticleCommentEvent;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.activity.vip.ProfileFollowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.rong.eventbus.EventBus;

/** Another user's home page, opened as the app opens it, and following that user from it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * Kept so a test can pause, stop and destroy the page and then check that its rows stop
     * reacting.
     */
    ActivityController<PersonalHomePageActivity> controller;
    PersonalHomePageActivity home;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("/api/user/info", "{\"id\":\"u9\",\"name\":\"Zhao\",\"following\":false,"
                + "\"showCase\":{\"showOption\":1,\"showCaseShops\":[{\"title\":\"Bakery\"}],\"showCaseWares\":[{\"title\":\"Bread\",\"price\":\"5\"}]}}");
        // One article with stats, one without, and one topic whose itemId i3 is what comment
        // events are matched against.
        server.answer("/api/user/activity", "{\"items\":[{\"type\":\"article\",\"article\":{\"id\":\"a1\",\"title\":\"Spring fair\",\"stat\":{}}},"
                + "{\"type\":\"article\",\"article\":{\"id\":\"a2\",\"title\":\"No stats\"}},"
                + "{\"type\":\"subjectArticle\",\"subject\":{\"articleBvo\":{\"id\":\"a3\",\"itemId\":\"i3\",\"title\":\"Topic\",\"stat\":{}}}}]}");
        // Signs in u7, so u9's page is someone else's and shows the follow and message buttons.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}", User.class));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertNavigator.openHomePage(caller, "u9", false, null);
        // The home page is started asynchronously, so the test waits until the caller has a
        // started intent.
        assertTrue(LocalAppServer.await(() -> shadowOf(caller).peekNextStartedActivity() != null));
        Intent open = shadowOf(caller).getNextStartedActivity();
        controller = Robolectric.buildActivity(PersonalHomePageActivity.class, open).setup();
        home = controller.get();
        // The profile helper exists only once the page has set itself up, and every test reads its
        // views through it.
        assertTrue(LocalAppServer.await(() -> home.profileHelper != null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHomePageShowsTheUserAndFollowsThem() throws Exception {
        // The profile is fetched by the userId passed to openHomePage.
        assertTrue(server.request("/api/user/info").contains("userId=u9"));
        assertEquals("Zhao", ((TextView) home.profileHelper.headerView.getHeaderView().findViewById(R.id.tv_home_user_name)).getText().toString());
        ListView feed = home.profileHelper.listView.getRefreshableView();
        assertTrue(LocalAppServer.await(() -> home.profileHelper.feedAdapter.getCount() > 1));
        View root = home.getWindow().getDecorView();
        // A tall 4000 px layout makes the list lay out rows below the header, so feed rows have
        // real heights.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        TextView title = feed.findViewById(R.id.tv_lilp_posts_title);
        assertEquals("Spring fair", title.getText().toString());
        assertTrue(title.getHeight() > 0);
        // the shop block shows the shop and its one ware
        View header = home.profileHelper.headerView.getHeaderView();
        assertTrue(header.findViewById(R.id.rela_shop).getHeight() > 0 && header.findViewById(R.id.rela_goods_1).getHeight() > 0);
        View message = home.findViewById(R.id.rela_send_message);
        assertTrue(home.findViewById(R.id.rela_add_attention).getHeight() > 0 && message.getHeight() > 0);
        message.performClick();
        // Messaging opens a private conversation URI aimed at u9.
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().contains("conversation/private?targetId=u9"));
        server.answer("/api/user/follow", "{\"code\":0}");
        home.findViewById(R.id.rela_add_attention).performClick();
        // A follow answer with code 0 swaps the follow button for the cancel button.
        assertTrue(LocalAppServer.await(() -> home.findViewById(R.id.rela_cancel_attention).getVisibility() == View.VISIBLE));

        assertNotNull(server.request("/api/user/follow"));
        assertTrue(server.request("/api/user/follow").contains("u9"));
        assertEquals(View.GONE, home.findViewById(R.id.rela_add_attention).getVisibility());
    }

    @Test
    public void rowsWithoutStatsShowAndATopicRowTakesCommentEventsUntilThePageCloses() throws Exception {
        ListView feed = home.profileHelper.listView.getRefreshableView();
        assertTrue(LocalAppServer.await(() -> home.profileHelper.feedAdapter.getCount() > 3));
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        // Rows are counted past the list's header views; the row without stats sits two rows on
        // and the topic row three rows on.
        View row = feed.getChildAt(feed.getHeaderViewsCount() + 2);
        assertEquals("No stats", ((TextView) row.findViewById(R.id.tv_lilp_posts_title)).getText().toString());

        TextView agrees = feed.getChildAt(feed.getHeaderViewsCount() + 3).findViewById(R.id.tv_lils_zan_count);
        // The event's item id i3 matches the topic row, whose like count then shows the event's 5.
        EventBus.getDefault().post(new ArticleCommentEvent(null, "i3", 5, -1));
        assertEquals("5", agrees.getText().toString());
        // once the page is closed its rows no longer take events
        controller.pause().stop().destroy();
        EventBus.getDefault().post(new ArticleCommentEvent(null, "i3", 6, -1));
        // After destroy, a later event with 6 leaves the text at 5.
        assertEquals("5", agrees.getText().toString());
    }

    @Test
    public void theFansCountOpensTheUsersFans() throws Exception {
        server.answer("/api/user/follows", "{\"next\":\"-1\",\"items\":[{\"userId\":\"u3\",\"name\":\"Bo\"}]}");
        home.profileHelper.headerView.getHeaderView().findViewById(R.id.text_home_fans_count).performClick();
        ProfileFollowActivity fans = Robolectric.buildActivity(ProfileFollowActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = fans.findViewById(R.id.list);
        assertTrue(LocalAppServer.await(() -> list.getAdapter().getCount() > 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // The fans list is asked for by the viewed user's id, with followMe=1.
        assertTrue(server.request("/api/user/follows").contains("userId=u9&followMe=1"));
        assertEquals("Bo", ((TextView) list.getChildAt(0).findViewById(R.id.ifu_tv_name)).getText().toString());
    }

    @Test
    public void aRefusedFollowKeepsTheFollowButtonAndSaysWhy() throws Exception {
        // A non-zero code with a message should surface that message and leave the follow state
        // unchanged.
        server.answer("/api/user/follow", "{\"code\":1,\"message\":\"blocked\"}");
        home.findViewById(R.id.rela_add_attention).performClick();
        assertTrue(LocalAppServer.await(() -> "blocked".equals(ShadowToast.getTextOfLatestToast())));

        assertEquals(View.VISIBLE, home.findViewById(R.id.rela_add_attention).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rela_cancel_attention).getVisibility());
    }
}
