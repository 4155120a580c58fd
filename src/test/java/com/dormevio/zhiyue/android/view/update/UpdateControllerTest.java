/*
 * Tests UpdateController's version check, download and install offer against LocalAppServer. setUp
 * marks the installed version as 2.1.0, allows package installs, and answers the version check
 * with 2.3.1 and a small package file. checkNow runs a check the user asked for and returns the
 * dialog that replaces the progress dialog. The tests cover the install offer, the progress of a
 * large download, a forced update, a missing install right, a same-minor version, a failed
 * download, and the silent check that waits for Wi-Fi.
 */
package com.dormevio.zhiyue.android.view.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** Check for a new version, download it and offer the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateControllerTest {

    final LocalAppServer server = new LocalAppServer();
    ZhiyueApplication app;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        app = ZhiyueApplication.getInstance();
        // start returns the host and port that the version answer builds its package URL from.
        String local = server.start();
        // The installed version is 2.1.0, and the default offer of 2.3.1 is newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        server.answer("/api/version", "{\"version\":\"2.3.1\",\"url\":\"http://" + local
                + "/files/new.apk\",\"changes\":\"Faster feeds\"}");
        server.answer("/files/new.apk", "APK-BYTES");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // FileProvider keeps the roots it read in a static cache: those of an earlier test's data folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is static, so it is cleared before each test; otherwise it would keep roots
        // from an earlier test's data folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A check the user asked for: the dialog that follows the progress dialog. */
    AlertDialog checkNow() throws Exception {
        new UpdateController(app, app.getChannel()).checkUpdate(app.getUserSettings(), true, activity);
        // The latest dialog right after the call is the progress dialog; the wait ends when a
        // different dialog has replaced it.
        AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(LocalAppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != checking));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        AlertDialog offer = checkNow();
        // The offer's title carries the offered version, and its message carries the changes text.
        assertEquals("检测到新版本 （版本号 2.3.1）", shadowOf(offer).getTitle().toString());
        assertEquals("Faster feeds", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The install Intent is started only once the download has finished.
        assertTrue(LocalAppServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNotNull(server.request("/files/new.apk"));
        File apk = new File(app.getSystemManagers().getDownloadDirectory(), "newest.apk");
        // The package is saved as newest.apk in the download directory, and the install Intent
        // points at that file.
        assertTrue(install.getData().toString().endsWith("/newest.apk"));
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theProgressOfALargePackageRunsToTheEnd() throws Exception {
        // past 21 MB a percentage counted in int arithmetic overflows
        server.answer("/files/new.apk", "A".repeat(25_000_000));
        // 25,000,000 bytes times 100 is 2,500,000,000, above the int maximum of 2,147,483,647, so
        // a percentage worked out in int would go wrong before the end.
        checkNow().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(LocalAppServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        TextView percentage = ShadowDialog.getLatestDialog().findViewById(R.id.text_percentage);
        // The percentage reads "100" once the install is offered.
        assertEquals("100", percentage.getText().toString());
    }

    @Test
    public void aForcedUpdateOffersOnlyUpdatingOrLeaving() throws Exception {
        // A minVer of 2.2 is above the installed 2.1.0, which makes the update forced.
        server.answer("/api/version", "{\"version\":\"2.3.1\",\"minVer\":\"2.2\",\"url\":\"http://x/a.apk\","
                + "\"changes\":\"Required fix\"}");
        AlertDialog forced = checkNow();
        assertEquals("发现新版本，请更新后使用", shadowOf(forced).getTitle().toString());
        // A forced offer cannot be dismissed; its negative button finishes the activity.
        assertFalse(shadowOf(forced).isCancelable());
        forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheRightToInstallTheUserIsSentToItsSettingFirst() throws Exception {
        // Without the install right, the offer's positive button first asks for that right.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        checkNow().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新授权", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The settings screen is opened for this package, and no download has been requested.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertNull(server.request("/files/new.apk"));
    }

    @Test
    public void onlyANewerMinorVersionCounts() throws Exception {
        // 2.1.9 differs from 2.1.0 only in the third part, so the check reports the app as up to
        // date.
        server.answer("/api/version", "{\"version\":\"2.1.9\",\"url\":\"http://x/a.apk\"}");
        assertEquals("已是最新版本", shadowOf(checkNow()).getTitle().toString());
    }

    @Test
    public void aFailedDownloadIsReportedAndNothingIsInstalled() throws Exception {
        int closedPort;
        // The socket is bound to a free port and then closed, so nothing listens there when the
        // download tries it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        server.answer("/api/version", "{\"version\":\"2.3.1\",\"url\":\"http://127.0.0.1:" + closedPort + "/new.apk\"}");
        checkNow().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A failed download shows an error toast, and no install screen is started.
        assertTrue(LocalAppServer.await(() -> "下载出现错误，请您重新下载".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSilentCheckWaitsForWifiThenDownloadsAndOffersTheInstall() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is reported as disconnected for the first silent check.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        new UpdateController(app, app.getChannel()).checkUpdate(app.getUserSettings(), false, activity);
        assertTrue(LocalAppServer.await(() -> server.request("/api/version") != null));
        // Twenty rounds of idling 25 ms each give the answer time to reach the callback on the
        // main looper.
        for (int i = 0; i < 20; i++) { // the answer reaches the callback
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Without Wi-Fi the silent check downloads nothing and keeps the flag that a check is
        // still needed.
        assertNull(server.request("/files/new.apk"));
        assertTrue(app.getUserSettings().isNeedCheckUpdate());

        // With Wi-Fi connected, a second silent check downloads the package and asks whether to
        // install it.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new UpdateController(app, app.getChannel()).checkUpdate(app.getUserSettings(), false, activity);
        assertTrue(LocalAppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "新版本已下载，是否安装？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        // Once the package is downloaded, the pending-check flag is cleared.
        assertFalse(app.getUserSettings().isNeedCheckUpdate());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
    }
}
