package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;

import com.dormevio.zhiyue.android.ZhiyueApplication;

/**
 * Sends badge counts to the targets that the badge updaters registered with the BadgeManager.
 */
public class ClipStateHelper {

    /**
     * type 0 shows count as a number, other types as a mark; tag picks the targets. persist is kept for the
     * callers that ask the count to outlive the screen; the manager holds the targets for the app's lifetime.
     */
    public static void sendCount(Context context, int type, int count, int tag, boolean persist) {
        ZhiyueApplication app = (ZhiyueApplication) context.getApplicationContext();
        app.getBadgeManager().sendCount(tag, type, count);
    }

    /** A clip was opened: its badges that a click clears go away. */
    public static void markClicked(Context context, String clipId) {
        ZhiyueApplication app = (ZhiyueApplication) context.getApplicationContext();
        app.getBadgeManager().clearCount(clipId, true);
    }

    /** The "new" marks of the clip go away. */
    public static void clearNewTag(Context context, String clipId) {
        ZhiyueApplication app = (ZhiyueApplication) context.getApplicationContext();
        app.getBadgeManager().clearCount(clipId, false);
    }
}
