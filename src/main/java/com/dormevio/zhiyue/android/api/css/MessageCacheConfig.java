/*
 * Tells MessageProvider's private message cache where its files go and how many items it may hold.
 * The root is the "msg" folder under the app cache directory, created on first request, and the
 * reported item limit is 20.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class MessageCacheConfig implements RootDirProvider {

    final MessageProvider owner;
    final SystemManagers managers;

    MessageCacheConfig(MessageProvider owner, SystemManagers managers) {
        this.owner = owner;
        this.managers = managers;
    }

    @Override
    public File getRootDir() {
        File rootDir = new File(managers.getAppCacheDirectory(), "msg");
        // The directory is created here, so the cache always receives an existing path.
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir;
    }

    @Override
    public int getMaxItems() {
        // The limit reported to the cache is 20 items.
        return 20;
    }

}
