/*
 * Caches portal item JSON in the single file "appPortalItemsNew". Saving blank JSON returns
 * without writing and leaves any earlier file in place; loading reads that same name and lets I/O
 * errors reach the caller.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class AppPortalItemsStorage extends TextStorage {
    public AppPortalItemsStorage(RootDirProvider config) {
        super(config);
    }

    public void saveAppPortalItems(String json) throws IOException {
        if (StringUtils.isBlank(json)) {
            return;
        }
        String fileName = "appPortalItemsNew";
        writeText(json, fileName);
    }

    public String loadAppPortalItems() throws IOException {
        String fileName = "appPortalItemsNew";
        return readText(fileName);
    }
}
