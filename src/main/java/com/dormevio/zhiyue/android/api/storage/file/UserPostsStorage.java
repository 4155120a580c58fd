/*
 * Stores a user's posts JSON in "<userId>_user-posts", or in "user-posts" when the id is blank;
 * "u1" gives "u1_user-posts". Saving empty JSON is skipped, and loading reads the same name and
 * lets I/O errors through.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class UserPostsStorage extends TextStorage {
    public UserPostsStorage(RootDirProvider config) {
        super(config);
    }

    public String loadUserPosts(String userId) throws IOException {
        String fileName = StringUtils.isBlank(userId) ? "user-posts" : userId + "_user-posts";
        return readText(fileName);
    }

    public void saveUserPosts(String userId, String postsJson) throws IOException {
        if(StringUtils.hasContent(postsJson)) {
            String fileName = StringUtils.isBlank(userId) ? "user-posts" : userId + "_user-posts";
            writeText(postsJson, fileName);
        }
    }
}
