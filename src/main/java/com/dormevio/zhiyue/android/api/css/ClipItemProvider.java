/*
 * Serves pages of clips a user has liked. Each public method picks a policy, builds a CachedLoader
 * subclass bound to this provider, and returns that loader's load result cast to ClipItemPage. All
 * three methods share one rule: an offset that is neither null nor "0" replaces the caller's
 * policy with REMOTE_ONLY, so only a first page can be served from the cache. The loaders reach
 * remoteApi and the UserLikeStorage through this provider's package fields.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.UserLikeStorage;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

public class ClipItemProvider {

    /**
     * Package-visible so the loaders built below can call the API through the provider.
     */
    ZhiyueApiClient remoteApi;
    UserLikeStorage store;
    private SystemManagers systemManagers;

    public ClipItemProvider(final SystemManagers systemManagers, final ZhiyueApiClient remoteApi) {
        this.systemManagers = systemManagers;
        this.remoteApi = remoteApi;

        // The store is built once per provider. The config gets this provider and the system
        // managers so it can reach back to them.
        store = new UserLikeStorage(new UserLikesCacheConfig(this, systemManagers));
    }

    public ClipItemPage getClipItems(String uid, String offset, LoadPolicy policy) throws ApiException, HttpException, ApiResponseException, IOException {
        LoadPolicy realPolicy = policy;
        // Example: offset "40" gives REMOTE_ONLY, while offset null or "0" keeps the caller's
        // policy.
        if (offset != null && !offset.equals("0"))
            realPolicy = LoadPolicy.REMOTE_ONLY;
        CachedLoader localTask = new LikedClipsLocalTask(this, systemManagers,offset,uid);
        return (ClipItemPage) localTask.load(realPolicy);
    }

    public ClipItemPage getClipItemsFrom(String uid, String offset, LoadPolicy policy, String targetUid) throws ApiException, HttpException, ApiResponseException, IOException {
        LoadPolicy realPolicy = policy;
        if (offset != null && !offset.equals("0"))
            realPolicy = LoadPolicy.REMOTE_ONLY;
        // Same policy rule as getClipItems. Here the uid comes before the offset, and targetUid is
        // passed on.
        CachedLoader localTask = new UserLikedClipsTask(this, systemManagers, uid, offset, targetUid);
        return (ClipItemPage) localTask.load(realPolicy);
    }

    public ClipItemPage getClipItemsRange(String uid, String offset, LoadPolicy policy, String targetUid) throws ApiException, HttpException, ApiResponseException, IOException {
        LoadPolicy realPolicy = policy;
        if (offset != null && !offset.equals("0"))
            realPolicy = LoadPolicy.REMOTE_ONLY;
        // Same rule again, but the request goes through UserLikedClipsRemoteTask.
        CachedLoader localTask = new UserLikedClipsRemoteTask(this, systemManagers, uid, offset, targetUid);
        return (ClipItemPage) localTask.load(realPolicy);
    }
}
