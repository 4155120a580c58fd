package com.wellatro.adsdk.protocol.newdownload.core;

import com.wellatro.adsdk.utils.EncryptUtil;

/**
 * Names of downloaded files.
 */
public class RemoteFileUtil {

    /**
     * The last path segment of the url without its query, or the MD5 of the url when the path has
     * no file name.
     */
    public static String getRemoteFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? EncryptUtil.getMD5_32(url) : name;
    }
}
