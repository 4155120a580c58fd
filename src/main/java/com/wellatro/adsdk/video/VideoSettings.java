/*
 * Keeps one persisted flag, whether the continue-playing tip should still be shown, in private
 * SharedPreferences. initContext must be called before getInstance, because the constructor reads
 * the preference through the weakly held Context. If that Context has been collected, the flag
 * reads as false and later writes are skipped.
 */
package com.wellatro.adsdk.video;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public final class VideoSettings {

    private boolean isShowContinueTip = false;//是否显示继续播放提示
    private SharedPreferences sharedPreferences;
    /**
     * A weak reference does not keep the Context alive; once it is collected, preferences can no
     * longer be opened.
     */
    private static WeakReference<Context> weakReference;
    private static final String CONTINUE_TIP = "show_continue_tip";
    private static final String VIDEO_SETTING = "video_settings_sp";

    public static void initContext(Context context) {
        weakReference = new WeakReference<>(context);
    }

    private VideoSettings() {
        isShowContinueTip = initContinueTip();
    }

    private static volatile VideoSettings INSTANCE;

    public static VideoSettings getInstance() {
        if (INSTANCE == null) {
            synchronized (VideoSettings.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoSettings();
                }
            }
        }
        return INSTANCE;
    }

    private boolean initSharedPreference() {
        if(sharedPreferences == null){
            Context context = weakReference.get();
            if(context == null){
                return false;
            }
            sharedPreferences = context.getSharedPreferences(VIDEO_SETTING, Context.MODE_PRIVATE);
        }
        return true;
    }

    public boolean isShowContinueTip() {
        return isShowContinueTip;
    }
    private boolean initContinueTip() {
        if(!initSharedPreference()){
            return false;
        }
        // A missing key reads as true, so the tip shows until setContinueTipShowed stores false.
        return sharedPreferences.getBoolean(CONTINUE_TIP, true);
    }

    public void setContinueTipShowed() {
        // The in-memory flag clears even when preferences cannot be opened, in which case the
        // change is not persisted.
        isShowContinueTip = false;
        if(!initSharedPreference()){
            return;
        }
        // apply writes asynchronously and does not report failure.
        sharedPreferences.edit().putBoolean(CONTINUE_TIP,false).apply();
    }

}
