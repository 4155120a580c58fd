package com.wellatro.adsdk.widget.view;

import android.app.DownloadManager;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.utils.InstallPackageFileUtil;

/**
 * State of the download button of an app ad.
 */
public class AdDownloadButton {

    /**
     * 102 when the app is installed; a finished download whose APK is gone counts as none (0);
     * otherwise the card's DownloadManager status. The card keeps the result.
     */
    public static int refreshDownloadStatus(Context context, AdvertisementCard card) {
        int status = card.getDownloadStatus();
        if (!TextUtils.isEmpty(card.getPackageName())
                && AdvertisementUtil.isAppInstalledAccordingToPackageName(card.getPackageName(), context)) {
            status = 102;
        } else if (status == DownloadManager.STATUS_SUCCESSFUL
                && TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(context, card))) {
            status = 0;
        }
        card.setDownloadStatus(status);
        return status;
    }
}
