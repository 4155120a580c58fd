/*
 * Loads a user's address book through the CachedLoader hooks: the raw text comes from the API, is
 * parsed into a Contact, and is cached under the user id in the provider's UserInfoStorage
 * settings.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.user.Contact;

import org.apache.http.HttpException;

// 获取通讯录
class ContactLoader extends CachedLoader {
    final UserInfoProvider provider;
    final String userId;

    ContactLoader(UserInfoProvider provider, SystemManagers systemManagers, String userId) {
        super(systemManagers);
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseContact(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // Every exception from the request, not only ApiException, is caught and turned into an
        // empty string, so no exception leaves this method.
        try {
            return provider.remoteApi.fetchContactRaw();
        } catch (Exception ignored) {
            return "";
        }
    }

    protected Contact parseContact(String content)
            throws ApiException {
        return provider.remoteApi.getJsonParser()
                .parseContact(content);
    }

    @Override
    protected void storeContent(String content) {
        // Writes under userId, the same key that UserInfoProvider.saveContact uses when the
        // contact's own user id equals it.
        provider.store.writeSetting(content, userId);
    }

    @Override
    protected String readFromStore() {
        return provider.store.readSetting(userId);
    }

    @Override
    protected String getStoreKey() {
        return "contact";
    }

}
