/*
 * Tests the single-issue screen under Robolectric against a local server. The start helper's
 * intent builds TabloidListActivity, which loads the issue's detail. The tests then lay the window
 * out at 1080 by 1920 and check where the rows, title bar and comment bar land. Other tests cover
 * voting on a one-option vote, posting a comment with an album image, loading the earlier issue
 * below the shown one, and a failed load. Tests that lay out first wait for the rows and idle the
 * main looper, so the measure sees the filled list.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** One tabloid issue: TabloidListActivity.start -> /api/tabloid/detail -> its articles above the comment bar; the past-issues button opens the earlier issues. */
@RunWith(RobolectricTestRunner.class)
public class TabloidListActivityTest {

    /**
     * Started in startServer after its default detail answer is set, and stopped in stopServer.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void startServer() throws Exception {
        // The default issue 7 has two articles, the first with articleId 11 and count 2, and
        // neither has a vote; tests that need another body answer the same path again before
        // building the screen.
        server.answer("/api/tabloid/detail", "{\"id\":7,\"issue\":\"20190315\",\"title\":\"Spring\",\"count\":3,\"items\":["
                + "{\"tabloidItemId\":1,\"articleId\":11,\"title\":\"Market opens\",\"count\":2},"
                + "{\"tabloidItemId\":2,\"articleId\":12,\"title\":\"Rain\"}]}").start();
        // Every test runs signed in as u7; stopServer clears the user.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(
                JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void stopServer() {
        server.stop();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // the window this test lays out, from the screen's first layout on
    public void showsTheIssuesArticlesAboveTheCommentBar() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // 7L is the issue id that the detail request must carry as tabloidId=7.
        TabloidListActivity.start(launcher, 7L, "Spring", true);
        TabloidListActivity screen = Robolectric.buildActivity(TabloidListActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.paper_article_list);
        // The count must reach 2, the number of articles in the reply; extra rows do not fail the
        // check.
        assertTrue(LocalAppServer.await(() -> list.getAdapter().getItemCount() >= 2));
        assertTrue(server.request("/api/tabloid/detail").contains("tabloidId=7"));

        // Idling the main looper runs work posted while the rows loaded, so the layout below
        // measures the filled list.
        shadowOf(Looper.getMainLooper()).idle();
        View window = screen.getWindow().getDecorView();
        // An exact 1080 by 1920 measure and layout give every view a real position, which the top
        // helper reads in window coordinates.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        TextView title = list.findViewById(R.id.title_item_paper_list);
        assertEquals("Market opens", title.getText().toString());
        assertTrue(title.getHeight() > 0);
        // The comment field in the bar has a height, so the bar is drawn.
        assertTrue(screen.findViewById(R.id.text).getHeight() > 0);
        // a row reads from its title down to its 写评论, and the comment bar lies under the list
        assertTrue(top(title) < top(list.findViewById(R.id.count_reply_user_item_paper_list)));
        // The row's comment entry lies below its title.
        assertTrue(top(title) < top(list.findViewById(R.id.layout_reply_paper_input)));
        // The bar's top is at or below the list's bottom edge, so the two do not overlap.
        assertTrue(top(screen.findViewById(R.id.comment_input_view)) >= top(list) + list.getHeight());
        // the issue's title bar (date, title, count) can be seen
        assertTrue(screen.findViewById(R.id.layout_paper_agree_user_collapsed).getHeight() > 0);
        // at the top the see-through title bar lies over the list's top, the issue's cover behind it and its title readable on it
        View bar = screen.findViewById(R.id.activity_tabloid_header);
        View cover = list.findViewById(R.id.img_paper);
        // The bar, the list and the cover all start at the same y, so the bar lies over the cover
        // at the top of the list.
        assertEquals(top(list), top(bar));
        assertEquals(top(cover), top(bar));
        // The cover is as wide as the bar but taller, so the bar covers only its upper part.
        assertTrue(cover.getWidth() == bar.getWidth() && cover.getHeight() > bar.getHeight());
        // 4.5 is the WCAG contrast ratio for normal text; the cast requires the cover's background
        // to be a ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(((TextView) screen.findViewById(R.id.tv_header_title)).getCurrentTextColor(), ((ColorDrawable) cover.getBackground()).getColor()) >= 4.5);
        // an article with no vote shows no vote buttons
        assertFalse(list.findViewById(R.id.btn_agree_item_paper_list).isShown());
        // The past-issues button must be laid out with a height before it is clicked.
        View pastIssues = screen.findViewById(R.id.btn_to_jump_papers_list);
        assertTrue(pastIssues.getHeight() > 0);
        pastIssues.performClick();
        // The click starts the past-issues screen.
        assertEquals(TabloidEarlyListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // a row's 写评论 points the comment bar at its article
        View join = list.findViewById(R.id.layout_reply_paper_input);
        // The first row's comment entry is tapped where it lies, which points the bar at article
        // 11.
        assertTrue(join.getHeight() > 0);
        LocalAppServer.tapAt(join);
        ((TextView) screen.findViewById(R.id.text)).setText("nice");
        // Posting sends article/cmt; the wait fails if no such request is recorded.
        LocalAppServer.tapAt(screen.findViewById(R.id.post_comment));
        assertTrue(LocalAppServer.await(() -> server.request("article/cmt") != null));
        // articleId=11 is the first row's article, the one the tapped entry belongs to.
        assertTrue(server.request("article/cmt"), server.request("article/cmt").contains("articleId=11"));
        // the title bar's back area closes the issue
        View back = screen.findViewById(R.id.btn_header_finish);
        assertTrue(back.getHeight() > 0);
        LocalAppServer.tapAt(back);
        // A tap on the back area finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anArticleWhoseVoteHasOneOptionShowsItAndTakesTheVote() throws Exception {
        // Issue 7 now has one article, whose vote holds a single option: id 5 with the text Yes.
        server.answer("/api/tabloid/detail", "{\"id\":7,\"issue\":\"20190315\",\"title\":\"Spring\",\"count\":3,\"items\":["
                + "{\"tabloidItemId\":1,\"articleId\":11,\"title\":\"Market opens\",\"count\":2,"
                + "\"vote\":{\"voteDesc\":\"Go?\",\"options\":[{\"optionId\":5,\"text\":\"Yes\",\"count\":3}]}}]}");
        // The vote path answers with code 0.
        server.answer("/api/tabloid/vote", "{\"code\":0}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TabloidListActivity.start(launcher, 7L, "Spring", true);
        TabloidListActivity screen = Robolectric.buildActivity(TabloidListActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.paper_article_list);
        // Waits until a vote button exists and reads Yes, the only option's text.
        assertTrue(LocalAppServer.await(() -> list.findViewById(R.id.btn_agree_item_paper_list) != null
                && "Yes".equals(((TextView) list.findViewById(R.id.btn_agree_item_paper_list)).getText().toString())));

        list.findViewById(R.id.btn_agree_item_paper_list).performClick();
        assertTrue(LocalAppServer.await(() -> server.request("tabloid/vote") != null));
        // The vote request carries the tapped option's id, 5.
        assertTrue(server.request("tabloid/vote"), server.request("tabloid/vote").contains("optionId=5"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bar's thumbnail decodes the picked image
    public void aCommentWithAnAlbumImageUploadsTheImageAndPostsItsId() throws Exception {
        // The upload answers with message img9, the id that the comment request must then carry.
        server.answer("/api/image/upload", "{\"code\":\"0\",\"message\":\"img9\"}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TabloidListActivity.start(launcher, 7L, "Spring", true);
        TabloidListActivity screen = Robolectric.buildActivity(TabloidListActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.paper_article_list);
        assertTrue(LocalAppServer.await(() -> list.getAdapter().getItemCount() >= 2));
        shadowOf(Looper.getMainLooper()).idle();
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        // Tapping the first row's comment entry opens the bar for article 11 before a photo is
        // picked.
        LocalAppServer.tapAt(list.findViewById(R.id.layout_reply_paper_input));

        // the album hands back a content Uri, as the system picker does
        screen.findViewById(R.id.btn_select_photo).performClick();
        // The pick intent is kept so the result can be routed back to the request that started it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "a.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting a MediaStore row gives a content Uri of the kind the system picker returns.
        Uri picked = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (OutputStream out = screen.getContentResolver().openOutputStream(picked)) {
            // A 4 by 4 RGB PNG is written to that Uri; its IHDR chunk name is what the upload body
            // is checked for.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        // Delivering RESULT_OK with the Uri acts as the user choosing the image.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ((TextView) screen.findViewById(R.id.text)).setText("look");
        LocalAppServer.tapAt(screen.findViewById(R.id.post_comment));

        // Once the comment is sent, the upload must already have carried the image bytes, and the
        // comment must name img9.
        assertTrue(LocalAppServer.await(() -> server.request("article/cmt") != null));
        assertTrue(server.request("image/upload"), server.request("image/upload").contains("IHDR"));
        assertTrue(server.request("article/cmt"), server.request("article/cmt").contains("images=img9"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void theEarlierIssueIsAddedUnderTheIssueShown() throws Exception {
        // nextId 6 names the earlier issue; this issue has one article.
        server.answer("/api/tabloid/detail", "{\"id\":7,\"issue\":\"20190315\",\"title\":\"Spring\",\"count\":3,\"nextId\":6,\"items\":["
                + "{\"tabloidItemId\":1,\"articleId\":11,\"title\":\"Market opens\",\"count\":2}]}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TabloidListActivity.start(launcher, 7L, "Spring", true);
        TabloidListActivity screen = Robolectric.buildActivity(TabloidListActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.paper_article_list);
        // One item: the single article of issue 7.
        assertTrue(LocalAppServer.await(() -> screen.commentAdapter.getItemCount() == 1));
        shadowOf(Looper.getMainLooper()).idle();
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);

        // 查看往期 under the issue loads issue 6
        server.answer("/api/tabloid/detail", "{\"id\":6,\"issue\":\"20190308\",\"title\":\"Winter\",\"count\":1,\"nextId\":-1,\"items\":["
                + "{\"tabloidItemId\":3,\"articleId\":13,\"title\":\"Snow\"}]}");
        // Tapping the load-earlier button under the issue asks for the earlier issue.
        LocalAppServer.tapAt(list.findViewById(R.id.btn_load_early));
        // Waits until the last item is Snow; the order checks then show that issue 6's article was
        // added after issue 7's, not before it.
        assertTrue(LocalAppServer.await(() -> "Snow".equals(screen.commentAdapter.getItem(screen.commentAdapter.getItemCount() - 1).getTitle())));
        assertEquals("Market opens", screen.commentAdapter.getItem(0).getTitle());
        assertEquals("Snow", screen.commentAdapter.getItem(1).getTitle());
    }

    /**
     * Returns a view's y in window coordinates; index 1 of the pair from getLocationInWindow is y,
     * so every top compared shares one origin.
     */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void aFailedLoadStillLaysOutThePastIssuesButton() throws Exception {
        // busy is not JSON, so the detail load fails.
        server.answer("/api/tabloid/detail", "busy");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TabloidListActivity.start(launcher, 7L, "Spring", true);
        TabloidListActivity screen = Robolectric.buildActivity(TabloidListActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The assertion fails unless a toast appears before the wait ends.
        assertTrue(LocalAppServer.await(() -> ShadowToast.getLatestToast() != null));

        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        View pastIssues = screen.findViewById(R.id.btn_to_jump_papers_list);
        // The past-issues button keeps a height even though no issue loaded.
        assertTrue(pastIssues.getHeight() > 0);
    }
}
