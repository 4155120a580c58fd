/*
 * Keeps a single MixFeedItemBvo in SquareAdCache with no network access. saveFeedItem hands the
 * object to the cache, and loadFeedItem reads the stored text back and parses it with a new
 * JsonParser.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.storage.file.SquareAdCache;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import java.io.IOException;

public class SquareReadProvider
{

    private SquareAdCache cacheStore;

    public SquareReadProvider(SystemManagers systemManagers)
    {
        cacheStore = new SquareAdCache(new SquareReadCacheDir(this, systemManagers));
    }

    public MixFeedItemBvo loadFeedItem()
        throws IOException, ApiException
    {
        // Read and parse failures are not caught here. Callers receive the IOException or
        // ApiException directly.
        String s = cacheStore.getSquareAd();
        // Builds a new JsonParser on each call instead of using a shared instance.
        return (new JsonParser()).readObject(s, MixFeedItemBvo.class);
    }

    public void saveFeedItem(MixFeedItemBvo mixfeeditembvo)
        throws IOException
    {
        cacheStore.saveSquareAd(mixfeeditembvo);
    }
}
