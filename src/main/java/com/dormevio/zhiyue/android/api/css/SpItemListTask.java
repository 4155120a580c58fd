/*
 * Loads one sp item list, picked by id and an offset, through the cached-loader hooks. Network
 * fetches send both id and offset to the api client, but cache reads and writes use only id, so
 * different offsets of the same id share one SpCache slot. The optional LoadOptions records which
 * source the base loader actually touched.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class SpItemListTask extends CachedLoader
{
    /**
     * May be null. When it is set, fetchFromNetwork marks useRemote and readFromStore marks
     * useLocal, and this task never clears either flag.
     */
    final LoadOptions callback;
    final String id;
    final String offset;
    final SpProvider owner;

    SpItemListTask(SpProvider spProvider, SystemManagers systemManagers, LoadOptions loadoptions, String s, String s1)
    {
        super(systemManagers);
        owner = spProvider;
        callback = loadoptions;
        id = s;
        offset = s1;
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
        if(callback != null)
            callback.useRemote = true;
        Logger.debug("SpProvider", "getContentFromInternet");
        // The third argument is always null from this task.
        return owner.apiClient.fetchRawTriple(id, offset, null);
    }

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
        owner.cacheStore.saveSpNormal(id, s);
    }

    @Override
    protected String readFromStore()
        throws IOException
    {
        if(callback != null)
            callback.useLocal = true;
        Logger.debug("SpProvider", "readContentFromStore");
        return owner.cacheStore.getSpNormal(id);
    }

    @Override
    protected String getStoreKey()
    {
        return "sp-item-list";
    }
}
