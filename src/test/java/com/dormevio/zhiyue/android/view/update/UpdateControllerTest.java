package com.dormevio.zhiyue.android.view.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Check for a new version, download it and offer the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateControllerTest {

    final LocalAppServer server = new LocalAppServer();
    ZhiyueApplication app;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        app = ZhiyueApplication.getInstance();
        String local = server.start();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        server.answer("/api/version", "{\"version\":\"2.3.1\",\"url\":\"http://" + local
                + "/files/new.apk\",\"changes\":\"Faster feeds\"}");
        server.answer("/files/new.apk", "APK-BYTES");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        new UpdateController(app, app.getChannel()).checkUpdate(app.getUserSettings(), true, activity);
        AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(LocalAppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != checking));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本 （版本号 2.3.1）", shadowOf(offer).getTitle().toString());
        assertEquals("Faster feeds", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(LocalAppServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNotNull(server.request("/files/new.apk"));
        File apk = new File(app.getSystemManagers().getDownloadDirectory(), "newest.apk");
        assertTrue(install.getData().toString().endsWith("/newest.apk"));
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }
}
