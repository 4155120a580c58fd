/*
 * Describes an app release: its version string, a minimum version minVer, a download url and the
 * change notes. Versions are plain strings, so any ordering between them is left to the caller.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AppVersion implements Serializable {
    private String version;
    private String minVer;
    private String url;
    private String changes;

    public String getVersion() {
        return version;
    }

    public String getMinVer() {
        return minVer;
    }

    public String getUrl() {
        return url;
    }

    public String getChanges() {
        return changes;
    }
}
