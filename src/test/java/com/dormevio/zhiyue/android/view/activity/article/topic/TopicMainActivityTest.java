/*
 * Drives the clip topic feed TopicMainActivity through its TopicMainNewActivityController. open
 * starts the screen for clip c9 with a sort key, and the screen asks for subject/subjectItems
 * shortly after its first load starts. Tests therefore advance the main looper in 30 ms steps
 * until feedAdapter holds the stubbed page. The controller's tab maps are static and shared by
 * every screen, so setUp rebuilds the three built-in sorts before each test. Several tests also
 * open DiskCache directly on folders of their own, checking that puts finish and keep the right
 * file when the byte or file-count limit is reached.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.DiskCache;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Open a topic (clip) from TopicMainActivity.start and see its posts from subject/subjectItems. */
@RunWith(RobolectricTestRunner.class)
public class TopicMainActivityTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // the tab maps are static and a clip without tabs keeps them: put back the built-in tabs that another
        // test's clip (its own tabs) replaced
        TopicMainNewActivityController.tabNames.clear();
        TopicMainNewActivityController.tabIndexBySort.clear();
        TopicMainNewActivityController.tabSortByIndex.clear();
        // The array index fixes tab positions: new at 0, ding at 1 and hot at 2. That is why later
        // tests read child 1 as the recommended tab and tap child 2 for hot.
        String[] sorts = {"new", "ding", "hot"}, names = {"最新", "推荐", "最火"};
        for (int i = 0; i < sorts.length; i++) {
            TopicMainNewActivityController.tabNames.put(i, names[i]);
            TopicMainNewActivityController.tabIndexBySort.put(sorts[i], i);
            TopicMainNewActivityController.tabSortByIndex.put(i, sorts[i]);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call builds a fresh launcher, so getNextStartedActivity returns this call's intent even
     * when a test opens the screen twice.
     */
    TopicMainActivity open(String sort) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TopicMainActivity.start(launcher, "c9", "Town", sort);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(TopicMainActivity.class, intent).setup().get();
    }

    /** The list page is asked for 30 ms after the first-page load starts. */
    static boolean after30ms() {
        // Robolectric leaves delayed main-thread work waiting until its clock moves. Returning
        // true lets this sit first in an && inside await, so every poll also moves time forward by
        // 30 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        return true;
    }

    @Test
    public void opensTheTopicAndShowsItsPosts() throws Exception {
        server.answer("/api/subject/subjectItems", "{\"next\":\"-1\",\"items\":["
                + "{\"type\":\"subjectArticle\",\"subject\":{\"subjectId\":\"s1\",\"title\":\"Market\",\"articleBvo\":{\"id\":\"a1\",\"stat\":{}}}},"
                + "{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s2\",\"title\":\"Parks\"}}]}");
        // subject/home feeds the list head; its two recommendSubs become the two cards counted in
        // the recycler below.
        server.answer("/api/subject/home", "{\"recommendSubs\":[{\"subjectId\":\"s7\",\"title\":\"Food\"},"
                + "{\"subjectId\":\"s8\",\"title\":\"Jobs\"}]}");
        // no sort given: the recommended ("ding") tab, whose head shows the recommended topics
        TopicMainActivity screen = open(null);
        TopicMainNewActivityController controller = screen.mainView;

        assertTrue(LocalAppServer.await(() -> after30ms() && controller.feedAdapter.getData().size() == 2));
        String request = server.request("subject/subjectItems");
        // The first page goes out with offset=0, the clip id from start as clipId, and the sort
        // the screen settled on.
        assertTrue(request, request.contains("clipId=c9") && request.contains("sort=ding") && request.contains("offset=0"));
        assertEquals("Market", controller.feedAdapter.getData().get(0).getSubject().getTitle());
        // The recycler and the topic card are found under controller.listView, the same list whose
        // header view is checked visible below.
        RecyclerView recommended = controller.listView.findViewById(R.id.recycler_topic);
        // The recycler's adapter is awaited on its own, since the home answer may be handled after
        // the feed page.
        assertTrue(LocalAppServer.await(() -> recommended.getAdapter() != null));
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, controller.listView.findViewById(R.id.lin_topic_card).getVisibility());
        assertEquals(View.VISIBLE, controller.feedAdapter.getHeaderView().getVisibility());
        // the topic's row is drawn below the tag strip on the laid-out screen
        View root = screen.getWindow().getDecorView();
        // An exact 1080 by 1920 measure and layout gives every view real bounds, so a positive
        // title height means the row was drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TextView title = controller.listView.findViewById(R.id.tv_fain_subject_title);
        assertEquals("Market", title.getText().toString());
        assertTrue(title.getHeight() > 0);
        // the chosen sort tab reads dark on the white strip, unlike the others, over its coloured underline
        ViewGroup tabs = screen.findViewById(R.id.omtsc_ll_tag_container);
        TextView chosen = tabs.getChildAt(1).findViewById(R.id.name), other = tabs.getChildAt(0).findViewById(R.id.name);
        assertEquals("推荐", chosen.getText().toString());
        // Both tab labels must keep at least 4.5:1 contrast against white, and the underline at
        // least 3:1. Only the colour itself tells the chosen tab apart.
        assertTrue(ColorUtils.calculateContrast(chosen.getCurrentTextColor(), Color.WHITE) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(other.getCurrentTextColor(), Color.WHITE) >= 4.5);
        assertNotEquals(other.getCurrentTextColor(), chosen.getCurrentTextColor());
        View underline = tabs.getChildAt(1).findViewById(R.id.border);
        // The underline must be shown, have height, and start at or below the label's bottom edge,
        // so it sits under the text rather than behind it.
        assertTrue(underline.isShown() && underline.getHeight() > 0 && underline.getTop() >= chosen.getBottom());
        assertTrue(ColorUtils.calculateContrast(((ColorDrawable) underline.getBackground()).getColor(), Color.WHITE) >= 3);
    }

    @Test
    public void theVideoTabKeepsItsTwoVideosInTheListCache() throws Exception {
        server.answer("/api/subject/subjectItems", "{\"next\":\"-1\",\"items\":["
                + "{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s1\",\"title\":\"Ski jump\",\"articleBvo\":{\"id\":\"a1\",\"videos\":[{\"mp4\":\"a1.mp4\"}]}}},"
                + "{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s2\",\"title\":\"Cat on a piano\",\"articleBvo\":{\"id\":\"a2\",\"videos\":[{\"mp4\":\"a2.mp4\"}]}}}]}");
        // the clip's tabs as the app's clip list names them, the video tab first shown
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c9\",\"name\":\"Town\",\"tabs\":[{\"name\":\"最新\",\"sort\":\"new\"},"
                + "{\"name\":\"推荐\",\"sort\":\"ding\"},{\"name\":\"最火\",\"sort\":\"hot\"},"
                + "{\"name\":\"视频\",\"sort\":\"video\",\"isDefault\":1}]}", ClipMeta.class);
        // The clip list is set on the app model before the screen opens, so the controller builds
        // its tabs from this clip.
        ZhiyueApplication.getInstance().getZhiyueModel().setComplierAppClips(new ClipMetaList(Collections.singletonList(clip), false, false));
        TopicMainActivity screen = open("video");
        TopicMainNewActivityController controller = screen.mainView;

        // The two video items are folded into one feed row: the adapter holds 1 entry whose
        // videoFeedItemBvo has 2.
        assertTrue(LocalAppServer.await(() -> after30ms() && controller.feedAdapter.getData().size() == 1));
        assertEquals(2, controller.feedAdapter.getData().get(0).videoFeedItemBvo.size());
        // the list is written to the app's disk cache (its reads open the file in a hidden mode), so it is read here
        List<String> cached = new ArrayList<>();
        // Each entry in the ACache folder is read back as a serialized object. Only
        // TopicListMainBean entries are collected, and exactly one must exist, holding the second
        // video's title at item 1.
        for (File file : new File(screen.getCacheDir(), "ACache").listFiles()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                Object bean = in.readObject();
                if (bean instanceof TopicListMainBean) {
                    cached.add(((TopicListMainBean) bean).getItems().get(1).getSubject().getTitle());
                }
            }
        }
        assertEquals(Collections.singletonList("Cat on a piano"), cached);
        // a clip without tabs opened next shows the three built-in tabs, not this clip's four
        ZhiyueApplication.getInstance().getZhiyueModel().setComplierAppClips(new ClipMetaList(Collections.singletonList(
                JsonParser.parseObject("{\"id\":\"c9\",\"name\":\"Town\"}", ClipMeta.class)), false, false));
        assertEquals(3, open("new").mainView.tagItems.size());
    }

    @Test
    public void theListCacheMakesRoomPastAMissingARemovedAndARewrittenKey() throws Exception {
        // a 100-byte cache: a list read before it is stored, a key stored and removed, then ten list pages and the
        // head stored ten times (13 bytes each)
        File dir = new File(ZhiyueApplication.getInstance().getCacheDir(), "small");
        // The arguments are the folder, a byte limit and a file-count limit. Integer.MAX_VALUE
        // leaves only the 100-byte limit in play.
        DiskCache cache = DiskCache.open(dir, 100, Integer.MAX_VALUE);
        Thread.sleep(200); // the cache's start-up scan of its folder runs first
        // These three calls create the missing key and the removed key the test name refers to,
        // before any data fills the cache.
        cache.getObject("list_new");
        cache.putObject("gone", "x");
        cache.remove("gone");
        // At 13 bytes each, the eighth entry brings the total to 104, past 100, so eviction must
        // run. Running the puts on a thread joined for 5 s turns a stuck put into a failed
        // assertion instead of a hung test.
        Thread puts = new Thread(() -> {
            for (int i = 0; i < 10; i++) cache.putObject("list_" + i, "page " + i);
            for (int i = 0; i < 10; i++) cache.putObject("home", "page " + i);
        });
        // Daemon, so a put that never returns cannot keep the JVM alive after the test fails.
        puts.setDaemon(true);
        puts.start();
        puts.join(5000);
        assertFalse(puts.isAlive());
        // Files are named by the key's hashCode, so this opens the file for home; the last
        // rewrite, "page 9", must be the one kept.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir, "" + "home".hashCode())))) {
            assertEquals("page 9", in.readObject());
        }
    }

    @Test
    public void aValueLargerThanTheCacheAndAFileGoneFromItsFolderLetPutsEnd() throws Exception {
        // a 10-byte cache: a 20-byte value, its file then cleared from the folder, then a 5-byte value
        File dir = new File(ZhiyueApplication.getInstance().getCacheDir(), "tiny");
        DiskCache cache = DiskCache.open(dir, 10, Integer.MAX_VALUE);
        // The 20-byte value alone exceeds the 10-byte limit. Its file is then deleted outside the
        // cache, and the 5-byte put that follows must still return.
        Thread puts = new Thread(() -> {
            cache.put("big", new byte[20]);
            new File(dir, "" + "big".hashCode()).delete();
            cache.put("small", new byte[5]);
        });
        puts.setDaemon(true);
        puts.start();
        puts.join(5000);
        assertFalse(puts.isAlive());
    }

    @Test
    public void aKeyStoredAgainKeepsTheOtherFileOfATwoFileCache() throws Exception {
        File dir = new File(ZhiyueApplication.getInstance().getCacheDir(), "pair");
        // With a file-count limit of 2, storing b again must replace b's own entry rather than
        // count as a third file that pushes out a.
        DiskCache cache = DiskCache.open(dir, 100, 2);
        Thread.sleep(200); // the cache's start-up scan of its folder runs first
        cache.put("a", new byte[1]);
        cache.put("b", new byte[1]);
        cache.put("b", new byte[2]);
        assertTrue(new File(dir, "" + "a".hashCode()).exists());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorFooterAndItsRetryLoadsAgain() throws Exception {
        // An HTML body cannot serve as the page, so the first load fails and the error view is
        // added as a second footer.
        server.answer("/api/subject/subjectItems", "<html>busy</html>");
        TopicMainActivity screen = open("hot");
        TopicMainNewActivityController controller = screen.mainView;
        ListView list = (ListView) controller.listView.getRefreshableView();
        View errorView = screen.getErrorView();

        // the error view joins the list's own load-more footer
        assertTrue(LocalAppServer.await(() -> after30ms() && list.getFooterViewsCount() == 2));
        // The publish area stays invisible while the first page has failed, and turns visible once
        // the retry succeeds.
        assertEquals(View.INVISIBLE, controller.headerRightLayout.getVisibility());

        server.answer("/api/subject/subjectItems", "{\"next\":\"-1\",\"items\":["
                + "{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s3\",\"title\":\"Bus\"}}]}");
        // Clicking the error view's action button requests the first page again, which is now
        // answered with one item.
        errorView.findViewById(R.id.bt_dle_action).performClick();
        assertTrue(LocalAppServer.await(() -> after30ms() && controller.feedAdapter.getData().size() == 1));
        // A successful retry takes the error footer away again, leaving only the load-more footer.
        assertEquals(1, list.getFooterViewsCount());
        assertEquals(View.VISIBLE, controller.headerRightLayout.getVisibility());
    }

    @Test
    public void anotherTabLoadsItsOwnSort() throws Exception {
        server.answer("/api/subject/subjectItems", "{\"next\":\"-1\",\"items\":["
                + "{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s1\",\"title\":\"Market\"}}]}");
        TopicMainActivity screen = open("new");
        TopicMainNewActivityController controller = screen.mainView;
        assertTrue(LocalAppServer.await(() -> after30ms() && controller.feedAdapter.getData().size() == 1));

        server.answer("/api/subject/subjectItems", "{\"next\":\"-1\",\"items\":["
                + "{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s5\",\"title\":\"Fire\"}}]}");
        ViewGroup tabs = screen.findViewById(R.id.omtsc_ll_tag_container);
        tabs.getChildAt(2).performClick(); // 最火

        assertTrue(LocalAppServer.await(() -> after30ms() && !controller.feedAdapter.getData().isEmpty()
                && "Fire".equals(controller.feedAdapter.getData().get(0).getSubject().getTitle())));
        // This reduces to the last matching request, because the log also holds the first tab's
        // load.
        String last = server.requests.stream().filter(r -> r.startsWith("/api/subject/subjectItems"))
                .reduce((a, b) -> b).get();
        assertTrue(last, last.contains("sort=hot") && last.contains("offset=0"));
        // controller.sort must follow the tapped tab instead of staying at the opening "new".
        assertEquals("hot", controller.sort);
    }

    @Test
    public void publishOpensThePostScreenOrThePopupWhenTheClipHasItsOwnTopic() throws Exception {
        TopicMainActivity screen = open("new");
        TopicMainNewActivityController controller = screen.mainView;
        // The test waits for the loaded head (topBean) before tapping, because the head's
        // clipTopicId changes what publish does later in this test.
        assertTrue(LocalAppServer.await(() -> after30ms() && controller.topBean != null));

        // 发布 is drawn at the header's end with its word, and a finger there publishes
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals("发布", ((TextView) controller.headerRightLayout.getChildAt(0)).getText().toString());
        assertTrue(controller.headerRightLayout.getWidth() > 0 && controller.headerRightLayout.getHeight() > 0);
        // tapAt aims at the bounds from the layout pass above. The result is SubjectPostActivity
        // started for result with code 111 and the clip id.
        LocalAppServer.tapAt(controller.headerRightLayout);
        ShadowActivity.IntentForResult post = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SubjectPostActivity.class.getName(), post.intent.getComponent().getClassName());
        assertEquals("c9", post.intent.getStringExtra("INTENT_CLIP_ID"));
        assertEquals(111, post.requestCode);

        // A clipTopicId in the head switches publish from starting SubjectPostActivity to showing
        // postPopup.
        server.answer("/api/subject/home", "{\"clipTopicId\":31}");
        TopicMainActivity helpClip = open("new");
        TopicMainNewActivityController helpController = helpClip.mainView;
        assertTrue(LocalAppServer.await(() -> after30ms() && helpController.topBean != null));
        // performClick is enough here: this second screen is never laid out, and only the popup's
        // showing state is checked.
        helpController.headerRightLayout.performClick();
        assertTrue(helpController.postPopup.isShowing());

        // the back button shows its picture and a finger on it closes the topic
        ImageButton back = screen.findViewById(R.id.btn_header_left);
        assertNotNull(back.getDrawable());
        assertTrue(back.getWidth() > 0);
        LocalAppServer.tapAt(back);
        assertTrue(screen.isFinishing());
    }
}
