/*
 * Checks the role choice screen against a local server. Each test starts from a user with
 * occupation 1 and a freshly set up screen, taps one of the two role rows, and reads the init
 * request, the user's occupation, the toast and the screen's result. An accepted switch sets
 * occupation to the requested type and finishes with the menu data; a refused one leaves
 * occupation and screen as they were.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Switch between seeker and employer: the role chosen is sent, kept on the user and its menu handed back. */
@RunWith(RobolectricTestRunner.class)
public class JobChooseActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * The controller is kept, not just the activity, so tearDown can drive the screen through
     * pause, stop and destroy.
     */
    ActivityController<JobChooseActivity> screen;
    JobChooseActivity choose;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Occupation 1 is the starting role, which the refused switch must leave in place.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\",\"occupation\":1}", User.class));
        screen = Robolectric.buildActivity(JobChooseActivity.class,
                new Intent(ZhiyueApplication.getInstance(), JobChooseActivity.class)).setup();
        choose = screen.get();
    }

    @After
    public void tearDown() {
        // the app's stack of screens outlives a test: take this one off it, as leaving it does
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void choosingToHireSwitchesTheUserToEmployerAndReturnsTheMenu() throws Exception {
        server.answer("/api/zhipin/init", "{\"result\":0,\"data\":[{\"type\":\"zhipin_resumes\",\"label\":\"Talents\"}]}");
        View page = choose.getWindow().getDecorView();
        // The window is laid out at 480 by 800 so the row has a real height before it is tapped,
        // which the height check confirms.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        assertTrue(choose.findViewById(R.id.ljc_ll_find_work).getHeight() > 0);
        choose.findViewById(R.id.ljc_ll_find_work).performClick();
        assertTrue(LocalAppServer.await(choose::isFinishing));
        // Tapping this row sends type=2 to the init endpoint, and the accepted reply sets the
        // user's occupation to 2.
        assertTrue(server.request("zhipin/init"), server.request("zhipin/init").contains("type=2"));
        assertEquals(2, ZhiyueApplication.getInstance().getZhiyueModel().getUser().getOccupation());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The result intent's data extra holds the menu from the init answer, so its
        // zhipin_resumes type shows up in it.
        assertTrue(shadowOf(choose).getResultIntent().getStringExtra("data").contains("zhipin_resumes"));
    }

    @Test
    public void aRefusedSwitchKeepsTheRoleAndTheScreen() throws Exception {
        server.answer("/api/zhipin/init", "{\"result\":1,\"message\":\"company not verified\"}");
        choose.findViewById(R.id.ljc_ll_want_job).performClick();
        // On result 1 the server's message is shown word for word as the toast, so waiting on the
        // toast waits for the reply.
        assertTrue(LocalAppServer.await(() -> "company not verified".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.request("zhipin/init").contains("type=1"));
        assertEquals(1, ZhiyueApplication.getInstance().getZhiyueModel().getUser().getOccupation());
        // The refused switch sent type=1, and occupation stays 1 with the screen still open.
        assertTrue(!choose.isFinishing());
    }
}
