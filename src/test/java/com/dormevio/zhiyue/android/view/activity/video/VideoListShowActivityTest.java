package com.dormevio.zhiyue.android.view.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Watch a short video from a feed and open its comments. */
@RunWith(RobolectricTestRunner.class)
public class VideoListShowActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.answer("/", "{\"code\":0}").answer("/api/article/comments",
                "{\"items\":[{\"id\":\"m1\",\"text\":\"What a jump!\",\"name\":\"Bo\",\"userId\":\"u2\"}],"
                + "\"next\":\"-1\",\"total\":1}").start();
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        model.getUserManager().setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c3\",\"name\":\"Clips\"}", ClipMeta.class);
        model.setComplierAppClips(new ClipMetaList(Collections.singletonList(clip), false, false));
    }

    @After
    public void tearDown() {
        server.stop();
    }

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

    VideoListShowActivity openVideoFromTheFeed() throws Exception {
        MixFeedItemBvo item = JsonParser.parseObject("{\"type\":\"littleVideo\",\"article\":{\"id\":\"a9\","
                + "\"itemId\":\"i9\",\"clipId\":\"c3\",\"title\":\"Ski jump\",\"creator\":{\"userId\":\"u2\",\"name\":\"Bo\"},"
                + "\"stat\":{\"agrees\":3,\"comments\":1},\"videos\":[{\"mp4\":\"http://127.0.0.1:9/v.mp4\"}]}}", MixFeedItemBvo.class);
        final List<MixFeedItemBvo> feed = new ArrayList<>(Collections.singletonList(item));
        item.vli = new VideoFeedLoader() {
            public void loadData(LoadCallback callback) {
                callback.success();
            }

            public List<MixFeedItemBvo> getItems() {
                return feed;
            }

            public void selectPosition(int position) {
            }
        };
        CardMetaAtom atom = new CardMetaAtom();
        atom.setArticle(new Article());
        atom.setMixFeedItemBvo(item);
        Activity feedScreen = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ArticleJumper.openArticleForResult(feedScreen, "", atom, true, true, false, true, false, false, 0, 1));
        Intent open = shadowOf(feedScreen).getNextStartedActivity();
        assertEquals(VideoListShowActivity.class.getName(), open.getComponent().getClassName());

        VideoListShowActivity screen = Robolectric.buildActivity(VideoListShowActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aFeedVideoPlaysInTheListAndShowsItsComments() throws Exception {
        VideoListShowActivity screen = openVideoFromTheFeed();
        View page = screen.layoutManager.findViewByPosition(0);
        assertNotNull(page);
        assertNotNull(findText(page, "@Bo"));
        page.findViewById(R.id.ll_comment).performClick();

        LocalAppServer.await(() -> findText(screen.commentListView, "What a jump!") != null);
        assertNotNull(server.requests.toString(), findText(screen.commentListView, "What a jump!"));
        String request = server.request("/api/article/comments");
        assertTrue(server.requests.toString(), request != null && request.contains("\narticleId=a9&"));
    }

    @Test
    public void writingACommentNeedsASignedInViewer() throws Exception {
        VideoListShowActivity screen = openVideoFromTheFeed();
        View page = screen.layoutManager.findViewByPosition(0);
        page.findViewById(R.id.ll_send_comment).performClick();
        assertEquals(View.VISIBLE, screen.commentButton.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
        screen.commentButton.setVisibility(View.GONE);
        page.findViewById(R.id.ll_send_comment).performClick();
        assertEquals(View.GONE, screen.commentButton.getVisibility());
        assertEquals(VipLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
