/*
 * Exposes one set of getters, setters, report calls and a landing-page opener over two possible ad
 * sources, a task ad (TaskAdInfo) or a regular ad config (SplashScreenConfig). The getters,
 * setters, report methods and openLandingPage each check taskAdInfo first and use adConfig only
 * when it is null. adConfig must therefore be non-null whenever taskAdInfo is null, or those
 * fallback paths throw NullPointerException. Task ads report through TaskAdReport, and config ads
 * report through AdvertisementUtil.
 */
package com.wellatro.adsdk.core.rewardvideo;

import android.app.Activity;

import com.wellatro.adsdk.admodule.util.AdMonitorHelper;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.admodule.util.action.AdActionHelper;
import com.wellatro.adsdk.core.web.ADPageWebActivity;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.gametask.TaskAdInfo;
import com.wellatro.adsdk.gametask.TaskAdReport;

import java.util.UUID;

/**
 * 广告获取工具，统一获取广告信息，无论是任务广告还是普通拉起的广告
 */
public class AdInfoHelper {
    /**
     * Read or written only when taskAdInfo is null.
     */
    private SplashScreenConfig adConfig;
    /**
     * When non-null, this takes precedence in every getter, setter, report and landing-page call.
     */
    private TaskAdInfo taskAdInfo;
    /**
     * Created on the first non-task landing-page open and reused afterwards.
     */
    private AdActionHelper mActionHelper;

    AdInfoHelper(SplashScreenConfig adConfig, TaskAdInfo taskAdInfo) {
        this.adConfig = adConfig;
        this.taskAdInfo = taskAdInfo;
    }

    String getLogoImage() {
        if (taskAdInfo != null) {
            return taskAdInfo.getLogoImage();
        }
        return adConfig.getLogoImage();
    }

    String getAdTitle() {
        if (taskAdInfo != null) {
            return taskAdInfo.getTitle();
        }
        return adConfig.getTitle();
    }

    String getActionDesc() {
        if (taskAdInfo != null) {
            return taskAdInfo.getActionDesc();
        }
        return adConfig.getActionDescription();
    }

    String getSource() {
        if (taskAdInfo != null) {
            return taskAdInfo.getSource();
        }
        return adConfig.getSource();
    }

    String getPn() {
        if (taskAdInfo != null) {
            return taskAdInfo.getPackageName();
        }
        return adConfig.getPackageName();
    }

    String getActionUrl() {
        if (taskAdInfo != null) {
            return taskAdInfo.getActionUrl();
        }
        return adConfig.getActionUrl();
    }

    String getVideoUrl() {
        if (taskAdInfo != null) {
            return taskAdInfo.getVideoUrl();
        }
        return adConfig.getVideoUrl();
    }

    int getTemplate(){
        if(taskAdInfo != null){
            return taskAdInfo.getTemplate();
        }
        return adConfig.getTemplate();
    }

    /**
     * The task path goes through a setter, while the config path writes the public field directly.
     */
    void setVideoDuration(int videoDuration) {
        if (taskAdInfo != null) {
            taskAdInfo.setDuration(videoDuration);
        } else {
            adConfig.videoDuration = videoDuration;
        }
    }

    void setCurrentPosition(int currentPosition) {
        if (taskAdInfo != null) {
            taskAdInfo.setCurrentPosition(currentPosition);
        } else {
            adConfig.currentPosition = currentPosition;
        }
    }


    void reportViewNSEvent() {
        if (taskAdInfo != null) {
            TaskAdReport.reportViewNSEvent(taskAdInfo);
        } else {
            AdvertisementUtil.reportViewNSEvent(adConfig);
        }
    }

    void reportAppStartDownload() {
        if (taskAdInfo != null) {
            TaskAdReport.reportAppStartDownload(taskAdInfo);
        } else {
            AdvertisementUtil.reportAppStartDownload(adConfig, 0);
        }
    }

    void reportAppDownloadSuccess() {
        if (taskAdInfo != null) {
            TaskAdReport.reportAppDownloadSuccess(taskAdInfo);
        } else {
            AdvertisementUtil.reportAppDownloadSuccess(adConfig);
        }
    }

    void reportVideoFinish() {
        if (taskAdInfo != null) {
            TaskAdReport.reportVideoFinish(taskAdInfo);
        } else {
            AdvertisementUtil.reportVideoFinish(adConfig);
        }
    }

    void reportVideoStart() {
        if (taskAdInfo != null) {
            TaskAdReport.reportVideoStart(taskAdInfo);
        } else {
            AdvertisementUtil.reportVideoStart(adConfig);
        }
    }

    /**
     * The config path passes true and a new random UUID string on each call.
     */
    void reportClickEvent() {
        if (taskAdInfo != null) {
            TaskAdReport.reportClickEvent(taskAdInfo);
        } else {
            AdvertisementUtil.reportClickEvent(adConfig, true, UUID.randomUUID().toString());
        }
    }

    /**
     * For task ads, the web page is opened here and the click is reported right after. Config ads
     * leave opening to AdActionHelper, and no report call is made in this branch.
     */
    void openLandingPage(final Activity activity) {
        if (taskAdInfo != null) {
            openLandingPageByTaskAdInfo(activity);
            TaskAdReport.reportClickEvent(taskAdInfo);
        } else {
            AdActionHelper adActionHelper = getAdHelper(adConfig);
            adActionHelper.openLandingPage(activity);
        }
    }

    /**
     * Reuses one AdActionHelper per AdInfoHelper. Later calls only swap in the given card instead
     * of building a new helper.
     */
    private AdActionHelper getAdHelper(AdvertisementCard advertisementCard) {
        if (mActionHelper == null) {
            mActionHelper = AdActionHelper.newInstance(advertisementCard);
        } else {
            mActionHelper.setAdCard(advertisementCard);
        }
        return mActionHelper;
    }

    /**
     * The task's action URL is passed through AdMonitorHelper.getUrlWithMacro with the ad id as a
     * string and the flag true. The result and the task info are handed to ADPageWebActivity.
     */
    private void openLandingPageByTaskAdInfo(Activity activity) {
        ADPageWebActivity.startActivity(activity,
                AdMonitorHelper.getUrlWithMacro(taskAdInfo.getActionUrl(), String.valueOf(taskAdInfo.getAid()), true), taskAdInfo);
    }
}
