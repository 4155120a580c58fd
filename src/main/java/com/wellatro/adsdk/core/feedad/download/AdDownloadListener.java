/*
 * Callback that receives an ad's download or install status as a DownloadEvent.
 */
package com.wellatro.adsdk.core.feedad.download;

import com.wellatro.adsdk.data.event.DownloadEvent;

public interface AdDownloadListener {
    void downloadStatus(DownloadEvent downloadEvent);
}
