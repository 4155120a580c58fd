/*
 * Fetches an organization profile for a user and parses it into VoCorporateProfile. The store
 * hooks write nothing and read back an empty string.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.device.SystemManagers;

import org.apache.http.HttpException;

// 取得组织概况信息
class CorporateProfileLoader extends CachedLoader {

    final UserInfoProvider provider;
    final String userId;
    final String corporateId;

    CorporateProfileLoader(UserInfoProvider provider, SystemManagers systemManagers, String userId, String corporateId) {
        super(systemManagers);
        this.provider = provider;
        this.userId = userId;
        this.corporateId = corporateId;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseCorporateProfile(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // The request is keyed by both the user id and the organization id.
        return provider.remoteApi.fetchUserBio(this.userId, this.corporateId);
    }

    protected VoCorporateProfile parseCorporateProfile(String content)
            throws ApiException {
        return provider.remoteApi.getJsonParser()
                .parseVoCorporateProfile(content);
    }

    @Override
    protected void storeContent(String content) {
    }

    @Override
    protected String readFromStore() {
        // Returns an empty string rather than null, whatever the ids are.
        return "";
    }

    @Override
    protected String getStoreKey() {
        // Same key text as UserLoader and CurrentUserLoader.
        return "user";
    }

}
