/*
 * Holds the display fields of one reward video ad plus the object it came from; each public
 * constructor fills the shared fields through the private one and then stores one source.
 * Listeners are only kept here until showRewardVideoAd, which hands them to YdRewardVideoActivity
 * through its static setters and then starts that activity with whichever source is present. So
 * listeners must be set before the ad is shown. loadVideo does no network work and only posts the
 * cached callback.
 */
package com.wellatro.adsdk.core.rewardvideo;

import android.app.Activity;

import com.wellatro.adsdk.DownloadListener;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.gametask.TaskAdInfo;
import com.wellatro.adsdk.utils.ThreadUtils;

/**
 * A loaded reward video ad, from the bid server (a SplashScreenConfig) or from the task server
 * (a TaskAdInfo); showing it opens YdRewardVideoActivity.
 */
public class YdRewardVideoImpl implements YdRewardVideoAd {
    private String title;
    private String actionDesc;
    private String logoImage;
    private String videoUrl;
    private String actionUrl;
    private String packageName;
    private String source;
    private SplashScreenConfig adConfig;
    /**
     * Between adConfig and this, a non-null taskAdInfo decides how the activity is started.
     */
    private TaskAdInfo taskAdInfo;

    private RewardVideoAdListener rewardVideoAdListener;
    private DownloadListener downloadListener;

    /**
     * Leaves both adConfig and taskAdInfo null; the public constructors set one of them right
     * after.
     */
    private YdRewardVideoImpl(String title, String actionDesc, String logoImage, String videoUrl, String actionUrl,
                              String packageName, String source) {
        this.title = title;
        this.actionDesc = actionDesc;
        this.logoImage = logoImage;
        this.videoUrl = videoUrl;
        this.actionUrl = actionUrl;
        this.packageName = packageName;
        this.source = source;
    }

    public YdRewardVideoImpl(String title, String actionDesc, String logoImage, String videoUrl, String actionUrl,
                             String packageName, String source, SplashScreenConfig adConfig) {
        this(title, actionDesc, logoImage, videoUrl, actionUrl, packageName, source);
        this.adConfig = adConfig;
    }

    public YdRewardVideoImpl(String title, String actionDesc, String logoImage, String videoUrl, String actionUrl,
                             String packageName, String source, TaskAdInfo taskAdInfo) {
        this(title, actionDesc, logoImage, videoUrl, actionUrl, packageName, source);
        this.taskAdInfo = taskAdInfo;
    }

    /**
     * The video streams while it plays, so it counts as cached at once; the listener hears it on
     * the main thread, also when it is set right after this call.
     */
    @Override
    public void loadVideo(int count) {
        // The runnable reads rewardVideoAdListener when it runs, not when it is posted, so the
        // field's value at that moment is the one notified; if it is still null, nothing is
        // called.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onRewardVideoCached();
                }
            }
        });
    }

    @Override
    public void showRewardVideoAd(Activity context) {
        // The activity gets these references once, here; a listener set on this object after this
        // call does not reach an activity that was already started.
        YdRewardVideoActivity.setRewardVideoAdListener(rewardVideoAdListener);
        YdRewardVideoActivity.setDownloadListener(downloadListener);
        // When taskAdInfo is null, adConfig is passed as it is, even if it is null too.
        if (taskAdInfo != null) {
            context.startActivity(YdRewardVideoActivity.createIntent(context, taskAdInfo));
        } else {
            context.startActivity(YdRewardVideoActivity.createIntent(context, adConfig));
        }
    }

    @Override
    public void setRewardVideoAdListener(RewardVideoAdListener listener) {
        rewardVideoAdListener = listener;
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }
}
