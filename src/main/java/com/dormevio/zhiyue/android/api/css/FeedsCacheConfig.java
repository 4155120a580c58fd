/*
 * Gives FeedsStore its cache directory, a "feeds" folder under the app cache directory that is
 * created on demand, and a limit of 10 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

// feeds配置
class FeedsCacheConfig implements RootDirProvider {

    final FeedsProvider provider;
    final SystemManagers systemManagers;

    FeedsCacheConfig(FeedsProvider provider, SystemManagers systemManagers) {
        this.provider = provider;
        this.systemManagers = systemManagers;
    }

    @Override
    public File getRootDir() { // 缓存数据取得目录
        // Checked on every call, so a folder removed while the app runs is created again the next
        // time the store asks.
        final File dir = new File(systemManagers.getAppCacheDirectory(),
                "feeds");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public int getMaxItems() {
        return 10;
    }
}
