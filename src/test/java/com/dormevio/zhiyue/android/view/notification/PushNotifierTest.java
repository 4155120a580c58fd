/*
 * Calls PushNotifier.showPushNotification directly and reads back what was posted from the shadow
 * notification manager, by tag and id. The tests cover a plain push, a push whose picture is a
 * local PNG, and a push whose picture file is missing. Each call passes its own id and tag, so one
 * test's notifications cannot be confused with another's.
 */
package com.dormevio.zhiyue.android.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileOutputStream;

/** A received push is shown as a notification whose tap opens the splash with the push. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifierTest {

    /**
     * The fields are built when the test instance is, so the shadow manager belongs to the
     * application of the running test.
     */
    final ZhiyueApplication app = ZhiyueApplication.getInstance();
    final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void aPushIsPostedAndItsTapOpensTheSplash() throws Exception {
        // The push's title is "Road closed" and its aid is 42; the aid comes back in the tap's
        // Intent.
        PushVO push = JsonParser.parseObject("{\"title\":\"Road closed\",\"aid\":42,\"type\":1}", PushVO.class);
        // Here 7 is the notification id and "s1" its tag, the pair used to find it below.
        PushNotifier.showPushNotification(app, app.getUserSettings(), 1, 7, "s1", "City news",
                "Main street closed until 6pm", false, push, 3);

        Notification shown = notifications.getNotification("s1", 7);
        // The posted notification names a channel that exists in the manager.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
        // The shown title is the push's own title, not the "City news" argument.
        assertEquals("Road closed", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Main street closed until 6pm", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent's saved Intent is the one a tap would start.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("click_push", false));
        assertEquals(42L, open.getLongExtra("click_push_aid", 0));
        assertEquals(42L, ((PushVO) open.getSerializableExtra("pushv0")).getAid());

        // a blank message posts nothing
        PushNotifier.showPushNotification(app, app.getUserSettings(), 1, 8, "s1", "City news", " ", false, push, 3);
        assertNull(notifications.getNotification("s1", 8));
    }

    @Test
    public void aPushWithAPictureIsPostedOnceThePictureIsLoaded() throws Exception {
        // An 8x8 PNG is written to the cache directory, so the media path points at a real
        // picture.
        File picture = new File(app.getCacheDir(), "push.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PushVO push = JsonParser.parseObject("{\"title\":\"Fair today\",\"media\":\"" + picture.getPath() + "\"}",
                PushVO.class);
        PushNotifier.showPushNotification(app, app.getUserSettings(), 1, 9, "s2", "City news", "Stalls open at 9",
                false, push, 0);

        // The notification is awaited, since it is posted only after the picture loads.
        assertTrue(LocalAppServer.await(() -> notifications.getNotification("s2", 9) != null));
        Notification shown = notifications.getNotification("s2", 9);
        assertEquals("Fair today", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // A loaded picture gives the notification an expanded view.
        assertNotNull(shown.bigContentView);
    }

    @Test
    public void aPushWhosePictureCannotBeLoadedIsStillPosted() throws Exception {
        File missing = new File(app.getCacheDir(), "gone.png");
        // Deleting the file first makes sure the media path points at nothing.
        missing.delete();
        PushVO push = JsonParser.parseObject("{\"title\":\"Water off\",\"media\":\"" + missing.getPath() + "\"}",
                PushVO.class);
        PushNotifier.showPushNotification(app, app.getUserSettings(), 1, 10, "s3", "City news", "No water until noon",
                false, push, 0);

        // The push is still posted, with its title and text, once loading the picture fails.
        assertTrue(LocalAppServer.await(() -> notifications.getNotification("s3", 10) != null));
        Notification shown = notifications.getNotification("s3", 10);
        assertEquals("Water off", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("No water until noon", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
