/*
 * Robolectric test of the service provider's detail screen when a web page's bridge opens it. An
 * SpDetailJsApi built on a plain activity receives an h5Local command for provider sp5 and user
 * u9, and the intent it starts is used to build SpDetailActivity. The test waits for the stub
 * server's provider info to reach the name and header views. It then checks that tapping the owner
 * queries the user lookup with u9 before starting an activity that carries that userId.
 */
package com.dormevio.zhiyue.android.view.activity.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.SpDetailJsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A service provider's shop opened from a web page's "h5Local" command: its name, and the way to its owner. */
@RunWith(RobolectricTestRunner.class)
public class SpDetailActivityTest {

    /**
     * A new server for each test instance, started and stopped around every test.
     */
    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheShopAndOpensItsOwner() throws Exception {
        // Answered before the command runs, because the detail screen asks for this info as soon
        // as it is set up.
        server.answer("/api/sp/info", "{\"id\":\"sp5\",\"name\":\"Lin cleaning\"}");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        SpDetailJsApi api = new SpDetailJsApi(page);
        // The array's second and third entries, sp5 and u9, are the ids the assertions below find
        // in the info request and in the owner lookup.
        api.initParams(new String[]{"h5Local", "sp5", "u9", "0"}, "");
        api.doJsApi();
        SpDetailActivity screen = Robolectric.buildActivity(SpDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        // The name is filled in asynchronously after the info answer arrives, so this waits for it
        // before the header title is read.
        assertTrue(LocalAppServer.await(() -> "Lin cleaning".equals(((TextView) screen.findViewById(R.id.asd_tv_name)).getText().toString())));
        assertTrue(server.request("/api/sp/info").contains("sp5"));
        assertEquals("Lin cleaning", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());

        screen.findViewById(R.id.asd_tv_owner).performClick();
        // the owner is looked up before the home page opens
        assertTrue(LocalAppServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // The wait only peeked at the started intent, so it is still queued for
        // getNextStartedActivity on the next line.
        assertTrue(server.request("/api/user/getUserExt").contains("userId=u9"));
        assertEquals("u9", shadowOf(screen).getNextStartedActivity().getStringExtra("userId"));
    }
}
