/*
 * Gives the draft store a draft folder under the app cache directory, creating it when missing,
 * and reports a limit of one item.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * 草稿箱目录
 */
class DraftCacheDirProvider implements RootDirProvider {
    final DraftProvider owner;
    final SystemManagers storage;

    DraftCacheDirProvider(DraftProvider owner, SystemManagers storage) {
        this.owner = owner;
        this.storage = storage;
    }

    @Override
    public File getRootDir() {
        File dir = new File(storage.getAppCacheDirectory(), "draft");
        // The result of mkdirs is not checked.
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    @Override
    public int getMaxItems() {
        return 1;
    }
}
