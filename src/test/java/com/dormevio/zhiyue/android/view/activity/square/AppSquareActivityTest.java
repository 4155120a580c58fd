/*
 * Robolectric tests of choosing a city app on the portal's square. AppSquareActivity loads its
 * list from the stub server's regions endpoint, and clicking a row starts SquareSplashActivity.
 * That screen stores the chosen app id in the user settings, starts SplashActivity and finishes.
 * The second test enters the splash through SquareSplashIntents with a user token and checks that
 * both the token and the app id end up in the user settings.
 */
package com.dormevio.zhiyue.android.view.activity.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.SplashActivity;
import com.dormevio.zhiyue.android.view.activity.jump.SquareSplashIntents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The portal's square lists its city apps; a chosen one opens through the square's splash. */
@RunWith(RobolectricTestRunner.class)
public class AppSquareActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * Application singleton whose user settings hold the chosen app id and token that both tests
     * read back.
     */
    final ZhiyueApplication app = ZhiyueApplication.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCityChosenOnTheSquareOpensThroughTheSplash() throws Exception {
        // One region with appId 301; that id is what the selected app id must equal after the
        // splash runs.
        server.answer("/api/portal/regions", "{\"items\":[{\"name\":\"Wenzhou\",\"appId\":\"301\"}]}");
        AppSquareActivity square = Robolectric.buildActivity(AppSquareActivity.class).setup().get();
        // The adapter is filled asynchronously from the regions answer; the click below needs that
        // one row to exist.
        assertTrue(LocalAppServer.await(() -> square.adapter.getCount() == 1));
        ListView list = square.findViewById(R.id.aas_list);
        // Clicks position 0 with id 0, passing a row view built directly from the adapter, so the
        // list needs no layout first.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent splash = shadowOf(square).getNextStartedActivity();
        SquareSplashActivity screen = Robolectric.buildActivity(SquareSplashActivity.class, splash).setup().get();
        // The square's splash starts the app's own SplashActivity rather than showing anything
        // itself.
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("301", app.getUserSettings().getSelectAppId());
        // The splash finishes itself after handing on, so pressing back does not return to it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aUserTokenBroughtToTheSplashSignsTheChosenAppIn() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from a plain activity, so this intent is built entirely by SquareSplashIntents
        // from the app id 302 and token tok302.
        SquareSplashIntents.startWithUserToken(caller, "302", "tok302");
        // Only setup matters here: the activity is not kept, and the checks read the values it
        // wrote into the user settings.
        Robolectric.buildActivity(SquareSplashActivity.class, shadowOf(caller).getNextStartedActivity()).setup();

        assertEquals("tok302", app.getUserSettings().getUserToken());
        assertEquals("302", app.getUserSettings().getSelectAppId());
    }
}
