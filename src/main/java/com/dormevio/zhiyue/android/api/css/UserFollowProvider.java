/*
 * Reads and changes whom a user follows. getUserFollows goes through a UserFollowLoader that
 * shares this provider's remoteApi and UserFollowStorage. followUser and unfollowUser call the API
 * directly and never touch the store, so cached follow lists stay as they were until the next
 * remote load.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.UserFollowStorage;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.userfollow.UserFollowMetaList;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 关注与粉丝
 */
public class UserFollowProvider {

    ZhiyueApiClient remoteApi;
    UserFollowStorage store;
    private SystemManagers systemManagers;

    public UserFollowProvider(final SystemManagers systemManagers,
                              final ZhiyueApiClient remoteApi) {
        this.systemManagers = systemManagers;
        this.remoteApi = remoteApi;

        // Created once. Every UserFollowLoader built by this provider reads and writes through
        // this same store.
        store = new UserFollowStorage(new UserFollowCacheConfig(this,
                systemManagers));

    }

    /**
     * As in the coupon and clip providers, an offset other than null or "0" forces REMOTE_ONLY.
     * The caller's policy applies to the first page only.
     */
    public UserFollowMetaList getUserFollows(String uId,String type, String offset, int pageSize,LoadPolicy loadPolicy) throws HttpException, ApiException, ApiResponseException, IOException {
        if (offset != null && !offset.equals("0")) {
            loadPolicy = LoadPolicy.REMOTE_ONLY;
        }
        // uId and type pick the storage slot, while offset and pageSize only shape the request.
        CachedLoader localTask = new UserFollowLoader(this,systemManagers,uId,type,offset,pageSize);
        return (UserFollowMetaList) localTask.load(loadPolicy);
    }

    /**
     * 关注用户
     */
    public ActionMessage followUser(String partyId, String targetPartyId) throws ApiException, HttpException {
        // Returns the server's ActionMessage unchanged. No cached follow list is updated here.
        return remoteApi.submitUserChoice(partyId, targetPartyId);
    }

    /**
     * 取消关注用户
     */
    public ActionMessage unfollowUser(String partyId, String targetPartyId) throws ApiException, HttpException {
        // Same arguments as followUser, sent through submitUserChoiceAlt. The store is likewise
        // untouched.
        return remoteApi.submitUserChoiceAlt(partyId, targetPartyId);
    }

}
