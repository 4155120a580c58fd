/*
 * Entry point for the feed. getFeeds records the policy on the caller's LoadOptions, builds a
 * FeedLoader bound to this provider, and returns its load result cast to VoUserFeeds. The loader
 * reaches remoteApi and the FeedsStore through this provider's package fields, and saveFeeds
 * writes into that same store. Unlike the clip, coupon and follow providers, a later offset does
 * not force REMOTE_ONLY here; the policy passes through unchanged.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.FeedsStore;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadOptions;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.VoUserFeeds;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 获取feeds
 */
public class FeedsProvider {
    ZhiyueApiClient remoteApi;
    FeedsStore store;
    private SystemManagers systemManagers;

    public FeedsProvider(SystemManagers systemManagers, ZhiyueApiClient remoteApi) {
        this.systemManagers = systemManagers;
        this.remoteApi = remoteApi;

        store = new FeedsStore(new FeedsCacheConfig(this, systemManagers));

    }

    /**
     * Writes through saveFeedsNew, the same call FeedLoader uses, so this text is what a later
     * FeedLoader cache read sees.
     */
    public void saveFeeds(String feeds) throws IOException {
        store.saveFeedsNew(feeds);
    }

    public VoUserFeeds getFeeds(final String firstMid,
                                final LoadPolicy loadPolicy, final LoadOptions loadOptions)
            throws ApiException, HttpException, ApiResponseException, IOException {
        // setPolicy runs before load, so the options carry the policy alongside the useRemote and
        // useLocal flags that FeedLoader sets during load.
        if (loadOptions != null)
            loadOptions.setPolicy(loadPolicy);
        // firstMid becomes the loader's offset for the request and its store key.
        CachedLoader localTask = new FeedLoader(this, systemManagers, loadOptions, firstMid);
        VoUserFeeds feeds = (VoUserFeeds) localTask.load(loadPolicy);

        return feeds;
    }

}
