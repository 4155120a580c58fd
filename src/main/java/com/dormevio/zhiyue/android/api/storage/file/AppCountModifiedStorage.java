/*
 * Saves and loads one JSON text per sn in a file named "<sn>_appCountModified" through
 * TextStorage. Blank JSON is not written, so any earlier file stays as it was.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class AppCountModifiedStorage extends TextStorage {

    public AppCountModifiedStorage(RootDirProvider config) {
        super(config);
    }

    public void saveAppCountModified(String sn, String json) throws IOException {
        if (StringUtils.isBlank(json)) {
            return;
        }
        writeText(json, sn + "_appCountModified");
    }

    public String loadAppCountModified(String sn) throws IOException {
        return readText(sn + "_appCountModified");
    }

}
