// Stand-in for the Pangle (ByteDance) ads SDK: control of the advertised app downloads; no download ever starts here, so there is no task to change.
package com.bytedance.sdk.openadsdk;

public class TTGlobalAppDownloadController {

    public void changeDownloadStatus(int status, long downloadId) {
    }

    public void removeDownloadTask(long downloadId) {
    }
}
