/*
 * Follows an article from a feed-like host activity: ArticleOpener.gotoArticleById fetches
 * /api/article/body from a LocalAppServer and, on a usable answer, starts ArticleForumActivity,
 * which each test builds from the captured intent. open() bundles these steps, and commentShown()
 * tells when the comment list holds a real comment row. The tests cover the header, pictures and
 * comments; a reply with two uploaded pictures through CommentInputActivity; taking a like back;
 * refusing a broken or deleted article; the comment and like buttons following cmtAble and
 * likeAble; and ArticleJumper opening ArticleLinkActivity for a card that has an external link.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.ImgViewerActivity;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentInputActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** An article opened as a feed row opens it (ArticleOpener -> ArticleJumper), against the app's server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ArticleForumActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * The host activity that opens articles; its shadow records the intents the opener starts, and
     * a new one is built in setUp for each test.
     */
    Activity feed;

    @Before
    public void setUp() throws Exception {
        server.start();
        feed = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the article as a feed row does; the server answers its body with the given JSON. */
    ArticleForumActivity open(String id, String body) throws Exception {
        // The body answer is registered before the opener runs, because the opener's fetch decides
        // whether any activity is started.
        server.answer("/api/article/body", body);
        new ArticleOpener(feed).gotoArticleById(id);
        // The start comes only after the fetch, so peekNextStartedActivity is awaited without
        // taking the intent; getNextStartedActivity then takes it.
        assertTrue(LocalAppServer.await(() -> shadowOf(feed).peekNextStartedActivity() != null));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(ArticleForumActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ArticleForumActivity.class, intent).setup().get();
    }

    /** The last row above the footers is a comment (before the answer it is the loading placeholder). */
    static boolean commentShown(ListView list) {
        // This is the index of the last row above the footers. For example, 5 adapter rows with 1
        // footer give row 3; with 1 header, 3 >= 1, so that row is inflated and checked for a
        // post_text view.
        int row = list.getAdapter().getCount() - list.getFooterViewsCount() - 1;
        return row >= list.getHeaderViewsCount() && list.getAdapter().getView(row, null, list).findViewById(R.id.post_text) != null;
    }

    @Test
    public void opensTheArticleWithItsPicturesAndComments() throws Exception {
        // The comments answer is set before open so the screen's first comment load finds it.
        server.answer("/api/article/comments", "{\"next\":\"-1\",\"items\":[{\"id\":\"c1\",\"articleId\":\"a5\",\"userId\":\"u2\",\"name\":\"Wu\",\"text\":\"stay safe\"}]}");
        ArticleForumActivity screen = open("a5", "{\"id\":\"a5\",\"itemId\":\"i5\",\"title\":\"Flooded road\",\"summary\":\"Water on Main St\","
                + "\"creator\":{\"userId\":\"u1\",\"name\":\"Lin\"},\"stat\":{\"comments\":2},\"share\":1,\"cmtAble\":1,"
                + "\"images\":[{\"imageId\":\"p1\",\"width\":400,\"height\":300},{\"imageId\":\"p2\",\"width\":400,\"height\":300}]}");
        ListView list = ((LoadMoreListView) screen.findViewById(R.id.list)).getRefreshableView();
        // Comments arrive after the screen is built, so the test waits until commentShown sees
        // one.
        assertTrue(LocalAppServer.await(() -> commentShown(list)));

        // server.request finds a recorded request by this path text; the body and comment requests
        // must both name articleId=a5.
        assertTrue(server.request("article/body").contains("articleId=a5"));
        assertTrue(server.request("article/comments").contains("articleId=a5"));
        assertEquals("Flooded road", ((TextView) screen.findViewById(R.id.afh_tv_title)).getText().toString());
        assertEquals("Lin", ((TextView) screen.findViewById(R.id.afh_tv_creator)).getText().toString());
        ViewGroup pictures = screen.findViewById(R.id.afh_ll_images);
        // The two images in the body must give two children in the picture row.
        assertEquals(2, pictures.getChildCount());
        int row = list.getAdapter().getCount() - list.getFooterViewsCount() - 1;
        View comment = list.getAdapter().getView(row, null, list);
        assertEquals("stay safe", ((TextView) comment.findViewById(R.id.post_text)).getText().toString());
        assertEquals("Wu", ((TextView) comment.findViewById(R.id.creatorName)).getText().toString());

        // a picture opens the image viewer at that picture
        pictures.getChildAt(1).performClick();
        // Child 1 was clicked, so the viewer must get imgOffset 1; the default of -1 would show
        // that the extra is missing.
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImgViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("imgOffset", -1));
        assertEquals("a5", viewer.getStringExtra("articleId"));
    }

    /**
     * The test runs under Robolectric's native graphics mode, so the PNG files written below are
     * real images.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplyWithTwoPicturesNamesTheAnsweredCommentAndTheUploadedPictures() throws Exception {
        server.answer("/api/article/comments", "{\"next\":\"-1\",\"items\":[{\"id\":\"c1\",\"articleId\":\"a5\",\"userId\":\"u2\",\"name\":\"Wu\",\"text\":\"stay safe\"}]}");
        // The comment answer and the upload answer are set up front; each upload is answered with
        // img-81.
        server.answer("/api/article/cmt", "{\"code\":0,\"message\":\"ok\",\"comment\":{\"id\":\"c9\"}}");
        server.answer("/api/image/upload", "{\"code\":\"0\",\"message\":\"img-81\"}");
        ArticleForumActivity screen = open("a5", "{\"id\":\"a5\",\"itemId\":\"i5\",\"title\":\"Flooded road\",\"stat\":{},\"cmtAble\":1}");
        ListView list = ((LoadMoreListView) screen.findViewById(R.id.list)).getRefreshableView();
        assertTrue(LocalAppServer.await(() -> commentShown(list)));
        int row = list.getAdapter().getCount() - list.getFooterViewsCount() - 1;
        // A tap on the reply area of the last comment row must start the input with the replied
        // user's name, Wu.
        list.getAdapter().getView(row, null, list).findViewById(R.id.ll_fp_reply).performClick();
        Intent reply = shadowOf(screen).getNextStartedActivity();
        assertEquals("Wu", reply.getStringExtra("replyCommentUserName"));
        CommentInputActivity input = Robolectric.buildActivity(CommentInputActivity.class, reply).setup().get();
        // Main-looper work queued for the next 600 ms runs before the bar's views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // the bar's emoticon and album buttons are drawn with their pictures; a tap on the emoticon opens its panel
        View emoji = input.findViewById(R.id.btn_open_emoticon), album = input.findViewById(R.id.btn_select_photo);
        assertTrue(emoji.getWidth() > 0 && emoji.getHeight() > 0 && album.getWidth() > 0 && album.getHeight() > 0);
        assertNotNull(((ImageView) input.findViewById(R.id.ico_comment_emoji)).getDrawable());
        assertNotNull(((ImageView) input.findViewById(R.id.ico_comment_album)).getDrawable());
        LocalAppServer.tapAt(emoji);
        ViewGroup panel = input.findViewById(R.id.comment_emoticon_input_panel);
        assertTrue(LocalAppServer.await(() -> panel.isShown() && panel.getChildCount() > 0));
        // the album's pictures reach the bar; after a pick a finger on its count badge opens the album too
        TextView badge = input.findViewById(R.id.cue_number);
        for (String name : new String[]{"road.png", "bridge.png"}) {
            // Each picture is a 4 by 3 PNG written into the input's cache directory.
            File picture = new File(input.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            boolean second = name.equals("bridge.png");
            assertEquals(second, badge.isShown() && badge.getWidth() > 0 && "1".equals(badge.getText().toString()));
            LocalAppServer.tapAt(second ? badge : album);
            Intent pick = shadowOf(input).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
            shadowOf(input).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        // Two picks must give two thumbnails in post_img_holder.
        assertEquals(2, ((ViewGroup) input.findViewById(R.id.post_img_holder)).getChildCount());
        ((TextView) input.findViewById(R.id.text)).setText("clear");
        input.findViewById(R.id.post_comment).performClick();
        // The bar finishes only after its post completes, so finishing is awaited.
        assertTrue(LocalAppServer.await(input::isFinishing));
        String request = server.request("article/cmt");
        // Both uploads return img-81, so the images field is img-81,img-81, with the comma encoded
        // as %2C, and the reply names the answered comment c1.
        assertTrue(request, request.contains("commentId=c1") && request.contains("text=clear")
                && request.contains("images=img-81%2Cimg-81"));
        // There must be exactly two upload requests, one for each picture.
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/api/image/upload")).count());
    }

    @Test
    public void aLikeTakenBackIsSentAsTakenBack() throws Exception {
        server.answer("/api/article/agree", "{\"code\":0}");
        // The article starts with agrees 3 and likeAble 1.
        ArticleForumActivity screen = open("a5", "{\"id\":\"a5\",\"itemId\":\"i5\",\"title\":\"Flooded road\",\"stat\":{\"agrees\":3},\"likeAble\":1}");
        TextView count = screen.findViewById(R.id.count_article_like);

        screen.findViewById(R.id.lay_like_view).performClick();
        // The first click takes the count from 3 to 4 and the second takes it back to 3; each
        // change is awaited.
        assertTrue(LocalAppServer.await(() -> "4".equals(count.getText().toString())));
        screen.findViewById(R.id.lay_like_view).performClick();
        assertTrue(LocalAppServer.await(() -> "3".equals(count.getText().toString())));
        // reduce keeps the last agree request, and get() fails the test if none was made.
        String last = server.requests.stream().filter(r -> r.contains("article/agree")).reduce((a, b) -> b).get();
        assertTrue(last, last.contains("agreed=0"));
    }

    @Test
    public void anArticleTheServerCannotSendOrHasDeletedIsNotOpened() throws Exception {
        // A non-JSON body must bring up the load-failed string from resources.
        server.answer("/api/article/body", "<html>502 Bad Gateway</html>");
        new ArticleOpener(feed).gotoArticleById("a7");
        assertTrue(LocalAppServer.await(() -> feed.getString(R.string.load_data_failed).equals(ShadowToast.getTextOfLatestToast())));

        // An answer marked deleted true gives the other toast. Because getNextStartedActivity
        // returns any intent not yet taken, the null check below covers both calls.
        server.answer("/api/article/body", "{\"id\":\"a8\",\"itemId\":\"i8\",\"title\":\"Gone\",\"deleted\":true}");
        new ArticleOpener(feed).gotoArticleById("a8");
        assertTrue(LocalAppServer.await(() -> "文章已被删除，不能查看".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(feed).getNextStartedActivity());
    }

    @Test
    public void theCommentAndLikeButtonsFollowWhatTheArticleAllows() throws Exception {
        ArticleForumActivity screen = open("a9", "{\"id\":\"a9\",\"itemId\":\"i9\",\"title\":\"Notice\",\"stat\":{},\"cmtAble\":1,\"likeAble\":0}");
        // The request log is cleared so later lookups see only requests made from here on.
        server.requests.clear();

        screen.findViewById(R.id.rr_affii_comment_view).performClick();
        Intent input = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommentInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("a9", input.getStringExtra("articleId"));
        // A comment on the article itself carries replyCommentId 0.
        assertEquals("0", input.getStringExtra("replyCommentId"));
        screen.findViewById(R.id.lay_like_view).performClick();
        // With likeAble 0, the click gives this toast and no like request is recorded.
        assertEquals("本帖暂不支持点赞", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("article/like"));

        // a comment on the article itself names no comment
        server.answer("/api/article/cmt", "{\"code\":0,\"message\":\"ok\",\"comment\":{\"id\":\"c9\"}}");
        // The bar is built from the same intent the comment button started.
        CommentInputActivity bar = Robolectric.buildActivity(CommentInputActivity.class, input).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((TextView) bar.findViewById(R.id.text)).setText("noted");
        bar.findViewById(R.id.post_comment).performClick();
        assertTrue(LocalAppServer.await(bar::isFinishing));
        String request = server.request("article/cmt");
        // A top-level comment's request carries text=noted and no commentId at all.
        assertTrue(request, request.contains("text=noted") && !request.contains("commentId"));
        // a tap on the screen above the bar closes it
        CommentInputActivity again = Robolectric.buildActivity(CommentInputActivity.class, input).setup().get();
        // A second bar is built from the same intent; the relative area must have height, and a
        // tap on it must finish the bar.
        View outside = again.findViewById(R.id.relative);
        assertTrue(outside.getHeight() > 0);
        LocalAppServer.tapAt(outside);
        assertTrue(again.isFinishing());
    }

    @Test
    public void anArticleWithALinkOpensItsPageWithTheArticlesCounts() throws Exception {
        // The article is parsed directly, without a fetch, and carries comments 2 and agrees 3.
        Article article = JsonParser.parseObject("{\"id\":\"a6\",\"itemId\":\"i6\",\"title\":\"Fair\",\"stat\":{\"comments\":2,\"agrees\":3},\"cmtAble\":1}", Article.class);
        // The card wraps the article under item i6, with null and 0 passed as they stand.
        CardMetaAtom atom = new CardMetaAtom("i6", article, null, 0);
        atom.linkParam = new CardMetaAtom.LinkParam();
        // The extLink set on linkParam is the URL the link page is expected to load.
        atom.linkParam.extLink = "http://127.0.0.1/fair";
        // The flags and the two zeros are passed as they stand; the assertion requires openArticle
        // to return true and leave an ArticleLinkActivity intent.
        assertTrue(ArticleJumper.openArticle(feed, "Fair", atom, true, true, false, true, false, 0, 0));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(ArticleLinkActivity.class.getName(), intent.getComponent().getClassName());
        ArticleLinkActivity screen = Robolectric.buildActivity(ArticleLinkActivity.class, intent).setup().get();

        // The WebView must have loaded the extLink, while the title and the counts 2 and 3 come
        // from the article.
        assertEquals("http://127.0.0.1/fair", shadowOf((WebView) screen.findViewById(R.id.jwv_ala)).getLastLoadedUrl());
        assertEquals("Fair", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_affii_comment_count)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.count_article_like)).getText().toString());
        // 评论 under the page opens the comment input on the article
        View comment = screen.findViewById(R.id.rr_affii_comment_view);
        // The comment button must be laid out with a size before it is tapped; the input it starts
        // must name article a6.
        assertTrue(comment.getWidth() > 0 && comment.getHeight() > 0);
        LocalAppServer.tapAt(comment);
        Intent input = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommentInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("a6", input.getStringExtra("articleId"));
    }
}
