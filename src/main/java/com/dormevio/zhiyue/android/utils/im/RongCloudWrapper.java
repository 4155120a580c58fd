package com.dormevio.zhiyue.android.utils.im;

import io.rong.imlib.RongIMClient;

/**
 * Puts a user on the IM blacklist (block true) or takes them off it (block false).
 */
public class RongCloudWrapper {

    public static void addBlack(String userId, boolean block, RongIMClient.OperationCallback callback) {
        if (block) {
            RongIMClient.getInstance().addToBlacklist(userId, callback);
        } else {
            RongIMClient.getInstance().removeFromBlacklist(userId, callback);
        }
    }
}
