/*
 * Drives the helper-ranking flow end to end under Robolectric. A local server answers the rank
 * request. Selecting a column of type 38 starts MutualActivity, and the more link in its laid-out
 * header starts MutualRankingActivity. The test then reads the week board and switches to the
 * total board. Each screen is built from the intent its launcher recorded on its shadow, so the
 * steps must run in this order.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Helper ranks: the mutual-help column's "more" opens the week board; the total board loads on its tab. */
@RunWith(RobolectricTestRunner.class)
public class MutualRankingActivityTest {

    /**
     * setUp starts this server before any screen is built, and tearDown stops it.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Signs in as u7, the same id that the reply's self entry carries.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(
                JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the user that setUp signed in.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    public void showsTheWeekThenTheTotalBoard() throws Exception {
        // This one reply answers every helpUserRank request, week or total: two rank rows, a self
        // entry at position 2, and a top-level helpCnt of 12 that the header text is checked
        // against.
        server.answer("/api/helpUser/helpUserRank", "{\"data\":{\"next\":-1,\"helpCnt\":12,\"replyedCnt\":30,\"agreedCnt\":8,"
                + "\"rank\":[{\"userId\":\"u1\",\"name\":\"Bea\",\"helpUser\":{\"helpCnt\":5}},{\"userId\":\"u7\",\"name\":\"Ann\",\"helpUser\":{\"helpCnt\":3}}],"
                + "\"self\":[{\"userId\":\"u7\",\"name\":\"Ann\",\"helpUser\":{\"position\":2}}]}}");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // columnType 38 is the clip that makes the navigator below start MutualActivity, whose
        // intent is then read from main's shadow.
        ClipMeta clip = JsonParser.parseObject("{\"id\":\"c38\",\"name\":\"互助\",\"columnType\":38}", ClipMeta.class);
        new ClipNavigator(main, new ClipNavigationCallback(main)).onClipSelected(clip, true);
        MutualActivity mutual = Robolectric.buildActivity(MutualActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the list lays out its header (with "more") once it has a size
        View page = mutual.findViewById(R.id.rv_amm);
        // Measuring at exactly 480 by 800 and laying out at that size gives the header a real
        // height; without it the height check on more would read 0.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        TextView more = page.findViewById(R.id.tv_mh_more);
        assertEquals("更多", more.getText().toString());
        assertTrue(more.getHeight() > 0);
        // The click starts the ranking screen, which is built from the intent recorded on mutual's
        // shadow.
        more.performClick();
        final MutualRankingActivity ranks = Robolectric.buildActivity(MutualRankingActivity.class,
                shadowOf(mutual).getNextStartedActivity()).setup().get();

        // Two items match the two rank rows in the reply.
        assertTrue(LocalAppServer.await(() -> ranks.rankAdapter.getItemCount() == 2));
        // the board's list fills the screen under its title, inside the pull-to-refresh
        View board = ranks.getWindow().getDecorView();
        board.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 480, 800);
        assertTrue(ranks.findViewById(R.id.rv_amrm).getHeight() > 400);
        // The first argument is the failure message, so a failing run prints the whole request;
        // the board opens on type=week.
        assertTrue(server.request("helpUserRank"), server.request("helpUserRank").contains("type=week"));
        // 12 comes from the reply's top-level helpCnt, not from the per-row counts of 5 and 3.
        assertEquals("12名圈友已加入热心人", ((TextView) ranks.headerView.findViewById(R.id.tv_hmr_number)).getText().toString());
        assertEquals(View.VISIBLE, ranks.headerView.findViewById(R.id.ll_gmr).getVisibility());
        // 2 is the position in the self entry.
        assertEquals("2", ((TextView) ranks.headerView.findViewById(R.id.tv_imr_id)).getText().toString());

        ((NormalListTagView) ranks.headerView.findViewById(R.id.nltv_hmr)).getChildAt(1).performClick();
        // Tapping the tag view's second child asks for type=all; the wait fails if no recorded
        // request contains it.
        assertTrue(LocalAppServer.await(() -> server.requests.toString().contains("type=all")));
        // the total board's rows are kept under weekRankList
        assertTrue(LocalAppServer.await(() -> ranks.weekRankList.size() == 2));
    }
}
