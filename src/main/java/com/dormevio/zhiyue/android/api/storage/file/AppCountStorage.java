/*
 * Saves and loads one JSON text per sn in a file named "<sn>_appCount", for example "s1_appCount".
 * Blank JSON is skipped, leaving any earlier file in place.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class AppCountStorage extends TextStorage {

    public AppCountStorage(RootDirProvider config) {
        super(config);
    }

    public void saveAppCount(String sn, String json) throws IOException {
        if (StringUtils.isBlank(json)) {
            return;
        }
        writeText(json, sn + "_appCount");
    }

    public String loadAppCount(String sn) throws IOException {
        return readText(sn + "_appCount");
    }

}
