package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** The message centre that the "me" page opens lists the user's messages. */
@RunWith(RobolectricTestRunner.class)
public class VipMessageCenterActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMePageOpensTheUsersMessages() throws Exception {
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        center.findViewById(R.id.avc_tv_message).performClick();
        Robolectric.buildActivity(VipMessageCenterActivity.class,
                shadowOf(center).getNextStartedActivityForResult().intent).setup();
        assertTrue(LocalAppServer.await(() -> server.request("/api/user/groupMsg") != null));

        assertTrue(server.request("/api/user/groupMsg").endsWith("msgId=u7"));
    }
}
