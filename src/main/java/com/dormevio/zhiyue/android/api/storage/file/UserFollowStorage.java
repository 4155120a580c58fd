/*
 * Stores follow-list JSON per user and type in files named "user_follow_" followed by the optional
 * parts. Save writes whatever JSON it gets, with no blank check; both methods let I/O errors
 * through.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class UserFollowStorage extends TextStorage {

    public UserFollowStorage(RootDirProvider config) {
        super(config);
    }

    public void saveFollow(String userId, String type, String json) throws IOException {
        final String fileName = getFileName(userId, type);
        writeText(json, fileName);
    }

    public String loadFollow(String userId, String type) throws IOException {
        final String fileName = getFileName(userId, type);
        return readText(fileName);
    }

    /**
     * User "u1" with type "fans" gives "user_follow_u1_fans"; a blank user gives
     * "user_follow_fans"; both blank give "user_follow_".
     */
    private String getFileName(String userId, String type) {
        String ret = "user_follow_";
        if (StringUtils.hasContent(userId)) {
            ret += "" + userId;
            ret += "_";
        }

        if (StringUtils.hasContent(type)) {
            ret += type;
        }
        return ret;
    }
}
