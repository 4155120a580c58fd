/*
 * Persists the user's PortalRegion as JSON in a UserSettingsCache rooted at RegionCacheDir, and
 * reads it back. Both directions swallow every exception: loadRegion yields null and saveRegion
 * does nothing.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.storage.file.UserSettingsCache;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

public class RegionProvider
{
    private final UserSettingsCache cacheStore;
    private final SystemManagers systemManagers;

    public RegionProvider(SystemManagers systemManagers)
    {
        this.systemManagers = systemManagers;
        cacheStore = new UserSettingsCache(new RegionCacheDir(this, systemManagers), systemManagers.getUserSettings());
    }

    /**
     * Returns null when nothing is stored, when the stored text is blank, or when reading or
     * parsing throws, so null does not tell these cases apart.
     */
    public PortalRegion loadRegion()
    {
        try
        {
            String s = cacheStore.getUserSettings();
            if(StringUtils.isBlank(s))
                return null;
            return JsonParser.parseObject(s, PortalRegion.class);
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * A failed serialise or write is dropped silently, so the caller cannot learn that the region
     * was not saved.
     */
    public void saveRegion(PortalRegion portalRegion)
    {
        try
        {
            String s = JsonWriter.toJson(portalRegion);
            cacheStore.saveUserSettings(s);
        }
        catch(Exception exception) { }
    }
}
