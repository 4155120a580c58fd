/*
 * Loads another user's profile by id through the CachedLoader hooks. The text is parsed into
 * VoUserMe, and the raw text is cached per user id in UserInfoStorage.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.device.SystemManagers;

import org.apache.http.HttpException;

// 用户
class UserLoader extends CachedLoader {
    final UserInfoProvider provider;
    final String userId;

    UserLoader(UserInfoProvider provider, SystemManagers systemManagers, String userId) {
        super(systemManagers);
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseUser(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // The request is keyed by userId alone.
        return provider.remoteApi.fetchUserDetail(userId);
    }

    protected VoUserMe parseUser(String content) throws ApiException {
        return provider.remoteApi.getJsonParser()
                .parseVoUserMe(content);
    }

    @Override
    protected void storeContent(String content) {
        // Stored per userId, so profiles of different users do not overwrite each other.
        provider.store.saveUserInfoJson(content, userId);
    }

    @Override
    protected String readFromStore() {
        return provider.store.loadUserInfoJson(this.userId, true);
    }

    @Override
    protected String getStoreKey() {
        // Same key text as CurrentUserLoader. The storage slot itself is chosen by userId in the
        // store hooks.
        return "user";
    }

}
