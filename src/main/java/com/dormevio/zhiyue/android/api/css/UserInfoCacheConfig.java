/*
 * Gives UserInfoStorage a "userinfos" folder under the app cache directory, created on demand, and
 * a limit of 20 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

// 用户基本信息配置
class UserInfoCacheConfig implements RootDirProvider {

    final UserInfoProvider provider;
    final SystemManagers systemManagers;

    UserInfoCacheConfig(UserInfoProvider provider, SystemManagers systemManagers) {
        this.provider = provider;
        this.systemManagers = systemManagers;
    }

    @Override
    public File getRootDir() { // 缓存数据取得目录
        final File dir = new File(systemManagers.getAppCacheDirectory(),
                "userinfos");
        // Checked on every call, so a cleared cache folder is recreated on the next use.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public int getMaxItems() {
        return 20;
    }
}
