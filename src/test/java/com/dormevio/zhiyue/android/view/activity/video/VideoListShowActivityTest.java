/*
 * Drives the short-video player screen from the feeds that open it, and the recorder screen. setUp
 * registers default answers, signs a user in and installs a single clip so the feeds have a clip
 * to belong to. Rows are tapped through tapRow, which waits for a feed's list and returns the
 * started intent; openVideoFromTheFeed uses it from a keyword feed. The comment tests open the
 * panel from the video page, post through the page's input bar and page through comments. The
 * recorder tests feed touch events and recorder callbacks directly, and a last test counts the
 * progress timer threads a video view leaves behind.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.KeyWordFeedActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import cn.jzvd.JZVideoPlayerCustom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Collections;

/** Watch a short video from a feed and open its comments. */
@RunWith(RobolectricTestRunner.class)
public class VideoListShowActivityTest {

    /**
     * One server serves every test; setUp chains answers before start() so they are in place from
     * the first request.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.answer("/", "{\"code\":0}").answer("/api/article/comments",
                "{\"items\":[{\"id\":\"m1\",\"text\":\"What a jump!\",\"name\":\"Bo\",\"userId\":\"u2\"}],"
                + "\"next\":\"-1\",\"total\":1}").start();
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        model.getUserManager().setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c3\",\"name\":\"Clips\"}", ClipMeta.class);
        // The clip c3 matches the clipId of the videos below.
        model.setComplierAppClips(new ClipMetaList(Collections.singletonList(clip), false, false));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null; used
     * where no view id picks the wanted text.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The post used by every feed: article a9 in clip c3 by Bo, with one mp4 video at a local
     * address.
     */
    static final String SKI_JUMP = "{\"id\":\"a9\",\"itemId\":\"i9\",\"clipId\":\"c3\",\"title\":\"Ski jump\","
            + "\"creator\":{\"userId\":\"u2\",\"name\":\"Bo\"},\"stat\":{\"agrees\":3,\"comments\":1},"
            + "\"videos\":[{\"mp4\":\"http://127.0.0.1:9/v.mp4\"}]}";

    /** Taps the view of that id in that row of a feed screen's list; the screen that opens. */
    static Intent tapRow(Activity feed, int listId, int index, int viewId) throws Exception {
        final ListView list = ((LoadMoreListView) feed.findViewById(listId)).getRefreshableView();
        // the screen loads its list a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The list must hold a data row at that index beyond its headers and footers before the
        // row is built.
        assertTrue(LocalAppServer.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() + index));
        // The row is a fresh view from the adapter, not the one the list shows, so only its click
        // handler is exercised.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
        row.findViewById(viewId).performClick();
        assertTrue(LocalAppServer.await(() -> shadowOf(feed).peekNextStartedActivity() != null));
        return shadowOf(feed).getNextStartedActivity();
    }

    /** The second video post in a feed other than a topic's video tab (a keyword's feed): its row opens the player. */
    VideoListShowActivity openVideoFromTheFeed() throws Exception {
        // Two video posts: a copy renamed to article a8 by Fay, then Ski jump itself, which is the
        // row tapped at index 1.
        server.answer("/api/clip/categoryItems", "{\"next\":\"-1\",\"articles\":[{\"type\":\"article\",\"videoTemplate\":1,"
                + "\"article\":" + SKI_JUMP.replace("a9", "a8").replace("Bo", "Fay") + "},{\"type\":\"article\",\"videoTemplate\":1,"
                + "\"article\":" + SKI_JUMP + "}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        KeyWordFeedActivity.start(home, "", "k8", "Festival", "");
        Activity feed = Robolectric.buildActivity(KeyWordFeedActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent open = tapRow(feed, R.id.lmlv_akwf, 1, R.id.ll_left);
        assertEquals(VideoListShowActivity.class.getName(), open.getComponent().getClassName());

        VideoListShowActivity screen = Robolectric.buildActivity(VideoListShowActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The player must still be open after the main looper has run its pending work.
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void aTopicsVideoTabShowsTwoVideosARowAndPlaysTheTappedOneAmongThem() throws Exception {
        String cat = "{\"type\":\"subject\",\"subject\":{\"subjectId\":\"s2\",\"articleBvo\":{\"id\":\"a2\",\"itemId\":\"i2\","
                + "\"clipId\":\"c9\",\"title\":\"Cat on a piano\",\"creator\":{\"userId\":\"u3\",\"name\":\"Cy\"},\"stat\":{},"
                + "\"videos\":[{\"mp4\":\"http://127.0.0.1:9/a2.mp4\"}]}}}";
        server.answer("/api/subject/subjectItems", "{\"next\":\"-1\",\"items\":[{\"type\":\"subject\",\"subject\":{"
                + "\"subjectId\":\"s1\",\"articleBvo\":" + SKI_JUMP + "}}," + cat + "]}");
        // Column type 37 with the video tab as its default makes the topic open on its videos.
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c9\",\"name\":\"Town talk\",\"columnType\":37,\"sort\":\"video\",\"tabs\":["
                + "{\"name\":\"最新\",\"sort\":\"new\"},{\"name\":\"推荐\",\"sort\":\"ding\"},{\"name\":\"视频\",\"sort\":\"video\",\"isDefault\":1}]}", ClipMeta.class);
        ZhiyueApplication.getInstance().getZhiyueModel().setComplierAppClips(new ClipMetaList(Collections.singletonList(clip), false, false));
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        new ClipNavigator(main, new ClipNavigationCallback(main)).onClipSelected(clip, true);
        Activity topic = Robolectric.buildActivity(TopicMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // Row 0 shows two videos; the right-hand one, the cat video, is tapped.
        Intent open = tapRow(topic, R.id.lmlv_atm, 0, R.id.ll_right);
        VideoListShowActivity screen = Robolectric.buildActivity(VideoListShowActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The player gets both videos of the row, and the tapped one sits at position 1, credited
        // to Cy.
        assertEquals(2, screen.adapter.getItemCount());
        assertNotNull(findText(screen.layoutManager.findViewByPosition(1), "@Cy"));
    }

    @Test
    public void aFeedVideoPlaysOnItsOwnAndShowsItsComments() throws Exception {
        // the media engine's stand-in: any address is an 8 s clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        VideoListShowActivity screen = openVideoFromTheFeed();
        // Opened from a keyword feed, the player holds only the tapped video, though the feed had
        // two.
        assertEquals(1, screen.adapter.getItemCount());
        View page = screen.layoutManager.findViewByPosition(0);
        assertNotNull(page);
        assertNotNull(findText(page, "@Bo"));
        // playing: the player hides its start button
        assertEquals(View.GONE, ((JZVideoPlayerCustom) page.findViewById(R.id.videoView)).startButton.getVisibility());
        page.findViewById(R.id.ll_comment).performClick();

        // The wait's result is not asserted; the next line fails with the recorded requests as its
        // message instead.
        LocalAppServer.await(() -> findText(screen.commentListView, "What a jump!") != null);
        assertNotNull(server.requests.toString(), findText(screen.commentListView, "What a jump!"));
        String request = server.request("/api/article/comments");
        // The article id must start a line of the recorded request and be followed by another
        // parameter, so a9 cannot match a longer id.
        assertTrue(server.requests.toString(), request != null && request.contains("\narticleId=a9&"));

        View decor = screen.getWindow().getDecorView();
        // Lays out the whole window at 1080 by 1920, so that tapAt hits views where they are
        // drawn; it is run again after the bar's text changes.
        Runnable draw = () -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        };
        draw.run();
        // 写评论 at the panel's foot, tapped where it is drawn, readies a comment on the video in the page's bar
        View foot = screen.commentListView.getChildAt(screen.commentListView.getChildCount() - 1);
        assertEquals(R.id.cll_write_comment, foot.getId());
        TextView write = findText(foot, "写评论");
        assertTrue(write.getWidth() > 0 && write.getHeight() > 0);
        LocalAppServer.tapAt(write);
        assertEquals("优质评论将会被优先展示", ((TextView) screen.footerView.findViewById(R.id.text)).getHint().toString());
        // typed there, it goes out on this video by the bar's 发布, tapped where drawn, and the input closes
        server.answer("/api/article/cmt", "{\"code\":0,\"comment\":{\"id\":\"m9\",\"text\":\"Great jump!\"}}");
        ((TextView) screen.footerView.findViewById(R.id.text)).setText("Great jump!");
        draw.run();
        TextView post = screen.footerView.findViewById(R.id.post);
        assertTrue("发布".equals(post.getText().toString()) && post.getWidth() > 0);
        LocalAppServer.tapAt(post);
        // The input bar's comment button going back to GONE shows that the input closed after
        // posting.
        assertTrue(LocalAppServer.await(() -> server.request("/api/article/cmt") != null && screen.commentButton.getVisibility() == View.GONE));
        assertTrue(server.request("/api/article/cmt").contains("&articleId=a9&"));
        // readied again, a finger off the panel and the bar leaves the input
        LocalAppServer.tapAt(write);
        draw.run();
        // The tap on the comment button, outside the panel and the bar, hides it and leaves the
        // input.
        LocalAppServer.tapAt(screen.commentButton);
        assertEquals(View.GONE, screen.commentButton.getVisibility());
        // the panel's close picture, tapped where it is drawn, hides the comments
        View close = screen.commentListView.findViewById(R.id.iv_close);
        // The close view must be an ImageView with a picture and a width, so the tap lands on
        // something drawn.
        assertTrue(close.getWidth() > 0 && close instanceof ImageView && ((ImageView) close).getDrawable() != null);
        LocalAppServer.tapAt(close);
        assertEquals(View.GONE, screen.commentListView.getVisibility());
    }

    @Test
    public void theCommentsLastPageShowsWhenTheListReachesItsEnd() throws Exception {
        // The first page's next of m1 leads to a second request carrying maxId=m1, which has its
        // own answer and a next of -1.
        server.answer("/api/article/comments", "{\"items\":[{\"id\":\"m1\",\"text\":\"What a jump!\",\"name\":\"Bo\",\"userId\":\"u2\"}],"
                + "\"next\":\"m1\",\"total\":2}").answer("/api/article/comments?maxId=m1&", "{\"items\":[{\"id\":\"m2\","
                + "\"text\":\"Clean landing\",\"name\":\"Cy\",\"userId\":\"u3\"}],\"next\":\"-1\",\"total\":2}");
        VideoListShowActivity screen = openVideoFromTheFeed();
        screen.layoutManager.findViewByPosition(0).findViewById(R.id.ll_comment).performClick();
        assertTrue(LocalAppServer.await(() -> findText(screen.commentListView, "What a jump!") != null));

        // the panel's list scrolled to its end asks for the page after m1, the last one: it shows below the first
        screen.commentDialog.onBGARefreshLayoutBeginLoadingMore(screen.commentDialog.refreshLayout);
        assertTrue(LocalAppServer.await(() -> findText(screen.commentListView, "Clean landing") != null));
        // The first page's comment must remain, so the second page is added, not swapped in.
        assertNotNull(findText(screen.commentListView, "What a jump!"));
    }

    @Test
    public void writingACommentNeedsASignedInViewer() throws Exception {
        VideoListShowActivity screen = openVideoFromTheFeed();
        View page = screen.layoutManager.findViewByPosition(0);
        // Signed in, the send button shows the input bar and starts no activity.
        page.findViewById(R.id.ll_send_comment).performClick();
        assertEquals(View.VISIBLE, screen.commentButton.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
        // The bar is hidden again by hand so that the second click's effect can be seen.
        screen.commentButton.setVisibility(View.GONE);
        page.findViewById(R.id.ll_send_comment).performClick();
        assertEquals(View.GONE, screen.commentButton.getVisibility());
        // Signed out, the same click leaves the bar hidden and opens the login screen.
        assertEquals(VipLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFingerLiftedAsTheLongPressBeginsStartsNoRecording() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecordActivity.start(caller, 1000);
        VideoRecordActivity screen = Robolectric.buildActivity(VideoRecordActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View button = ((ViewGroup) screen.findViewById(R.id.capture_layout)).getChildAt(0);
        // LocalAppServer.at gives the button's position, and the touch lands at its centre.
        int[] at = LocalAppServer.at(button);
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        // the button's animations move with the clock, as on a device
        ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        button.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // the long press fires at 500 ms; the finger is lifted while the ring still grows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
        button.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The tip still shows its idle text, "tap to take a photo, long press to record", and the
        // back button remains, so no recording began.
        assertEquals("轻触拍照，长按录像", ((TextView) screen.findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(screen.findViewById(R.id.avr_iv_back).isShown());
    }

    @Test
    public void aSectionRemovedWhileOthersRemainKeepsTheRecorderOpen() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecordActivity.start(caller, 1000);
        VideoRecordActivity screen = Robolectric.buildActivity(VideoRecordActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // the recorder reports two sections, then the last one deleted
        screen.onSectionIncreased(1200, 1200, 1);
        screen.onSectionIncreased(800, 2000, 2);
        screen.onSectionDecreased(800, 1200, 1);
        assertEquals(Collections.singletonList(1200L), screen.sectionDurations);
    }

    @Test
    public void aSaveCanceledOnTheRecordersThreadResetsTheTip() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecordActivity.start(caller, 1000);
        VideoRecordActivity screen = Robolectric.buildActivity(VideoRecordActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView tip = screen.findViewById(R.id.tv_tip);
        tip.setText("");
        // the recorder answers on its own thread
        Throwable[] thrown = new Throwable[1];
        Thread saver = new Thread(() -> {
            try {
                screen.onSaveVideoCanceled();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        saver.start();
        // Joining first means any work the callback posted is already queued when the main looper
        // is idled.
        saver.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        // The tip, blanked before, must be reset to its idle text by the cancel callback.
        assertEquals("轻触拍照，长按录像", tip.getText().toString());
    }

    @Test
    public void aFeedVideosClockStopsWhenItCloses() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // The count of timer threads before the video exists; every path below must end with no
        // more than this.
        long clocks = clocks();
        CustomVideoView video = new CustomVideoView(feed);
        video.setUp("http://127.0.0.1:9/v.mp4");
        // closed while still preparing: no position or duration yet
        video.play();
        video.pause();
        // played, paused in the player, played again, then closed
        video.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The inner player's own pause, followed by play and pause on the view, must still stop
        // the timer.
        video.jzVideoPlayer.pause();
        video.play();
        video.pause();
        assertTrue(LocalAppServer.await(() -> clocks() <= clocks));
    }

    /** The progress clocks' threads alive. */
    static long clocks() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }
}
