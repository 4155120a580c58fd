package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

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
}
