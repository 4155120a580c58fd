package com.dormevio.zhiyue.android.utils.im;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM user data the app holds: names and portraits of the people in the conversations, by user id. A user
 * not known yet reads as an entry with an empty name.
 */
public class RongCloudEvent {
    private static RongCloudEvent instance;

    private final Map<String, UserInfo> users = new HashMap<>();

    public static synchronized RongCloudEvent getInstance() {
        if (instance == null) {
            instance = new RongCloudEvent();
        }
        return instance;
    }

    public synchronized void putUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            users.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo info = users.get(userId);
        return info != null ? info : new UserInfo(userId, "", null);
    }
}
