/*
 * Drives ZhipinMainActivity through Robolectric against a local server that answers its menu
 * request, and checks which tabs the bar builds and what a touch on a tab starts. Each test sets
 * the user, opens the screen through its own start method and waits until the tabs exist. It then
 * feeds a result from the login or post-job screen back in and checks the reload or the tip that
 * follows.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The zhipin home's tab bar: menus from the server or the default ones, tabs that need a login, the post-job tab. */
@RunWith(RobolectricTestRunner.class)
public class ZhipinMainControllerTest {

    /**
     * Started before and stopped after every test, so each test sets its own answers and reads
     * only its own requests.
     */
    final LocalAppServer server = new LocalAppServer();
    ZhipinMainActivity main;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets the parsed user before the screen is built, starts the screen from a blank host
     * activity, and builds it from the intent that host recorded.
     */
    void open(String user) throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(user, User.class));
        Activity clip = Robolectric.buildActivity(Activity.class).setup().get();
        ZhipinMainActivity.start(clip, "c5");
        main = Robolectric.buildActivity(ZhipinMainActivity.class, shadowOf(clip).getNextStartedActivity()).setup().get();
        // The tabs appear only after the menu load, so this polls for the jobResume tab, which
        // both tests get whether the menu came from the server or the defaults.
        assertTrue(LocalAppServer.await(() -> tab("jobResume") != null));
    }

    /** The tab's button, found by the key the bar gives it. */
    View tab(String key) {
        // findViewWithTag returns null until the bar has built a tab with that tag, which is what
        // the waits poll for.
        return main.getPresenter().tabHost.findViewWithTag(key);
    }

    /** Touches the tab, as a finger does; true when the bar took the touch for itself. */
    boolean touch(String key) {
        // Sends only an ACTION_DOWN at (1, 1) with no matching UP, so no click completes; the
        // result is what dispatchTouchEvent reports, and both tests expect true.
        return tab(key).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void aFailedMenuGivesTheDefaultTabsWhoseMessagesAskAVisitorToSignIn() throws Exception {
        // An HTML body cannot be parsed as the menu, so the screen takes its failure path.
        server.answer("/api/zhipin/init", "<html>busy</html>");
        open("{\"id\":\"0\",\"anonymous\":true}");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("加载栏目菜单失败"));
        assertEquals("消息", ((TextView) tab("message").findViewById(R.id.lzmt_tab_tv_name)).getText().toString());
        assertTrue(tab("my") != null);

        // A visitor's touch on the message tab starts the login screen for a result instead of
        // switching, so the current tab stays jobResume.
        assertTrue(touch("message"));
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VipLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(10091, login.requestCode);
        assertEquals("jobResume", main.getPresenter().tabHost.getCurrentTabTag());

        // Cleared so the request check below matches only the reload that the login result causes.
        server.requests.clear();
        server.answer("/api/zhipin/init", "{\"result\":0,\"data\":[{\"type\":\"zhipin_home\",\"label\":\"Jobs\"},{\"type\":\"postJob\",\"label\":\"Post\"}]}");
        // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK, and it is still enough for
        // the screen to request the menu again and build the postJob tab from the new answer.
        shadowOf(main).receiveResult(login.intent, 1, null);
        assertTrue(LocalAppServer.await(() -> tab("postJob") != null));
        assertTrue(server.request("zhipin/init") != null);
    }

    @Test
    public void thePostJobTabOpensTheFormAndAFirstJobIsPointedToMy() throws Exception {
        server.answer("/api/zhipin/init", "{\"result\":0,\"data\":[{\"type\":\"zhipin_home\",\"label\":\"Jobs\"},{\"type\":\"postJob\",\"label\":\"Post\"}]}");
        open("{\"id\":\"u7\",\"name\":\"Ann\"}");
        assertTrue(touch("postJob"));
        ShadowActivity.IntentForResult post = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PostaJobActivity.class.getName(), post.intent.getComponent().getClassName());
        assertEquals(10088, post.requestCode);

        // A RESULT_OK from the post form makes the screen show the tip dialog checked below.
        shadowOf(main).receiveResult(post.intent, Activity.RESULT_OK, null);
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("职位发布成功，可在右下角“我的”，查看或编辑已发布职位", shadowOf(tip).getMessage().toString());
    }
}
