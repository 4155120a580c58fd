/*
 * Checks that the "me" page's message entry opens the message centre and that it lists the
 * signed-in user's messages. Setup starts a fake server and puts user u7 into the shared model.
 * The test answers the message path with one article, clicks through from the "me" page, waits for
 * the list adapter to fill, lays the list out, and then reads the request text and the first row's
 * title.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre that the "me" page opens lists the user's messages. */
@RunWith(RobolectricTestRunner.class)
public class VipMessageCenterActivityTest {

    /**
     * Started before and stopped after each test, so each test starts with no recorded requests.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // A non-anonymous user is needed here, otherwise the "me" page would start the login
        // instead; its id is also what the message request must carry.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMePageOpensTheUsersMessages() throws Exception {
        // A next value of "-1" ends the list after this one page, so no further page request is
        // made.
        server.answer("/api/user/groupMsg", "{\"next\":\"-1\",\"articles\":[{\"type\":\"article\","
                + "\"article\":{\"id\":\"a1\",\"title\":\"Your post was liked\",\"stat\":{}}}]}");
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        center.findViewById(R.id.avc_tv_message).performClick();
        VipMessageCenterActivity messages = Robolectric.buildActivity(VipMessageCenterActivity.class,
                shadowOf(center).getNextStartedActivityForResult().intent).setup().get();
        // The load-more view wraps a plain ListView, and the rows are read from that inner list.
        ListView list = ((LoadMoreListView) messages.findViewById(R.id.lmlv_akwf)).getRefreshableView();
        // The messages are fetched in the background, so the test waits until the adapter holds at
        // least one item.
        assertTrue(LocalAppServer.await(() -> !list.getAdapter().isEmpty()));
        // The list is measured and laid out at 480 by 800 by hand, since only a laid-out list has
        // row views for findViewById to reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // The message request ends with msgId set to the signed-in user's id, "u7" from setup.
        assertTrue(server.request("/api/user/groupMsg").endsWith("msgId=u7"));
        // The row shows the title taken from the answered article.
        assertEquals("Your post was liked", ((TextView) list.findViewById(R.id.tv_lilp_posts_title)).getText().toString());
    }
}
