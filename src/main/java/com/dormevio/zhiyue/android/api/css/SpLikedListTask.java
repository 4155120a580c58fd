/*
 * Loads the liked sp item list through the cached-loader hooks. Fetches pass the offset to the api
 * client, but the cache always uses the fixed "liked" slot in SpCache. SpProvider.saveLikedItems
 * writes that same slot, so each stored page replaces the last one whatever its offset.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class SpLikedListTask extends CachedLoader
{
    final String offset;
    final SpProvider owner;

    SpLikedListTask(SpProvider spProvider, SystemManagers systemManagers, String s)
    {
        super(systemManagers);
        owner = spProvider;
        offset = s;
    }

    @Override
    protected Object parse(String s)
        throws ApiException
    {
        return parseItemList(s);
    }

    @Override
    protected String fetchFromNetwork()
        throws HttpException
    {
        Logger.debug("SpProvider", "getContentFromInternet");
        return owner.apiClient.fetchRawPairInfo(offset, null);
    }

    /**
     * Uses the same parser as SpItemListTask, so liked lists and normal lists share the SpItemList
     * shape.
     */
    protected SpItemList parseItemList(String s)
        throws ApiException
    {
        Logger.debug("SpProvider", "parseContent");
        return owner.apiClient.getJsonParser().parseSpItemList(s);
    }

    @Override
    protected void storeContent(String s)
        throws IOException
    {
        Logger.debug("SpProvider", "storeContent");
        owner.cacheStore.saveSpNormal("liked", s);
    }

    @Override
    protected String readFromStore()
        throws IOException
    {
        Logger.debug("SpProvider", "readContentFromStore");
        return owner.cacheStore.getSpNormal("liked");
    }

    @Override
    protected String getStoreKey()
    {
        // Constant key for the base loader, separate from the "liked" cache slot name.
        return "sp-liked-list";
    }
}
