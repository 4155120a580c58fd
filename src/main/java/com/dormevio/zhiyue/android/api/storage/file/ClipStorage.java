/*
 * Text storage for a clip list in the file "list" and for single clips in files named from type,
 * id and optional extra ids. All saves skip blank JSON. Saving or removing a single clip also
 * skips a blank id, while loading reads the built name with no checks.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class ClipStorage extends TextStorage {

    public ClipStorage(RootDirProvider config) {
        super(config);
    }

    public void saveClipList(String json) throws IOException {
        if (StringUtils.isBlank(json)) {
            return;
        }
        final String fileName = "list";
        writeText(json, fileName);
    }

    public String loadClipList() throws IOException {
        final String fileName = "list";
        return readText(fileName);
    }

    public void saveClip(String clipType, String json, String id, String drfId, String extraKey) throws IOException {
        if (StringUtils.isBlank(json) || StringUtils.isBlank(id)) {
            return;
        }
        final String fileName = buildClipKey(clipType, id, drfId, extraKey);
        writeText(json, fileName);
    }

    public void removeStoredClip(String clipType, String id, String drfId, String extraKey) throws IOException {
        if (StringUtils.isBlank(id)) {
            return;
        }
        final String fileName = buildClipKey(clipType, id, drfId, extraKey);
        deleteCachedFile(fileName);
    }

    public String loadClip(String clipType, String id, String drfId, String extraKey) throws IOException {
        final String fileName = buildClipKey(clipType, id, drfId, extraKey);
        return readText(fileName);
    }

    /**
     * Type "post", id "42", blank drfId and extraKey "x" give "post_42_x". A blank type gives a
     * name starting with "_", such as "_42".
     */
    private String buildClipKey(String clipType, String id, String drfId, String extraKey) {
        String ret = StringUtils.hasContent(clipType) ? ("" + clipType) : "";
        ret += "_" + id;
        if (StringUtils.hasContent(drfId)) {
            ret += "_" + drfId;
        }
        if (StringUtils.hasContent(extraKey)) {
            ret += "_" + extraKey;
        }
        return ret;
    }
}
