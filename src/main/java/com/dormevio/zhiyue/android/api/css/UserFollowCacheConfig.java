/*
 * Gives UserFollowStorage a "uf" folder under the app cache directory, created on demand, and
 * reports 0 as its item limit.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

// 关注与粉丝配置
class UserFollowCacheConfig implements RootDirProvider {

    final UserFollowProvider provider;
    final SystemManagers systemManagers;

    UserFollowCacheConfig(UserFollowProvider provider, SystemManagers systemManagers) {
        this.provider = provider;
        this.systemManagers = systemManagers;
    }

    @Override
    public File getRootDir() { // 缓存数据取得目录
        // Checked on every call, so a cleared cache folder is recreated on the next use.
        final File dir = new File(systemManagers.getAppCacheDirectory(),
                "uf");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public int getMaxItems() {
        return 0;
    }
}
