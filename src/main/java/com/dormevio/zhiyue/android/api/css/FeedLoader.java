/*
 * Loads a feed page from the given offset through the CachedLoader hooks and parses it into
 * VoUserFeeds. When a LoadOptions is supplied, it records which source was touched:
 * fetchFromNetwork sets useRemote and readFromStore sets useLocal. Each flag is set on entry,
 * before the request or read, so it also marks an attempt that then fails. The store keeps one
 * feed text whatever the offset, though the store key includes the offset.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadOptions;
import com.dormevio.zhiyue.android.api.model.meta.VoUserFeeds;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class FeedLoader extends CachedLoader {
    final FeedsProvider provider;
    /**
     * Optional. When it is null, no source flags are recorded.
     */
    final LoadOptions listener;
    final String offset;

    FeedLoader(final FeedsProvider provider, SystemManagers systemManagers,
               LoadOptions listener, final String offset) {
        super(systemManagers);
        this.provider = provider;
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseFeeds(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        if (listener != null) {
            // Set before the request, so the flag is true even if fetchWithToggle throws.
            listener.useRemote = true;
        }
        return provider.remoteApi.fetchWithToggle(offset, true);
    }


    protected VoUserFeeds parseFeeds(String content) throws ApiException {
        return provider.remoteApi.getJsonParser().parseVoUserFeeds(content);
    }

    @Override
    protected void storeContent(String content) throws IOException {
        // The offset is not passed, so every page goes to the one slot that readFromStore and
        // FeedsProvider.saveFeeds use.
        provider.store.saveFeedsNew(content);
    }

    @Override
    protected String readFromStore() throws IOException {
        if (listener != null) {
            listener.useLocal = true;
        }
        return provider.store.getFeedsNew();
    }

    @Override
    protected String getStoreKey() {
        // Example: offset "abc" gives "feed-abc", and a null offset gives "feed-null".
        return "feed-" + offset;
    }

}
