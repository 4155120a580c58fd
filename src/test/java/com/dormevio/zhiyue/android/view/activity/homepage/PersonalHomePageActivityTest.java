package com.dormevio.zhiyue.android.view.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Another user's home page, opened as the app opens it, and following that user from it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageActivityTest {

    final LocalAppServer server = new LocalAppServer();
    PersonalHomePageActivity home;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("/api/user/info", "{\"id\":\"u9\",\"name\":\"Zhao\",\"following\":false}");
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\",\"anonymous\":false}", User.class));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertNavigator.openHomePage(caller, "u9", false, null);
        assertTrue(LocalAppServer.await(() -> shadowOf(caller).peekNextStartedActivity() != null));
        Intent open = shadowOf(caller).getNextStartedActivity();
        home = Robolectric.buildActivity(PersonalHomePageActivity.class, open).setup().get();
        assertTrue(LocalAppServer.await(() -> home.profileHelper != null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHomePageShowsTheUserAndFollowsThem() throws Exception {
        assertTrue(server.request("/api/user/info").contains("userId=u9"));
        assertEquals("Zhao", ((TextView) home.profileHelper.headerView.getHeaderView().findViewById(R.id.tv_home_user_name)).getText().toString());
        server.answer("/api/user/follow", "{\"code\":0}");
        home.findViewById(R.id.rela_add_attention).performClick();
        assertTrue(LocalAppServer.await(() -> home.findViewById(R.id.rela_cancel_attention).getVisibility() == View.VISIBLE));

        assertNotNull(server.request("/api/user/follow"));
        assertTrue(server.request("/api/user/follow").contains("u9"));
        assertEquals(View.GONE, home.findViewById(R.id.rela_add_attention).getVisibility());
    }

    @Test
    public void aRefusedFollowKeepsTheFollowButtonAndSaysWhy() throws Exception {
        server.answer("/api/user/follow", "{\"code\":1,\"message\":\"blocked\"}");
        home.findViewById(R.id.rela_add_attention).performClick();
        assertTrue(LocalAppServer.await(() -> "blocked".equals(ShadowToast.getTextOfLatestToast())));

        assertEquals(View.VISIBLE, home.findViewById(R.id.rela_add_attention).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rela_cancel_attention).getVisibility());
    }
}
