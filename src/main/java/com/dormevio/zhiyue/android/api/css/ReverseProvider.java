/*
 * Keeps a per-key cache of string sets in ArticleReverseStorage. saveEntry writes raw text under a
 * key, and getIdSet reads it back and parses it into a HashSet with the api client's JSON parser.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.ArticleReverseStorage;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;
import java.util.HashSet;

public class ReverseProvider
{
    private static final String LOG_TAG = "com.dormevio.zhiyue.android.api.c.cb";
    private ArticleReverseStorage cacheStore;
    ZhiyueApiClient apiClient;

    public ReverseProvider(SystemManagers systemManagers, ZhiyueApiClient zhiyueapiclient)
    {
        cacheStore = new ArticleReverseStorage(new ReverseCacheConfig(this, systemManagers));
        apiClient = zhiyueapiclient;
    }

    /**
     * Returns null for a blank key or when nothing is stored under it. Read errors and parse
     * errors propagate to the caller.
     */
    public HashSet<String> getIdSet(String s)
        throws ApiException, IOException
    {
        if(StringUtils.isBlank(s))
            return null;
        String s1 = cacheStore.loadArticleReverse(s);
        HashSet<String> hashset;
        if(StringUtils.hasContent(s1))
            hashset = apiClient.getJsonParser().parseStringSet(s1);
        else
            hashset = null;
        return hashset;
    }

    /**
     * Stores the text as given, and getIdSet later expects it to parse as a string set.
     */
    public void saveEntry(String s, String s1)
        throws IOException
    {
        cacheStore.saveArticleReverse(s, s1);
    }
}
