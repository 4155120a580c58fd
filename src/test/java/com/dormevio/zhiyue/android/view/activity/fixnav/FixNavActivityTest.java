/*
 * Covers the main tabbed screen reached along the splash path. openMain registers the navi reply,
 * loads the clips remotely, calls MainActivityFactory.startFromPush from a bare activity, and
 * builds FixNavActivity from the intent it starts. Tabs are the children of R.id.fix_nav_tabs, and
 * getDelegate().getCurrent() gives the page fragment for the selected tab, which the tests follow
 * as tabs are clicked. Two tests go further: one runs the real SplashActivity with a fresh
 * start-up, and one sends a push that opens an article over the main screen.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.SplashActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment;
import com.dormevio.zhiyue.android.view.fragment.clip.MutualFragment;
import com.dormevio.zhiyue.android.view.fragment.clip.TopicMainFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen as the splash opens it: the app's clips from /api/app/navi, one tab a clip, a page a tab; a silent
 * check for a new version.
 */
@RunWith(RobolectricTestRunner.class)
public class FixNavActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    FixNavActivity openMain(String clips, PushVO push) throws Exception {
        server.answer("/api/app/navi", clips);
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // Loading with REMOTE uses the navi reply registered just above, so the screen's tabs come
        // from those clips.
        app.getZhiyueModel().queryAppClips(CachedLoader.LoadPolicy.REMOTE, false, false);
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null push only the main screen opens. When a push is given, the main screen later
        // opens the pushed item.
        MainActivityFactory.startFromPush(splash, app, push, "", "", null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent is checked to name FixNavActivity before it is used to build the screen.
        assertEquals(FixNavActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FixNavActivity.class, next).setup().get();
    }

    @Test
    public void showsATabPerClipAndSwitchesPages() throws Exception {
        // 类型 7、49 的栏目不做标签，最多 4 个标签
        final FixNavActivity main = openMain("[{\"id\":\"1001\",\"name\":\"首页\",\"columnType\":0},"
                + "{\"id\":\"c7\",\"name\":\"隐藏\",\"columnType\":7},"
                + "{\"id\":\"c38\",\"name\":\"互助\",\"columnType\":38},"
                + "{\"id\":\"c37\",\"name\":\"话题\",\"columnType\":37},"
                + "{\"id\":\"c49\",\"name\":\"隐藏\",\"columnType\":49},"
                + "{\"id\":\"c5\",\"name\":\"五\",\"columnType\":0},{\"id\":\"c6\",\"name\":\"六\",\"columnType\":0}]", null);
        LinearLayout tabs = main.findViewById(R.id.fix_nav_tabs);
        // Seven clips, minus types 7 and 49, leave five. The cap of four keeps 首页, 互助, 话题 and 五,
        // and drops 六.
        assertEquals(4, tabs.getChildCount());
        assertEquals("互助", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("五", ((TextView) tabs.getChildAt(3)).getText().toString());
        // The first page is kept so the last step can check that it is the same instance.
        final Fragment home = main.getDelegate().getCurrent();
        assertTrue(home instanceof MainFrameFragment);
        assertTrue(tabs.getChildAt(0).isSelected());
        assertTrue(LocalAppServer.await(() -> server.request("/api/clip/itemsNew") != null));
        // The home page loads its feed for clip 1001 asynchronously.
        assertTrue(server.request("/api/clip/itemsNew").contains("clipId=1001"));
        assertTrue(LocalAppServer.await(() -> server.request("/api/version") != null)); // 启动时静默检查更新

        tabs.getChildAt(1).performClick();
        assertTrue(LocalAppServer.await(() -> server.request("/api/helpUser/users") != null));
        assertTrue(main.getDelegate().getCurrent() instanceof MutualFragment);
        assertTrue(main.getDelegate().getCurrent().isVisible());
        // Switching tabs hides the earlier page rather than removing it.
        assertTrue(home.isHidden());
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
        assertTrue(server.request("/api/helpUser/users").contains("clipId=c38"));

        // The topic head reply is registered before the click so the head load succeeds and the
        // list request follows.
        server.answer("/api/subject/home", "{\"recommendSubs\":[]}");
        tabs.getChildAt(2).performClick();
        // the topic list is asked for 30 ms after the topic head
        assertTrue(LocalAppServer.await(() -> {
            // Each poll advances the main looper's clock by 30 ms, so the delayed list request
            // runs within the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            return server.request("/api/subject/subjectItems") != null;
        }));
        assertTrue(main.getDelegate().getCurrent() instanceof TopicMainFragment);
        assertTrue(server.request("/api/subject/subjectItems").contains("clipId=c37"));

        // 回到首页标签：显示原来的页面，不再新建
        tabs.getChildAt(0).performClick();
        // The result is not asserted; the checks below confirm the outcome.
        LocalAppServer.await(() -> home.isVisible());
        // assertSame proves the original home fragment is reused rather than rebuilt.
        assertSame(home, main.getDelegate().getCurrent());
        assertTrue(home.isVisible());
    }

    @Test
    public void theJobTabOpensTheJobColumn() throws Exception {
        // 招聘栏目（46）没有标签页：点标签经 ClipNavigator 打开栏目自己的页面，首页留在原标签
        final FixNavActivity main = openMain("[{\"id\":\"1001\",\"name\":\"首页\",\"columnType\":0},"
                + "{\"id\":\"c5\",\"name\":\"招聘\",\"columnType\":46}]", null);
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout gives the tab a real size, so the tap can land on it and the size check below
        // passes.
        decor.layout(0, 0, 1080, 1920);
        LinearLayout tabs = main.findViewById(R.id.fix_nav_tabs);
        TextView job = (TextView) tabs.getChildAt(1);
        assertEquals("招聘", job.getText().toString());
        assertTrue(job.getWidth() > 0 && job.getHeight() > 0);

        // A tap goes through the touch path, unlike the performClick calls in the first test.
        LocalAppServer.tapAt(job);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next != null && ZhipinMainActivity.class.getName().equals(next.getComponent().getClassName()));
        // The started screen receives the column's id as the clipId extra.
        assertEquals("c5", next.getStringExtra("clipId"));
        assertTrue(main.getDelegate().getCurrent() instanceof MainFrameFragment);
        // Both the page and the selection stay on tab 0.
        assertTrue(tabs.getChildAt(0).isSelected() && !job.isSelected());
    }

    @Test
    public void aFirstStartBringsTheServersTabsAndTheFirstTabsRows() throws Exception {
        // answer returns the server, so replies can be chained.
        server.answer("/api/app/startup", "{\"user\":{\"userId\":\"u9\",\"nickStatus\":1}}")
                .answer("/api/app/navi", "[{\"id\":\"1001\",\"name\":\"首页\",\"columnType\":0},{\"id\":\"c5\",\"name\":\"本地新闻\",\"columnType\":0}]")
                .answer("/api/clip/itemsNew", "{\"next\":\"-1\",\"articles\":[{\"type\":\"article\",\"article\":{\"id\":\"a1\","
                        + "\"itemId\":\"i1\",\"title\":\"东门大桥今晚封闭施工\",\"imageId\":\"p1\",\"articleTime\":1765700000,\"stat\":{}},"
                        + "\"clip\":{\"clipId\":\"1001\",\"meta\":{\"id\":\"1001\",\"name\":\"首页\"}}}]}");
        // consent given, permissions allowed: the splash asks for the start-up, then opens the main screen
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // Consent is recorded as the MD5 of getPrivacyPolicyVersion, so it matches the app's
        // current policy.
        app.getUserSettings().setPrivacyPolicyMd5(HashUtils.getMD5(app.getPrivacyPolicyVersion()));
        // Both permissions are granted on the shadow application, so no permission request holds
        // up the splash.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the main screen only after start-up has been handled, hence the wait
        // for the next started activity.
        assertTrue(LocalAppServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        FixNavActivity main = Robolectric.buildActivity(FixNavActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        LinearLayout tabs = main.findViewById(R.id.fix_nav_tabs);
        // The two type-0 clips from navi give two tabs.
        assertEquals(2, tabs.getChildCount());
        assertEquals("本地新闻", ((TextView) tabs.getChildAt(1)).getText().toString());
        View decor = main.getWindow().getDecorView();
        assertTrue(LocalAppServer.await(() -> {
            // Measure and layout are repeated on each poll because the rows arrive asynchronously;
            // the title view appears once the itemsNew reply has been bound.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return main.findViewById(R.id.article_item_title) != null;
        }));
        assertEquals("东门大桥今晚封闭施工", ((TextView) main.findViewById(R.id.article_item_title)).getText().toString());
        // a row with a picture and no video: the picture is shown, the play mark is not
        assertTrue(main.findViewById(R.id.img_frame).isShown());
        assertFalse(main.findViewById(R.id.video_icon).isShown());
    }

    @Test
    public void aPushedArticleOpensOverTheMainScreen() throws Exception {
        // The body reply answers the article request, whose articleId=42 comes from the push's
        // aid.
        server.answer("/api/article/body", "{\"id\":\"42\",\"itemId\":\"i42\",\"title\":\"Road closed\",\"stat\":{}}");
        PushVO push = JsonParser.parseObject("{\"title\":\"Road closed\",\"aid\":42,\"type\":1}", PushVO.class);
        final FixNavActivity main = openMain("[{\"id\":\"1001\",\"name\":\"首页\",\"columnType\":0}]", push);

        // The article screen is started from the main screen after setup. peek leaves the intent
        // in place so it can be read below.
        assertTrue(LocalAppServer.await(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && ArticleForumActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        // ArticleJumper reads the article back out of the intent, and its id 42 matches the push.
        assertEquals("42", ArticleJumper.getArticleAtom(shadowOf(main).getNextStartedActivity()).getArticle().getId());
        assertTrue(server.request("/api/article/body").contains("articleId=42"));
    }
}
