/*
 * Builds and posts push notifications on one channel, either at once or after a background image
 * download. On Android O and later, createChannels must run first so that PUSH_CHANNEL_ID exists.
 * showPushNotification posts directly or starts PushImageTask, which later returns to
 * showNotificationWithExtras with a custom expanded layout. showMediaPushNotification posts
 * through showSimpleNotification or starts PushImageLoadTask. Both builders apply the same sound
 * and vibration rules from the user's notice settings, and the extras variant also marks the tap
 * intent and sets a MIUI badge count, while alertDevice and vibrate act on the device without
 * posting anything.
 */
package com.dormevio.zhiyue.android.view.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.SystemUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.view.activity.jump.PushIntentFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PushNotifier {
    /**
     * Both builders post on this id; on Android O and later a notification is shown only if the
     * channel was registered, which createChannels does.
     */
    final static String PUSH_CHANNEL_ID = "cuttN1";
    /**
     * Channel vibration timings in milliseconds: wait 100, vibrate 200, pause 300, and so on,
     * alternating.
     */
    private static final long[] pattern = {100, 200, 300, 400, 500, 600};

    public static void createChannels(Context context) {
        createNotificationChannel(context, PUSH_CHANNEL_ID, "推送");
        // Only PUSH_CHANNEL_ID is used by the posting methods in this class; this second channel
        // is registered alongside it.
        createNotificationChannel(context, "cutt_private", "个人消息");
    }

    public static void createNotificationChannel(Context context, String channelId, String channelName) {
        try {
            if (context == null) {
                return;
            }
            // NotificationChannel exists from API 26 (O); older versions have no channels and use
            // the builder's own settings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setVibrationPattern(pattern);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhiyueNotification", "createNotificationChannel error : ", e);
        }
    }

    public static void showPushNotification(Context context, UserPreferences pushData, int sourceType, int pushId, String socketIoId, String title,
                                            String msg, boolean hasSound, PushVO pushVo, int badgeNumber) {
        String mediaUrl = pushVo != null ? pushVo.getMedia() : null;
        // A blank message posts nothing and starts no download.
        if (StringUtils.isBlank(msg)) {
            return;
        }
        if (TextUtils.isEmpty(mediaUrl)) {
            // Without media, the push's own title, when non-empty, replaces the title argument.
            if (pushVo != null && !TextUtils.isEmpty(pushVo.getTitle())) {
                showNotificationWithExtras(null, context, pushVo, sourceType, pushId, pushVo.getTitle(), msg, pushData, hasSound, badgeNumber, socketIoId);
            } else {
                showNotificationWithExtras(null, context, pushVo, sourceType, pushId, title, msg, pushData, hasSound, badgeNumber, socketIoId);
            }
        } else {
            // With media the post is deferred to PushImageTask, and badgeNumber and socketIoId
            // become its subType and tag; the empty array is never read.
            new PushImageTask(context, mediaUrl, pushVo, msg, sourceType, pushId, title, pushData, hasSound, badgeNumber, socketIoId).execute(new String[0]);
        }
    }

    static void showNotificationWithExtras(RemoteViews bigContentViews, Context context, PushVO pushVo, int sourceType, int id, String title,
                                           String msg, UserPreferences pushData, boolean hasSound, int badgeCount, String socketIoId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = PushIntentFactory.buildPushSplashIntent(context, pushVo, sourceType, id);
        // These extras mark the launch as a push tap and carry the push's aid, type and push type
        // to the started activity.
        notificationIntent.putExtra("click_push", true);
        notificationIntent.putExtra("click_push_aid", pushVo.getAid());
        notificationIntent.putExtra("click_push_type", pushVo.getType());
        notificationIntent.putExtra("click_push_service_type", pushVo.getPushType());
        // id is the request code, so each id keeps its own PendingIntent; a repeated id updates
        // the extras of the earlier one, which can fire only once.
        PendingIntent intent = PendingIntent.getActivity(context, id, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
                .setTicker(title)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setNumber(id);
        compatBuilder.setChannelId(PUSH_CHANNEL_ID);
        if (null != bigContentViews) {
            compatBuilder.setCustomBigContentView(bigContentViews);
        }

        String userId = pushData.getUserId();
        Logger.debug("ZhiyueNotification", "userId = " + userId);
        // A true hasSound disables both sound and vibration; otherwise each is added only when its
        // per-user setting is on, so sound on and shock off gives sound without vibration.
        if (!hasSound && pushData.isNoticeSetting(userId, "sound")) {
            // sourceType 2 with sub -1 plays a packaged resource addressed by a fixed numeric id;
            // every other case passes DEFAULT_SOUND to setDefaults.
            if (sourceType == 2 && pushVo.getSub() == -1) {
                String path = "android.resource://" + context.getPackageName() + "/2131558401";
                compatBuilder.setSound(Uri.parse(path));
            } else {
                compatBuilder.setDefaults(Notification.DEFAULT_SOUND);
            }
            Logger.debug("ZhiyueNotification", "SOUND");
        } else {
            Logger.debug("ZhiyueNotification", "NOT SOUND");
        }
        if (!hasSound && pushData.isNoticeSetting(userId, "shock")) {
            // The pattern waits 100 ms, vibrates 250, pauses 100 and vibrates 500; on Android O
            // and later the channel's own sound and vibration settings apply instead of these.
            compatBuilder.setVibrate(new long[]{100, 250, 100, 500});
            Logger.debug("ZhiyueNotification", "VIBRATE");
        } else {
            Logger.debug("ZhiyueNotification", "NOT VIBRATE");
        }
        Notification mNotification = compatBuilder.build();
        // The badge is set on the built object before notify, so the posted notification carries
        // it.
        setBadgeCount(mNotification, badgeCount);
        // The tag and id together identify the notification, and posting the same pair again
        // replaces it.
        notificationManager.notify(socketIoId, id, mNotification);
    }

    private static void setBadgeCount(Notification notification, int badgeCount) {
        // Badge counts are set only on MIUI; elsewhere this returns at once.
        if (!SystemUtils.isMiui()) {
            return;
        }
        try {
            // Reflection looks up extraNotification and its setMessageCount(int); any failure is
            // swallowed and the notification is posted without the count.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, badgeCount);
        } catch (Exception ignored) {
        }
    }

    /**
     * 声音和震动
     */
    public static void alertDevice(Context ctx, UserPreferences pushData) {
        // Plays the default sound and vibrates at once without a notification, each gated by the
        // same per-user setting as the builders but with no hasSound override.
        String userId = pushData.getUserId();
        Logger.debug("ZhiyueNotification", "userId = " + userId);
        if (pushData.isNoticeSetting(userId, "sound")) {
            SoundPlayer.playDefaultSound(ctx);
            Logger.debug("ZhiyueNotification", "SOUND");
        } else {
            Logger.debug("ZhiyueNotification", "NOT SOUND");
        }
        if (pushData.isNoticeSetting(userId, "shock")) {
            // A single 100 ms vibration.
            vibrate(ctx, 100);
            Logger.debug("ZhiyueNotification", "VIBRATE");
        } else {
            Logger.debug("ZhiyueNotification", "NOT VIBRATE");
        }
    }

    /**
     * 震动
     */
    public static void vibrate(Context ctx, long duration) {
        // Vibrates once for duration milliseconds; the app needs the VIBRATE permission.
        Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(duration);
    }

    public static void showMediaPushNotification(Context context, UserPreferences pushData, int sourceType, int pushId, String socketIoId, String title,
                                                 String msg, PushVO pushVo, boolean hasSound) {
        String mediaUrl = pushVo != null ? pushVo.getMedia() : null;
        // Unlike showPushNotification, a blank message is not rejected here.
        if (TextUtils.isEmpty(mediaUrl)) {
            // The title argument is used even when the push has a title of its own.
            showSimpleNotification(null, context, pushVo, sourceType, pushId, title, msg, pushData, hasSound, socketIoId);
        } else {
            // With media the post is handed to PushImageLoadTask with the same arguments.
            new PushImageLoadTask(context, mediaUrl, pushVo, msg, sourceType, pushId, title, pushData, hasSound, socketIoId).execute(new String[0]);
        }
    }

    /**
     * Posts in the same way as showNotificationWithExtras but adds no tap extras to the intent and
     * sets no MIUI badge count.
     */
    static void showSimpleNotification(RemoteViews bigContentViews, Context context, PushVO pushVo, int sourceType, int id,
                                               String title, String msg, UserPreferences pushData, boolean hasSound, String socketIoId) {
        Intent notificationIntent = PushIntentFactory.buildPushSplashIntent(context, pushVo, sourceType, id);
        PendingIntent intent = PendingIntent.getActivity(context, id, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
                .setTicker(title)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setNumber(id);
        compatBuilder.setChannelId(PUSH_CHANNEL_ID);
        if (null != bigContentViews) {
            compatBuilder.setCustomBigContentView(bigContentViews);
        }

        String userId = pushData.getUserId();
        Logger.debug("ZhiyueNotification", "userId = " + userId);
        if (!hasSound && pushData.isNoticeSetting(userId, "sound")) {
            // Same sound rule as showNotificationWithExtras: a true hasSound mutes it, and
            // sourceType 2 with sub -1 uses the packaged resource.
            if (sourceType == 2 && pushVo.getSub() == -1) {
                String path = "android.resource://" + context.getPackageName() + "/2131558401";
                compatBuilder.setSound(Uri.parse(path));
            } else {
                compatBuilder.setDefaults(Notification.DEFAULT_SOUND);
            }
            Logger.debug("ZhiyueNotification", "SOUND");
        } else {
            Logger.debug("ZhiyueNotification", "NOT SOUND");
        }
        if (!hasSound && pushData.isNoticeSetting(userId, "shock")) {
            compatBuilder.setVibrate(new long[]{100, 250, 100, 500});
            Logger.debug("ZhiyueNotification", "VIBRATE");
        } else {
            Logger.debug("ZhiyueNotification", "NOT VIBRATE");
        }
        Notification mNotification = compatBuilder.build();
        // Reposting with the same socketIoId and id replaces the earlier notification.
        notificationManager.notify(socketIoId, id, mNotification);
    }

}
