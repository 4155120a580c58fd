/*
 * Loads liked status for a batch of sp items through the cached-loader hooks. The network request
 * is built from the ids list, but the cache slot is chosen by the single id string. The caller
 * must therefore keep the two consistent for a cached answer to match a later request. Parsed
 * content is a string-to-string map.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

class SpLikedStatusTask extends CachedLoader
{
    final String id;
    /**
     * Raw list passed straight to fetchRawList; SpProvider.getLikedStatus fills it from a
     * List<String>.
     */
    final List ids;
    final SpProvider owner;

    SpLikedStatusTask(SpProvider spProvider, SystemManagers systemManagers, List list, String s)
    {
        super(systemManagers);
        owner = spProvider;
        ids = list;
        id = s;
    }

    @Override
    protected Object parse(String s)
        throws ApiException
    {
        return parseLikedStatus(s);
    }

    @Override
    protected String fetchFromNetwork()
        throws HttpException
    {
        Logger.debug("SpProvider", "getContentFromInternet");
        return owner.apiClient.fetchRawList(ids);
    }

    protected Map<String, String> parseLikedStatus(String s)
        throws ApiException
    {
        Logger.debug("SpProvider", "parseContent");
        return owner.apiClient.getJsonParser().parseStringMap(s);
    }

    @Override
    protected void storeContent(String s)
        throws IOException
    {
        Logger.debug("SpProvider", "storeContent");
        // Same slot that SpProvider.saveLikedStatus writes for this id.
        owner.cacheStore.saveSpStatus(id, s);
    }

    @Override
    protected String readFromStore()
        throws IOException
    {
        Logger.debug("SpProvider", "readContentFromStore");
        return owner.cacheStore.getSpStatus(id);
    }

    @Override
    protected String getStoreKey()
    {
        return "sp-liked-status";
    }
}
