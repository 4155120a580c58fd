/*
 * Stores a user's like JSON in "<userId>_user-like", or in "user-like" when the id is blank; "u1"
 * gives "u1_user-like". Saving empty JSON is skipped, and loading reads the same name and lets I/O
 * errors through.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class UserLikeStorage extends TextStorage {
    public UserLikeStorage(RootDirProvider config) {
        super(config);
    }

    public String loadUserLike(String userId) throws IOException {
        String fileName = StringUtils.isBlank(userId) ? "user-like" : userId + "_user-like";
        return readText(fileName);
    }

    public void saveUserLike(String userId, String likeJson) throws IOException {
        if(StringUtils.hasContent(likeJson)) {
            String fileName = StringUtils.isBlank(userId) ? "user-like" : userId + "_user-like";
            writeText(likeJson, fileName);
        }
    }
}
