package com.dormevio.zhiyue.android.view.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.view.activity.ImgViewerActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An article opened as a feed row opens it (ArticleOpener -> ArticleJumper), against the app's server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ArticleForumActivityTest {

    final LocalAppServer server = new LocalAppServer();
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

    @Test
    public void opensTheArticleWithItsPicturesAndComments() throws Exception {
        server.answer("/api/article/body", "{\"id\":\"a5\",\"itemId\":\"i5\",\"title\":\"Flooded road\",\"summary\":\"Water on Main St\","
                + "\"creator\":{\"userId\":\"u1\",\"name\":\"Lin\"},\"stat\":{\"comments\":2},\"share\":1,\"cmtAble\":1,"
                + "\"images\":[{\"imageId\":\"p1\",\"width\":400,\"height\":300},{\"imageId\":\"p2\",\"width\":400,\"height\":300}]}")
                .answer("/api/article/comments", "{\"next\":\"-1\",\"items\":[{\"id\":\"c1\",\"articleId\":\"a5\",\"userId\":\"u2\",\"name\":\"Wu\",\"text\":\"stay safe\"}]}");

        new ArticleOpener(feed).gotoArticleById("a5");
        assertTrue(LocalAppServer.await(() -> shadowOf(feed).peekNextStartedActivity() != null));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(ArticleForumActivity.class.getName(), intent.getComponent().getClassName());
        ArticleForumActivity screen = Robolectric.buildActivity(ArticleForumActivity.class, intent).setup().get();
        ListView list = ((LoadMoreListView) screen.findViewById(R.id.list)).getRefreshableView();
        assertTrue(LocalAppServer.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1));

        assertTrue(server.request("article/body").contains("articleId=a5"));
        assertTrue(server.request("article/comments").contains("articleId=a5"));
        assertEquals("Flooded road", ((TextView) screen.findViewById(R.id.afh_tv_title)).getText().toString());
        assertEquals("Lin", ((TextView) screen.findViewById(R.id.afh_tv_creator)).getText().toString());
        ViewGroup pictures = screen.findViewById(R.id.afh_ll_images);
        assertEquals(2, pictures.getChildCount());
        int row = list.getAdapter().getCount() - list.getFooterViewsCount() - 1;
        View comment = list.getAdapter().getView(row, null, list);
        assertEquals("stay safe", ((TextView) comment.findViewById(R.id.post_text)).getText().toString());

        // a picture opens the image viewer at that picture
        pictures.getChildAt(1).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImgViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("imgOffset", -1));
        assertEquals("a5", viewer.getStringExtra("articleId"));
    }
}
