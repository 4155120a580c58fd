package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;

import java.util.List;
import java.util.Map;

/**
 * Opens what a link from the server points at. A link is a type and an id: type "url" opens the id as a web page
 * in the app's browser.
 */
public class LinkRouter {
    private static final String TAG = "LinkRouter";
    public static final String TYPE_URL = "url";

    /** A list item (banner, menu entry) that carries a link. */
    public interface ActionItem {
        String getLinkType();

        String getLinkId();

        Map<String, String> getLinkData();

        /** The clip the link belongs to, if any. */
        String getClipId();

        /** The text to show when the link cannot be opened. */
        String getErrorText();

        /** The parameters of an order link. */
        List<String> getOrderParam();
    }

    /** Told when the link has been opened, so that the screen that showed it can close. */
    public interface CloseCallback {
        void onClose();
    }

    public static boolean open(Activity activity, LinkBvo link) {
        return link != null && open(activity, link.getType(), link.getId());
    }

    public static boolean open(Activity activity, LinkBvo link, CloseCallback callback) {
        boolean opened = open(activity, link);
        if (opened && callback != null) {
            callback.onClose();
        }
        return opened;
    }

    public static boolean open(Activity activity, ActionItem item) {
        return item != null && open(activity, item.getLinkType(), item.getLinkId());
    }

    /** page and position tell where the item was shown (a banner and its index). */
    public static boolean open(Activity activity, ActionItem item, String page, int position) {
        Logger.debug(TAG, "open from " + page + " at " + position);
        return open(activity, item);
    }

    /**
     * Returns false when the link cannot be opened here (no activity, no id, or a type this app version does not
     * know).
     */
    public static boolean open(Activity activity, String type, String id) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(id)) {
            return false;
        }
        if (TYPE_URL.equals(type)) {
            InternalBrowserFactory.openWithTitle(activity, id, "");
            return true;
        }
        Logger.info(TAG, "unknown link type " + type + " id " + id);
        return false;
    }

    /**
     * The result of a screen opened from a link (the clip screens pass request code ClipNavigator.ALT_CODE). The
     * router opens its links without asking for a result, so none of them needs handing on yet.
     */
    public static void handleResult(Activity activity, int requestCode, int resultCode) {
    }
}
