/*
 * Loads the clip list through the hooks that the CachedLoader base class drives from load.
 * fetchFromNetwork pulls raw text from the owning AppClipProvider's api client. storeContent and
 * readFromStore move that text through the owner's clip cache, and parse turns it into a
 * ClipMetaList. The owner supplies both the api client and the cache, so this task keeps no
 * storage of its own. The two constructor flags pass unchanged into every ClipMetaList built here.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpException;

class ClipListTask extends CachedLoader
{
    final boolean flagOne;
    final boolean flagTwo;
    final AppClipProvider owner;

    ClipListTask(AppClipProvider appclipprovider, SystemManagers systemManagers, boolean flag, boolean flag1)
    {
        super(systemManagers);
        owner = appclipprovider;
        flagOne = flag;
        flagTwo = flag1;
    }

    @Override
    protected Object parse(String s)
        throws ApiException
    {
        return parseClipList(s);
    }

    @Override
    protected String fetchFromNetwork()
        throws HttpException
    {
        Logger.debug("AppClipProvider", "getContentFromInternet");
        return owner.apiClient.fetchSvText();
    }

    /**
     * Returns null, not an empty ClipMetaList, when the JSON parser yields no list, so callers of
     * load must handle null. Parser errors propagate as ApiException.
     */
    protected ClipMetaList parseClipList(String s)
        throws ApiException
    {
        Logger.debug("AppClipProvider", "parseContent");
        List<ClipMeta> list = owner.apiClient.getJsonParser().parseClipMetaList(s);
        ClipMetaList clipmetalist = null;
        if(list != null)
            clipmetalist = new ClipMetaList(list, flagOne, flagTwo);
        return clipmetalist;
    }

    @Override
    protected void storeContent(String s)
        throws IOException
    {
        Logger.debug("AppClipProvider", (new StringBuilder()).append("storeContent ").append(s).toString());
        owner.clipCache.saveClipList(s);
    }

    @Override
    protected String readFromStore()
        throws IOException
    {
        Logger.debug("AppClipProvider", "readContentFromStore");
        return owner.clipCache.loadClipList();
    }

    @Override
    protected String getStoreKey()
    {
        return "clip-list";
    }
}
