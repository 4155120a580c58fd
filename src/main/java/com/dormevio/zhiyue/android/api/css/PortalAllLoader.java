package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.app.PortalAll;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Cached loader for the portal meta. Fetching, parsing and storage all go through the owning
 * PortalAppsProvider's api client and portal cache.
 */
class PortalAllLoader extends CachedLoader
{
    final PortalAppsProvider owner;

    PortalAllLoader(PortalAppsProvider provider, SystemManagers paramSystemManagers)
    {
        super(paramSystemManagers);
        owner = provider;
    }

    @Override
    protected Object parse(String paramString)
        throws ApiException
    {
        return parsePortal(paramString);
    }

    @Override
    protected String fetchFromNetwork()
        throws HttpException
    {
        return owner.apiClient.fetchTokenInfo();
    }

    /**
     * Each call wraps the parsed portal meta in a new PortalAll. Parse failures reach the caller
     * as ApiException.
     */
    protected PortalAll parsePortal(String paramString)
        throws ApiException
    {
        Logger.debug("AppClipProvider", "parseContent");
        return new PortalAll(owner.apiClient.getJsonParser().parsePortalAllItemList(paramString));
    }

    @Override
    protected void storeContent(String paramString)
        throws IOException
    {
        Logger.debug("AppClipProvider", "storeContent " + paramString);
        // Stores the raw response text. readFromStore hands it back, and it goes through parse
        // again.
        owner.portalCache.savePortalAll(paramString);
    }

    @Override
    protected String readFromStore()
        throws IOException
    {
        Logger.debug("AppClipProvider", "readContentFromStore");
        return owner.portalCache.getPortalAll();
    }

    @Override
    protected String getStoreKey()
    {
        return "";
    }
}
