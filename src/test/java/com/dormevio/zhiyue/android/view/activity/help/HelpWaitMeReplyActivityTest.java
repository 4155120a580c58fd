/*
 * Checks the warm-user answering flow on the mutual-help column. A signed-in user flagged
 * isWarmUser sees 回答问题 there, and tapping it opens the waiting-questions screen. Its header is
 * filled from the waitMeReply body: the total count, the name and the help count. The test checks
 * paging and that tapping the name opens the user's home page, then follows the replied count to
 * HelpMyRepliedActivity. `row` builds a list item as JSON, and `title` lays out a RecyclerView and
 * reads its first item's title.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.mutual.MutualActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Answer: a warm user's "answer questions" on the mutual-help column opens the questions waiting for them, then those they replied to. */
@RunWith(RobolectricTestRunner.class)
public class HelpWaitMeReplyActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // isWarmUser "1" is what puts the answer button on the column's title bar.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(
                JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"isWarmUser\":\"1\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    public void aWarmUserSeesWhatWaitsForThem() throws Exception {
        // url.total 3 becomes the header text 3个待回答, and helpUser.helpCnt 5 becomes 帮助5; next "-1"
        // marks this as the only page.
        server.answer("/api/helpUser/waitMeReply", "{\"next\":\"-1\",\"articles\":[" + row("q1", "Where to park?") + "],\"url\":{\"total\":3},"
                + "\"warmUser\":{\"userId\":\"u7\",\"name\":\"Ann\",\"helpUser\":{\"helpCnt\":5,\"agreedCnt\":2}}}");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c38\",\"name\":\"互助\",\"columnType\":38}", ClipMeta.class);
        new ClipNavigator(main, new ClipNavigationCallback(main)).onClipSelected(clip, true);
        MutualActivity mutual = Robolectric.buildActivity(MutualActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView answer = mutual.findViewById(R.id.tv_hnw_title_right);
        assertEquals("回答问题", answer.getText().toString());
        answer.performClick();
        final HelpWaitMeReplyActivity screen = Robolectric.buildActivity(HelpWaitMeReplyActivity.class,
                shadowOf(mutual).getNextStartedActivity()).setup().get();

        final TextView waiting = screen.getHeaderHolder().rootView.findViewById(R.id.tv_hwmrhi_wait_count);
        assertTrue(LocalAppServer.await(() -> "3个待回答".equals(waiting.getText().toString())));
        // The first page is asked for with offset 0 and size 20.
        assertTrue(server.request("waitMeReply").contains("offset=0&size=20"));
        assertEquals("Ann", screen.getHeaderHolder().nameView.getText().toString());
        assertEquals("帮助5", screen.getHeaderHolder().helpCountView.getText().toString());
        // 点头像旁的名字打开热心用户的主页
        View window = screen.getWindow().getDecorView();
        // The decor view is given a real 1080×1920 layout so the tap lands on the name's actual
        // on-screen position.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        LocalAppServer.tapAt(screen.getHeaderHolder().nameView);
        assertTrue(LocalAppServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals("u7", ExpertNavigator.getUserId(shadowOf(screen).getNextStartedActivity()));
        assertEquals("Where to park?", title(screen, R.id.rv_ahwmr_list));
        // 有问题时隐藏底部提示；没有下一页时不再请求
        assertEquals(View.GONE, screen.getFooterHolder().nameView.getVisibility());
        // With next "-1", load-more returns false and sends nothing, so only one waitMeReply
        // request is ever recorded.
        assertFalse(screen.onBGARefreshLayoutBeginLoadingMore(screen.refreshLayout));
        assertEquals(1, server.requests.stream().filter(r -> r.contains("waitMeReply")).count());

        // 我回答过的问题
        server.answer("/api/helpUser/myReply", "{\"next\":\"-1\",\"articles\":[" + row("q2", "Best noodles?") + "]}");
        // The replied count opens the list of questions this user answered, fed from
        // /api/helpUser/myReply.
        screen.findViewById(R.id.tv_ahwmr_replied_count).performClick();
        final HelpMyRepliedActivity replied = Robolectric.buildActivity(HelpMyRepliedActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(LocalAppServer.await(() -> replied.adapter.getItemCount() == 1));
        assertTrue(server.request("myReply").contains("offset=0&size=20"));
        assertEquals("Best noodles?", title(replied, R.id.rv_ahwmr_list));
    }

    static String row(String id, String title) {
        // Builds one feed item of type "article" with the given id and title; the values are not
        // escaped.
        return "{\"type\":\"article\",\"article\":{\"id\":\"" + id + "\",\"title\":\"" + title + "\"}}";
    }

    static String title(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // A RecyclerView binds no rows until it is measured and laid out, so 480×800 is forced
        // here before the first title is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewById(R.id.help_item_title)).getText().toString();
    }
}
