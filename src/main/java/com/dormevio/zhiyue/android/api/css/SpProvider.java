/*
 * Front door for sp data. Each get method builds a fresh CachedLoader subclass and runs it with
 * the given LoadPolicy. The save methods serialise models with JsonWriter and write them straight
 * into the shared SpCache. The tasks reach back into this object's package-visible apiClient and
 * cacheStore, which the constructor sets before any task can run. Direct saves write the same
 * SpCache slots that the tasks read and write.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.SpCache;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.sp.SpCatList;
import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

public class SpProvider
{

    /**
     * Package-visible so the task classes can fetch and parse through it.
     */
    ZhiyueApiClient apiClient;
    final SpCache cacheStore;
    private final SystemManagers systemManagers;

    public SpProvider(SystemManagers systemManagers, ZhiyueApiClient zhiyueapiclient)
    {
        this.systemManagers = systemManagers;
        apiClient = zhiyueapiclient;
        // Passes this before construction finishes; SpCacheDir only stores the reference.
        cacheStore = new SpCache(new SpCacheDir(this, systemManagers));
    }

    public SpCatList getCatList(CachedLoader.LoadPolicy loadpolicy)
        throws ApiException, HttpException, ApiResponseException, IOException
    {
        Logger.debug("SpProvider", (new StringBuilder()).append("getSpCatList ").append(loadpolicy).toString());
        return (SpCatList)(new SpCatListTask(this, systemManagers)).load(loadpolicy);
    }

    /**
     * Returns an empty list instead of throwing when the expire list cannot be read or parsed.
     */
    public List<String> loadStringList()
    {
        List<String> list;
        try
        {
            list = JsonParser.parseArray(cacheStore.getSpExpireList(), String.class);
        }
        catch(Exception exception)
        {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * s picks the cache slot and list gives the ids to query; see SpLikedStatusTask.
     */
    public Map<String, String> getLikedStatus(CachedLoader.LoadPolicy loadpolicy, String s, List<String> list)
        throws ApiException, HttpException, ApiResponseException, IOException
    {
        Logger.debug("SpProvider", (new StringBuilder()).append("getSpStatus ").append(loadpolicy).toString());
        return (Map)(new SpLikedStatusTask(this, systemManagers, list, s)).load(loadpolicy);
    }

    /**
     * The policy is copied into loadoptions before loading. The caller can then see the policy
     * and, after the load, the useRemote and useLocal marks the task sets.
     */
    public SpItemList getItemList(CachedLoader.LoadPolicy loadpolicy, CachedLoader.LoadOptions loadoptions, String s, String s1)
        throws ApiException, HttpException, ApiResponseException, IOException
    {
        if(loadoptions != null)
            loadoptions.setPolicy(loadpolicy);
        Logger.debug("SpProvider", (new StringBuilder()).append("getSpItemList ").append(loadpolicy).toString());
        return (SpItemList)(new SpItemListTask(this, systemManagers, loadoptions, s, s1)).load(loadpolicy);
    }

    public SpItemList getLikedItemList(CachedLoader.LoadPolicy loadpolicy, String s)
        throws ApiException, HttpException, ApiResponseException, IOException
    {
        Logger.debug("SpProvider", (new StringBuilder()).append("getSpItemList ").append(loadpolicy).toString());
        return (SpItemList)(new SpLikedListTask(this, systemManagers, s)).load(loadpolicy);
    }

    public void saveItemList(String s, SpItemList spitemlist)
        throws ApiFormatException, IOException
    {
        String s1 = JsonWriter.toJson(spitemlist);
        cacheStore.saveSpNormal(s, s1);
    }

    /**
     * Serialisation and write errors are swallowed here, while the other save methods throw them.
     */
    public void storeStringList(List<String> list)
    {
        try
        {
            String s = JsonWriter.toJson(list);
            cacheStore.saveSpExpireList(s);
        }
        catch(Exception exception) { }
    }

    /**
     * Writes the "liked" slot that SpLikedListTask reads.
     */
    public void saveLikedItems(SpItemList spitemlist)
        throws ApiFormatException, IOException
    {
        String s = JsonWriter.toJson(spitemlist);
        cacheStore.saveSpNormal("liked", s);
    }

    public void saveLikedStatus(String s, Map<String, String> map)
        throws ApiFormatException, IOException
    {
        String s1 = JsonWriter.toJson(map);
        cacheStore.saveSpStatus(s, s1);
    }
}
