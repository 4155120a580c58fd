/*
 * Loads street meta for a type, offset, region id, region code and show-all flag through the
 * cached-loader hooks. Only the network path carries data: fetchFromNetwork passes all five values
 * to the owning StreetProvider's api client, and parseStreetMeta parses the reply. storeContent
 * only logs and readFromStore returns an empty string, so this task keeps nothing between loads.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.order.StreetMeta;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class StreetMetaTask extends CachedLoader
{
    /**
     * Optional. Its useRemote and useLocal flags show which hooks the base loader called.
     */
    final LoadOptions callback;
    final String offset;
    final StreetProvider owner;
    final boolean showAll;
    final String regionCode;
    final String regionId;
    final String type;

    StreetMetaTask(StreetProvider streetProvider, SystemManagers systemManagers, LoadOptions loadoptions, String s, String s1, String s2, String s3, boolean flag)
    {
        super(systemManagers);
        owner = streetProvider;
        callback = loadoptions;
        type = s;
        offset = s1;
        regionId = s2;
        regionCode = s3;
        showAll = flag;
    }

    @Override
    protected Object parse(String s)
        throws ApiException
    {
        return parseStreetMeta(s);
    }

    @Override
    protected String fetchFromNetwork()
        throws HttpException
    {
        Logger.debug("StreetProvider", "getContentFromInternet");
        // The mark is set before the request, so useRemote stays true even when the fetch throws.
        if(callback != null)
            callback.useRemote = true;
        return owner.apiClient.fetchString(type, offset, regionId, regionCode, showAll);
    }

    protected StreetMeta parseStreetMeta(String s)
        throws ApiException
    {
        Logger.debug("StreetProvider", "parseContent");
        return owner.apiClient.getJsonParser().parseStreetMeta(s);
    }

    @Override
    protected void storeContent(String s)
        throws IOException
    {
        Logger.debug("StreetProvider", (new StringBuilder()).append("storeContent ").append(s).toString());
    }

    @Override
    protected String readFromStore()
        throws IOException
    {
        Logger.debug("StreetProvider", "readContentFromStore");
        if(callback != null)
            callback.useLocal = true;
        // Returns empty text whatever the policy, though useLocal is still marked above.
        return "";
    }

    @Override
    protected String getStoreKey()
    {
        return "street";
    }
}
