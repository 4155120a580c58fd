/*
 * Loads the sp category list through the cached-loader hooks. The owning SpProvider's api client
 * fetches raw text, and the owner's SpCache stores and rereads it in its sp-list slot. parse wraps
 * the parsed SpCats in an SpCatList. Logging uses the "SpProvider" tag.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.sp.SpCatList;
import com.dormevio.zhiyue.android.model.meta.sp.SpCats;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class SpCatListTask extends CachedLoader
{
    final SpProvider owner;

    SpCatListTask(SpProvider spProvider, SystemManagers systemManagers)
    {
        super(systemManagers);
        owner = spProvider;
    }

    @Override
    protected Object parse(String s)
        throws ApiException
    {
        return parseCatList(s);
    }

    @Override
    protected String fetchFromNetwork()
        throws HttpException
    {
        Logger.debug("SpProvider", "getContentFromInternet");
        return owner.apiClient.fetchRawDefault();
    }

    /**
     * Returns null when the parser yields no SpCats, so load can return null. Otherwise each call
     * builds a new SpCatList.
     */
    protected SpCatList parseCatList(String s)
        throws ApiException
    {
        Logger.debug("SpProvider", "parseContent");
        SpCats spcats = owner.apiClient.getJsonParser().parseSpCats(s);
        if(spcats == null)
            return null;
        else
            return new SpCatList(spcats);
    }

    @Override
    protected void storeContent(String s)
        throws IOException
    {
        Logger.debug("SpProvider", "storeContent");
        owner.cacheStore.saveSpList(s);
    }

    @Override
    protected String readFromStore()
        throws IOException
    {
        Logger.debug("SpProvider", "readContentFromStore");
        return owner.cacheStore.getSpList();
    }

    @Override
    protected String getStoreKey()
    {
        // Constant key handed back to the base loader for this task type.
        return "sp-list";
    }
}
