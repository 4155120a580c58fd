/*
 * Loads one page of a user's follow list of a given type through the CachedLoader hooks and parses
 * it into UserFollowMetaList. The request sends uid, listType, offset and pageSize, but the
 * storage slot depends on uid and listType only, so all pages of one list share it.
 * UserFollowProvider forces REMOTE_ONLY for offsets other than null or "0", so later pages do not
 * read that slot.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.userfollow.UserFollowMetaList;

import java.io.IOException;

import org.apache.http.HttpException;

class UserFollowLoader extends CachedLoader {
    final UserFollowProvider provider;
    final String uid;
    /**
     * Selects which list is requested, and together with uid it picks the storage slot.
     */
    final String listType;
    final String offset;
    /**
     * Sent to the server only. It does not affect caching.
     */
    final int pageSize;

    UserFollowLoader(UserFollowProvider provider, SystemManagers systemManagers,String uid,String listType, String offset,int pageSize) {
        super(systemManagers);
        this.provider = provider;
        this.uid = uid;
        this.listType = listType;
        this.offset = offset;
        this.pageSize = pageSize;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseUserFollows(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        return provider.remoteApi.fetchFollowJson(uid,listType,offset,pageSize);
    }

    protected UserFollowMetaList parseUserFollows(String content) throws ApiException {
        return provider.remoteApi.getJsonParser().parseUserFollowMetaList(content);
    }

    @Override
    protected void storeContent(String content) throws IOException {
        provider.store.saveFollow(uid,listType,content);
    }

    @Override
    protected String readFromStore() throws IOException {
        return provider.store.loadFollow(uid,listType);
    }

    @Override
    protected String getStoreKey() {
        // Covers uid but not listType. Example: uid "42" gives "uf-42" for every list type.
        return "uf-"+uid;
    }

}
