// Stand-in for the Pangle (ByteDance) ads SDK: makes the ad loaders and the download controller.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTGlobalAppDownloadController downloadController = new TTGlobalAppDownloadController();

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    public TTGlobalAppDownloadController getGlobalAppDownloadController(Context context) {
        return downloadController;
    }

    /** No permission is asked: the stand-in needs none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
