/*
 * Gives the CouponStorage of UserExtensionProvider a "user" folder under the app cache directory,
 * created on demand, and a limit of 10 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

// 用户扩展数据缓存配置
class UserCacheConfig implements RootDirProvider {

    final UserExtensionProvider provider;
    final SystemManagers systemManagers;

    UserCacheConfig(UserExtensionProvider provider, SystemManagers systemManagers) {
        this.provider = provider;
        this.systemManagers = systemManagers;
    }

    @Override
    public File getRootDir() {
        final File dir = new File(systemManagers.getAppCacheDirectory(), "user");
        // Checked on every call, so a cleared cache folder is recreated on the next use.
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
