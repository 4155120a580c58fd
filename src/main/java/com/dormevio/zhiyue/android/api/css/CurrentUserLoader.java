/*
 * Loads the signed-in user's profile through the CachedLoader hooks. The text is parsed into
 * VoUserMe and cached in UserInfoStorage's single user-info slot, which
 * UserInfoProvider.saveCurrentUserJson also writes.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.device.SystemManagers;

import org.apache.http.HttpException;

// 登录人用户信息
class CurrentUserLoader extends CachedLoader {
    final UserInfoProvider provider;

    CurrentUserLoader(UserInfoProvider provider, SystemManagers systemManagers) {
        super(systemManagers);
        this.provider = provider;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseUser(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // An ApiException from the request is returned as an empty string instead of thrown.
        // HttpException still propagates.
        try {
            // Only the raw text of the response is kept. parse rebuilds VoUserMe from it, so the
            // network and cache paths go through the same parser.
            return provider.remoteApi.getUserMeWithContent()
                    .getContent();
        } catch (ApiException e) {
            return "";
        }
    }

    protected VoUserMe parseUser(String content) throws ApiException {
        return provider.remoteApi.getJsonParser().parseVoUserMe(
                content);
    }

    @Override
    protected void storeContent(String content) {
        // No user id is involved, so one slot holds the current user. UserLoader, by contrast,
        // stores per id.
        provider.store.saveUserInfoMsg(content);
    }

    @Override
    protected String readFromStore() {
        return provider.store.loadUserInfoMsg();
    }

    @Override
    protected String getStoreKey() {
        // Same key text as UserLoader and CorporateProfileLoader.
        return "user";
    }
}
