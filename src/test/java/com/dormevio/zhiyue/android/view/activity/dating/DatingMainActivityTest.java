/*
 * Exercises the screen opened for a column of type 48. setUp signs a user in and loads the app's
 * clips from /api/app/navi so that the column exists. open then selects the column through
 * ClipNavigator from a bare main activity. The tab host is built from the /api/romeo/home reply,
 * with each entry's type mapping to a tab tag (clip0, message, my) and its label giving the tab
 * text. Tabs are reached through tap, and the tests follow the message tab's who-viewed-me list,
 * the my tab's web page, and the sign-in gate for guests.
 */
package com.dormevio.zhiyue.android.view.activity.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.fragment.WebFragment;
import com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment;
import com.dormevio.zhiyue.android.view.fragment.dating.MessageTabFragment;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dating column (type 48): tabs from /api/romeo/home, the column's feed, the messages tab and who viewed me. */
@RunWith(RobolectricTestRunner.class)
public class DatingMainActivityTest {

    final LocalAppServer server = new LocalAppServer();
    ZhiyueApplication app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = ZhiyueApplication.getInstance();
        // A signed-in user is the default for every test; the guest case clears it partway
        // through.
        app.getZhiyueModel().getUserManager().setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        server.answer("/api/app/navi", "[{\"id\":\"c48\",\"name\":\"相亲\",\"columnType\":48}]");
        // Loading with REMOTE reads the navi reply registered just above, so getClip("c48") in
        // open finds the column.
        app.getZhiyueModel().queryAppClips(CachedLoader.LoadPolicy.REMOTE, false, false);
    }

    @After
    public void tearDown() {
        server.stop();
        // The user is cleared after each test so no signed-in state is left behind.
        app.getZhiyueModel().getUserManager().setUser(null);
    }

    DatingMainActivity open() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // onClipSelected with the c48 clip starts DatingMainActivity from the bare activity, and
        // the captured intent is used to build it.
        new ClipNavigator(main, new ClipNavigationCallback(main)).onClipSelected(app.getZhiyueModel().getAppClips().getClip("c48"), true);
        return Robolectric.buildActivity(DatingMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A tap on a tab: its touch listener first; a touch it does not take selects the tab (Robolectric's tab host keeps the indicators off the TabWidget). */
    static void tap(androidx.fragment.app.FragmentTabHost tabs, String tag) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (0,0) is sent. If the tab's listener consumes it, the current tab
        // stays put, as the guest check in the last test expects.
        if (!tabs.findViewWithTag(tag).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0))) {
            tabs.setCurrentTabByTag(tag);
        }
    }

    @Test
    public void showsTheColumnThenWhoViewedMe() throws Exception {
        server.answer("/api/romeo/home", "{\"result\":0,\"data\":[{\"type\":\"dating_home\",\"label\":\"征婚\"},"
                + "{\"type\":\"dating_mp\",\"label\":\"消息\"},{\"type\":\"dating_my\",\"label\":\"我的\"}]}");
        server.answer("/api/romeo/userInfo/viewList", "{\"code\":0,\"data\":{\"next\":-1,\"items\":["
                + "{\"uid\":\"u9\",\"userId\":9,\"nickname\":\"Bea\",\"age\":26,\"interested\":0}]}}");
        final DatingMainActivity screen = open();
        final androidx.fragment.app.FragmentTabHost tabs = screen.findViewById(android.R.id.tabhost);
        // Waiting for the my tab means every tab from the home reply has been built.
        assertTrue(LocalAppServer.await(() -> tabs.findViewWithTag("my") != null));
        assertEquals("消息", ((TextView) tabs.findViewWithTag("message").findViewById(R.id.lzmt_tab_tv_name)).getText().toString());
        assertTrue(LocalAppServer.await(() -> server.request("/api/clip/itemsNew") != null));
        // The column's feed is requested with its own clip id, and the first tab holds a
        // MainFrameFragment under tag clip0.
        assertTrue(server.request("/api/clip/itemsNew").contains("clipId=c48"));
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("clip0") instanceof MainFrameFragment);

        tap(tabs, "message");
        // Waits until the message fragment is resumed so that its view exists. The result is not
        // asserted; the instanceof check below catches a miss.
        LocalAppServer.await(() -> screen.getSupportFragmentManager().findFragmentByTag("message") != null
                && screen.getSupportFragmentManager().findFragmentByTag("message").isResumed());
        Fragment messages = screen.getSupportFragmentManager().findFragmentByTag("message");
        assertTrue(messages instanceof MessageTabFragment);
        NormalListTagView tags = messages.getView().findViewById(R.id.fdm_nltv_tag);
        // The second tag selects the who-viewed-me list, whose request carries type=1 and
        // currentMpId=0.
        tags.getChildAt(1).performClick();
        // the chosen tag's label reads dark (its disabled label was drawn at 14% black)
        assertEquals(0xFF222222, ((TextView) tags.getChildAt(1).findViewById(R.id.name)).getCurrentTextColor());
        final RecyclerView viewed = messages.getView().findViewById(R.id.fdm_recycler_list);
        // One item, matching the single entry in the viewList reply.
        assertTrue(LocalAppServer.await(() -> viewed.getAdapter().getItemCount() == 1));
        String request = server.request("/api/romeo/userInfo/viewList");
        assertTrue(request, request.contains("type=1") && request.contains("currentMpId=0"));
        // the row is drawn right under the tags (the back button, status-bar spacer and empty view filled the page;
        // then the list started halfway down)
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring and laying out the whole window at 1080x1920 gives the rows real positions.
        // The name must then sit in the top quarter, with its y below 480.
        window.layout(0, 0, 1080, 1920);
        TextView name = viewed.getChildAt(0).findViewById(R.id.idml_tv_name);
        assertEquals("Bea", name.getText().toString());
        assertTrue(name.getHeight() > 0);
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue("row at " + at[1], at[1] < 1920 / 4);

        // 对看过我的人表示感兴趣：按钮变为发消息
        server.answer("/api/romeo/userInfo/attentionUser", "{\"code\":0,\"data\":\"ok\"}");
        viewed.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // The list alone is laid out again at 480x800 so the first row's button is bound before it
        // is read.
        viewed.layout(0, 0, 480, 800);
        final TextView button = viewed.getChildAt(0).findViewById(R.id.idml_tv_btn);
        assertEquals("感兴趣", button.getText().toString());
        button.performClick();
        assertTrue(LocalAppServer.await(() -> "发消息".equals(button.getText().toString())));
        // The request carries the numeric userId 9 from the reply, not the uid u9.
        assertTrue(server.request("/api/romeo/userInfo/attentionUser").contains("=9&status=0"));
    }

    @Test
    public void theMyTabShowsItsPageAndAGuestLogsInFirst() throws Exception {
        // The my entry's id becomes the URL that its web fragment loads.
        server.answer("/api/romeo/home", "{\"result\":0,\"data\":[{\"type\":\"dating_home\",\"label\":\"征婚\"},"
                + "{\"type\":\"dating_my\",\"label\":\"我的\",\"id\":\"http://127.0.0.1/romeo/my\"}]}");
        final DatingMainActivity screen = open();
        final androidx.fragment.app.FragmentTabHost tabs = screen.findViewById(android.R.id.tabhost);
        assertTrue(LocalAppServer.await(() -> tabs.findViewWithTag("my") != null));

        tap(tabs, "my");
        // Idling lets the tab change's fragment transaction commit before the fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = screen.getSupportFragmentManager().findFragmentByTag("my");
        assertTrue(my instanceof WebFragment);
        // The fragment's root view is the WebView itself.
        assertEquals("http://127.0.0.1/romeo/my", shadowOf((WebView) my.getView()).getLastLoadedUrl());

        // 游客点首页以外的标签先去登录，标签不切换
        tap(tabs, "clip0");
        app.getZhiyueModel().getUserManager().setUser(null);
        tap(tabs, "my");
        // With the user cleared, tapping my leaves clip0 as the current tab and starts the login
        // screen instead.
        assertEquals("clip0", tabs.getCurrentTabTag());
        assertEquals(VipLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
