/*
 * Looks up the URI of the default notification sound and plays it once through a Ringtone. When no
 * Ringtone can be made, nothing plays and no error is raised.
 */
package com.dormevio.zhiyue.android.view.notification;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Plays the phone's default notification sound once.
 */
public class SoundPlayer {

    public static void playDefaultSound(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
