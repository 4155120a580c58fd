package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.personal.UserMessageCount;

/**
 * Sends badge counts to the targets that the badge updaters registered with the BadgeManager.
 */
public class ClipStateHelper {

    static final int TAG_TOTAL_LIKE = 10;
    static final int TAG_LIKE_ME = 11;
    static final int TAG_EACH_LIKE = 12;
    static final int TAG_FIRST_TAB = 38;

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

    /** Like sendCount, to the targets of tag that were registered under name (a clip's id) only. */
    public static void updateBadge(Context context, int type, int count, int tag, String name, boolean persist) {
        ZhiyueApplication app = (ZhiyueApplication) context.getApplicationContext();
        app.getBadgeManager().sendCount(tag, name, type, count);
    }

    /** The user's unread messages on the message badges (tag 4). */
    public static void sendUserMessageCount(Context context, UserMessageCount userMessage, boolean persist) {
        sendCount(context, 0, userMessage.getCount(), 4, persist);
    }

    /** The clip's list was loaded: its new content counts as seen. */
    public static void clearUpdateMark(Context context, String clipId) {
        ZhiyueModel model = ((ZhiyueApplication) context.getApplicationContext()).getZhiyueModel();
        model.getAppCountsManager().updateClipCTimeQuestionFromCModify(model.getUserId(), context, clipId);
        model.getAppCountsManager().clearNewMsgFlag(model.getUserId(), clipId);
    }

    /** The mark on the clip's first tab (tag 38) goes away. */
    public static void clearTopUpdateMark(Context context, String clipId) {
        updateBadge(context, 0, 0, TAG_FIRST_TAB, clipId, false);
    }

    /** The dating likes: all new likes (tag 10), new likes of me (tag 11), new mutual likes (tag 12). */
    public static void setTotalLikeBadge(Context context, int count) {
        sendCount(context, 0, count, TAG_TOTAL_LIKE, false);
    }

    public static void setLikeMeBadge(Context context, int count) {
        sendCount(context, 0, count, TAG_LIKE_ME, false);
    }

    public static void setEachLikeBadge(Context context, int count) {
        sendCount(context, 0, count, TAG_EACH_LIKE, false);
    }
}
