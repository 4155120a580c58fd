package com.wellatro.adsdk.data.event;

/**
 * Download state of an app ad's package, handed to AdDownloadListener.
 */
public class DownloadEvent {
    public String packageName;
    public int status;
    public int downloadProgress;

    public DownloadEvent(String packageName, int status, int downloadProgress) {
        this.packageName = packageName;
        this.status = status;
        this.downloadProgress = downloadProgress;
    }
}
