/*
 * Gives one entry point to the loaders. Feed pages go to the two cached providers, which the
 * constructor builds around the same ZhiyueApiClient and SystemManagers. User activities and MP
 * messages call that client directly, with no local store. Checked exceptions from the providers
 * and the client pass to the caller unchanged.
 */
package com.dormevio.zhiyue.android.api;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.css.AppClipProvider;
import com.dormevio.zhiyue.android.api.css.AppPortalItemsProvider;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadOptions;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage.ClipType;
import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * The model's managers load through here: feeds go through the cached providers (local store
 * first or last, as the policy says), the rest straight to ZhiyueApiClient.
 */
public class ApiClient {

    final ZhiyueApiClient zhiyueApiClient;
    final AppPortalItemsProvider portalItemsProvider;
    final AppClipProvider appClipProvider;

    public ApiClient(SystemManagers systemManagers, ZhiyueApiClient zhiyueApiClient) {
        this.zhiyueApiClient = zhiyueApiClient;
        // Both providers wrap the client that is kept in zhiyueApiClient, so all requests share
        // one client.
        this.portalItemsProvider = new AppPortalItemsProvider(systemManagers, zhiyueApiClient);
        this.appClipProvider = new AppClipProvider(systemManagers, zhiyueApiClient);
    }

    public MixFeedBvo getPortalMixFeed(LoadPolicy policy, String offset, boolean withChildren,
                                       boolean fetchRecommendIfPossible, String cityId, String scene)
            throws ApiException, HttpException, ApiResponseException, IOException {
        // The portal feed comes from the provider's getAppClipList. The policy decides whether the
        // local store or the network is tried first.
        return portalItemsProvider.getAppClipList(policy, offset, withChildren, fetchRecommendIfPossible, cityId, scene);
    }

    public MixFeedBvo getClipMixFeed(String channelId, ClipType type, String id, String period, boolean last,
                                     LoadPolicy policy, LoadOptions options, String pos, String num, String direction,
                                     String visitedCid)
            throws ApiException, HttpException, ApiResponseException, IOException {
        // The arguments are passed through unchanged and in the same order.
        return appClipProvider.getMixFeedPage(channelId, type, id, period, last, policy, options, pos, num, direction,
                visitedCid);
    }

    public void removeStoredClip(String templateId, String cal, String year, String month) throws IOException {
        // Removes the entry from the clip provider's store. IOException from the store reaches the
        // caller.
        appClipProvider.removeStoredClip(templateId, cal, year, month);
    }

    public ItemTypeMetas getUserActivities(String userId, String type, long offset, int limit)
            throws HttpException, ApiException {
        // The client takes limit before offset, both as strings. For example, offset 20 and limit
        // 10 become fetchTopicList(userId, type, "10", "20").
        String content = zhiyueApiClient.fetchTopicList(userId, type, String.valueOf(limit), String.valueOf(offset));
        // Null content gives an empty ItemTypeMetas rather than null.
        return content != null ? zhiyueApiClient.getJsonParser().parseItemTypeMetas(content) : new ItemTypeMetas();
    }

    public MpMessageBvo sendImageMessage(String imageId, String next, String mpId) throws HttpException, ApiException {
        // Note the argument order: next comes before imageId.
        return zhiyueApiClient.fetchMpMessage(next, imageId, mpId);
    }
}
