package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

/**
 * Puts the badges of the tabs and menus on their views: each call registers the view with the
 * BadgeManager on the main thread (and sends the count that is already known).
 */
public class TabBadgeHelper {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** The message dot of the navigation (tag 3). */
    public static void refreshImageCount(Context context, ImageView imageView) {
        handler.post(new AvatarImageLoader(context, imageView));
    }

    /** The dot of a named entry (tag 47). */
    public static void loadNamedCountImage(Context context, ImageView imageView, String name) {
        handler.post(new TagImageLoader(imageView, name));
    }

    /** The user's unread message count on a button (tag 4), badge type 0. */
    public static void loadButtonBadge(Context context, Button button) {
        refreshButtonTyped(context, button, 0);
    }

    /** The user's unread message count on a button (tag 4) with the given badge type. */
    public static void refreshButtonTyped(Context context, Button button, int badgeType) {
        handler.post(new UserMessageBadgeUpdater(context, button, badgeType));
    }

    /** The dot of a menu entry of the given type (tag 48). */
    public static void loadTypedImage(Context context, ImageView imageView, String type) {
        handler.post(new TagImageRefresher(imageView, type));
    }

    /** A count capped at 99 on a button, under the given tag. */
    public static void refreshButtonAlt(Context context, Button button, int tag) {
        register(new TaggedCounter(new CappedButtonCounter(button, 99), tag));
    }

    /** A count on a button under the tag and the clip's id; badgeType 0 shows the number, others a mark. */
    public static void updateButtonTypeText(Context context, Button button, int tag, String clipId, int badgeType) {
        register(new TaggedCounter(new CappedButtonCounter(button, 99), tag, clipId, badgeType));
    }

    /** A mark without number on a tab's badge button, under the tag and the clip's id; opening the clip clears it. */
    public static void showBadge(Context context, Button button, String clipId, int tag) {
        register(new TaggedCounter(new CappedButtonCounter(button, 99), tag, clipId, true));
    }

    /** The unread messages (tag 4) on the badge button (cue_number) of the chat clip's row, if the row has one. */
    public static void updateChattingClip(Context context, ViewGroup row, ClipMeta clipMeta) {
        View badge = row.findViewById(R.id.cue_number);
        if (badge instanceof Button) {
            register(new TaggedCounter(new CappedButtonCounter((Button) badge, 99), 4, clipMeta.getId(), true));
        }
    }

    private static void register(final TaggedCounter target) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ZhiyueApplication.getInstance().getBadgeManager().addTarget(target);
            }
        });
    }
}
