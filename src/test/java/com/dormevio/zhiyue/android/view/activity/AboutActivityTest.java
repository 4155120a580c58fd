/*
 * Opens AboutActivity against a LocalAppServer and checks three things: its labels, the update
 * check and the hidden debug switch. Each test gets a fresh screen, built with setup() after the
 * server starts. The static AppConfig.DEBUG is captured when the test object is created and put
 * back in tearDown. The tap test changes it, and that change would otherwise carry over to later
 * tests in the process.
 */
package com.dormevio.zhiyue.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Read About: the app's name and installed version (the manifest's); a check for a new version; the debug switch
 * behind five quick taps on the icon.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    final LocalAppServer server = new LocalAppServer();
    ZhiyueApplication app = ZhiyueApplication.getInstance();
    AboutActivity screen;
    boolean debug = AppConfig.DEBUG;

    @Before
    public void setUp() throws Exception {
        server.start();
        screen = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.DEBUG = debug;
    }

    @Test
    public void showsTheNameAndVersionAndTheDeviceOnATapOfTheVersion() {
        assertEquals(app.getAppName(), ((TextView) screen.findViewById(R.id.aa_tv_name)).getText().toString());
        TextView version = screen.findViewById(R.id.aa_tv_version);
        assertEquals("1.0", version.getText().toString());
        View build = screen.findViewById(R.id.aa_tv_build);
        // The build line starts hidden; a click on the version is what makes it visible.
        assertEquals(View.GONE, build.getVisibility());
        version.performClick();
        assertEquals(View.VISIBLE, build.getVisibility());
    }

    /**
     * Registers the version answer, taps the update label and waits until some dialog other than
     * the one shown while checking is the latest. It then returns that dialog's title. The wait is
     * needed because the reply comes back asynchronously, after the click returns.
     */
    String checkForUpdate(String answer) throws Exception {
        server.answer("/api/version", answer);
        screen.findViewById(R.id.aa_tv_update).performClick();
        AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(LocalAppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != checking));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void theUpdateCheckOffersANewerVersionAndSaysThereIsNoneForTheSame() throws Exception {
        assertEquals("检测到新版本 （版本号 1.1）", checkForUpdate("{\"version\":\"1.1\",\"url\":\"http://x/a.apk\"}"));
        // Against the installed 1.0, an answer of 1.1 names the new version in the title. An
        // answer equal to the installed version gives the other title.
        assertEquals("已是最新版本", checkForUpdate("{\"version\":\"1.0\",\"url\":\"http://x/a.apk\"}"));
    }

    @Test
    public void fiveQuickTapsOnTheIconSwitchDebugModeAndASlowTapStartsAgain() throws Exception {
        AppConfig.DEBUG = false;
        View icon = screen.findViewById(R.id.aa_iv_icon);
        // Four quick taps do not switch the mode. The pause makes the fifth tap a slow one, so the
        // run starts over and DEBUG stays false.
        for (int i = 0; i < 4; i++) {
            icon.performClick();
        }
        Thread.sleep(1010); // the taps are timed by the wall clock
        icon.performClick();
        assertFalse(AppConfig.DEBUG);

        // The slow tap counted as the first of a new run, so four more quick taps make five. The
        // switch then turns DEBUG on and announces it in a toast.
        for (int i = 0; i < 4; i++) {
            icon.performClick();
        }
        assertTrue(AppConfig.DEBUG);
        assertEquals("开启调试模式", ShadowToast.getTextOfLatestToast());
    }
}
