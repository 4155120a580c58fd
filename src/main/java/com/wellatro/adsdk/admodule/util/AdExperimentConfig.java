/*
 * Holds ad settings for splash, push splash, app store and floating ads in one eagerly created
 * instance backed by the private SharedPreferences file "ad_config". readSplashConfig and
 * saveAppStoreBucket take server JSON, and saveSplashProbability takes plain values; each updates
 * both the fields and the stored copy. loadAllSplashSettings restores the fields from storage,
 * using defaults for missing keys. Until one of these runs, the fetch, waiting, session and
 * floating getters return -1. The feature flags and view expose time are read from storage on
 * every call. Because the instance is built during class initialization, AdvertisementModule must
 * already return its application when this class is first used.
 */
package com.wellatro.adsdk.admodule.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.adsdk.admodule.AdvertisementModule;

import org.json.JSONObject;

@NBSInstrumented
public class AdExperimentConfig {
    private static final String KEY_HOME_POP_AD_ENABLE = "home_pop_ad";
    private static final String KEY_PULL2REFRESH_AD_ENABLE = "pull_refresh_ad";
    private static final String KEY_NEW_UI_THEME = "new_ui_theme";
    private static final String KEY_VIEW_EXPOSE_TIME = "view_expose_time";

    /**
     * -1 until loadAllSplashSettings or readSplashConfig sets a value.
     */
    private int fetchTime = -1;
    private int waitingTime = -1;
    private int sessionTime = -1;

    public int mAppstoreJumpToStore;
    public String mAppstoreBucket;
    private float pushProbability = 0;
    private String pushBucket = "";
    /**
     * Unlike the splash session time, this starts at 7200 rather than -1.
     */
    private int pushSessionTime = 7200;

    /**
     * These hold milliseconds, while storage keeps seconds for the waiting time and minutes for
     * the interval.
     */
    private long floatingWaitingTime = -1;
    private long floatingIntervalTime = -1;
    private int floatingChannelCount = -1;
    private int floatingDayCount = -1;

    private boolean mbLoadProperties = false;

    private SharedPreferences preferences;

    public static final String SPLASH_FETCH_TIME = "fetch_time";
    public static final String SPLASH_WAITING_TIME = "waiting_time";
    public static final String SPLASH_SESSION_TIME = "session_time";
    public static final String SPLASH_IMAGE_DURATION = "image_duration";
    public static final String SPLASH_PUSH_PB = "push_splash_pb";
    public static final String SPLASH_PUSH_SPLASH_BUCKET = "push_splash_bucket";
    public static final String SPLASH_PUSH_SESSION_TIME = "push_splash_session_time";
    public static final String APP_STORE_BUCKET = "app_store_bucket";
    public static final String APP_JUMP_TO_STORE = "app_store_jump_to_store";

    private static final String FLOATING_WAITING_TIME = "fw_wait_time";
    private static final String FLOATING_INTERVAL_TIME = "fw_interval_time";
    private static final String FLOATING_CHANNEL_COUNT = "fw_channel_count";
    private static final String FLOATING_DAY_COUNT = "fw_day_count";

    private static final String SETTING_FILE = "ad_config";

    public int getFetchTime() {
        return fetchTime;
    }
    public int getWaitingTime() {
        return waitingTime;
    }
    public int getSplashSessionTime() {
        return sessionTime;
    }
    public float getPushProbability() {
        // A negative value is clamped to 0 in the field when read; the stored value is left as is.
        if(pushProbability < 0){
            pushProbability = 0;
        }
        return pushProbability;
    }
    public String getPushBucket() {
        return pushBucket;
    }
    public int getPushSessionTime() {
        return pushSessionTime;
    }

    /**
     * Created when the class initializes, so the constructor's preferences lookup runs at first
     * use of the class.
     */
    private static AdExperimentConfig ourInstance = new AdExperimentConfig();

    public static AdExperimentConfig getInstance() {
        return ourInstance;
    }

    private AdExperimentConfig() {
        preferences = AdvertisementModule.getInstance().getApplication().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
    }

    public void loadAllSplashSettings(){
        fetchTime = preferences.getInt(SPLASH_FETCH_TIME, 250);
        waitingTime = preferences.getInt(SPLASH_WAITING_TIME, 1750);
        sessionTime = preferences.getInt(SPLASH_SESSION_TIME, 7200);
        pushProbability = preferences.getFloat(SPLASH_PUSH_PB, 0);
        // The default here is null, so getPushBucket can return null after loading even though the
        // field starts as "".
        pushBucket = preferences.getString(SPLASH_PUSH_SPLASH_BUCKET, null);
        pushSessionTime = preferences.getInt(SPLASH_PUSH_SESSION_TIME, 7200);

        mAppstoreBucket = preferences.getString(APP_STORE_BUCKET, "");
        mAppstoreJumpToStore = preferences.getInt(APP_JUMP_TO_STORE, 0);

        floatingWaitingTime = preferences.getInt(FLOATING_WAITING_TIME, 45);
        // Stored seconds become milliseconds: 45 gives 45000.
        floatingWaitingTime = floatingWaitingTime * 1000;

        floatingIntervalTime = preferences.getInt(FLOATING_INTERVAL_TIME, 30);
        // Stored minutes become milliseconds: 30 gives 1800000.
        floatingIntervalTime = floatingIntervalTime * 60 * 1000;

        floatingChannelCount = preferences.getInt(FLOATING_CHANNEL_COUNT, 3);
        floatingDayCount = preferences.getInt(FLOATING_DAY_COUNT, 5);

        mbLoadProperties = true;
    }

    public void readSplashConfig(JSONObject jresult) {
        JSONObject config = jresult.optJSONObject("splash_config");
        if (config != null) {
            Log.v(SplashScreenDbUtil.TAG, config.toString());
            // optInt falls back to the given default when a key is missing or not numeric, so an
            // empty config still yields 250, 1750 and 7200.
            int fetch = config.optInt(SPLASH_FETCH_TIME, 250);
            int passed = config.optInt(SPLASH_WAITING_TIME, 1750);
            int sessionTime = config.optInt("session_time", 7200);
            // This is saved at once with its own apply, separately from the editor below, whatever
            // happens to the other values.
            setViewExposeTime(config.optInt("view_expose_time", 1));

            int floatingWaitTime = config.optInt(FLOATING_WAITING_TIME, 45);
            // The fields take milliseconds here, while the raw seconds and minutes are persisted
            // below, which is the form loadAllSplashSettings converts.
            floatingWaitingTime = floatingWaitTime * 1000;

            int intervalTime = config.optInt(FLOATING_INTERVAL_TIME, 30);
            floatingIntervalTime = intervalTime * 60 * 1000;

            floatingChannelCount = config.optInt(FLOATING_CHANNEL_COUNT, 3);
            floatingDayCount = config.optInt(FLOATING_DAY_COUNT, 5);

            SharedPreferences.Editor editor = preferences.edit();

            // The fetch and waiting times are accepted only together and only when both are
            // positive. Example: fetch 0 with waiting 2000 keeps both previous values in storage
            // and in the fields.
            if (fetch > 0 && passed > 0) {
                editor.putInt(SPLASH_FETCH_TIME, fetch);
                editor.putInt(SPLASH_WAITING_TIME, passed);

                this.fetchTime = fetch;
                this.waitingTime = passed;
            }

            if (sessionTime > 0) {
                editor.putInt(SPLASH_SESSION_TIME, sessionTime);
                // The local sessionTime shadows the field, hence this.sessionTime.
                this.sessionTime = sessionTime;
            }

            // The floating values are written without a range check, in the units they arrived in.
            editor.putInt(FLOATING_WAITING_TIME, floatingWaitTime);
            editor.putInt(FLOATING_INTERVAL_TIME, intervalTime);
            editor.putInt(FLOATING_CHANNEL_COUNT, floatingChannelCount);
            editor.putInt(FLOATING_DAY_COUNT, floatingDayCount);

            // The fields are already updated, so getters see the new values before apply's
            // asynchronous write completes.
            editor.apply();
        }
    }

    /**
     * The sessionTime argument updates the pushSessionTime field. It is persisted under
     * SPLASH_PUSH_SESSION_TIME, which loadAllSplashSettings reads into pushSessionTime.
     */
    public void saveSplashProbability(float pushProbability, String pushBucket, int sessionTime) {
        // Nothing is validated here: a negative probability is stored as given and only clamped by
        // getPushProbability.
        SharedPreferences.Editor editor = preferences.edit();

        this.pushProbability = pushProbability;
        this.pushBucket = pushBucket;
        this.pushSessionTime = sessionTime;

        editor.putFloat(SPLASH_PUSH_PB, pushProbability);
        editor.putString(SPLASH_PUSH_SPLASH_BUCKET, pushBucket);
        editor.putInt(SPLASH_PUSH_SESSION_TIME, sessionTime);

        editor.apply();
    }

    public void saveAppStoreBucket(JSONObject jresult) {
        JSONObject appStore = jresult.optJSONObject("app_store");
        if (appStore != null) {
            // optString and optInt default to "" and 0, so an "app_store" object missing either
            // key overwrites the stored value with that default. If there is no "app_store"
            // object, nothing changes.
            mAppstoreBucket = appStore.optString("bucket");
            mAppstoreJumpToStore = appStore.optInt("jump_store");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(APP_STORE_BUCKET, mAppstoreBucket);
            editor.putInt(APP_JUMP_TO_STORE, mAppstoreJumpToStore);
            editor.apply();
        }
    }

    public void setHomePopAdEnabled(boolean enabled){
        // The flags are stored as 1 or 0, and their readers default to 1, so each ad type counts
        // as enabled until it is turned off.
        preferences.edit().putInt(KEY_HOME_POP_AD_ENABLE, enabled?1:0).apply();
    }

    public void setPull2RefreshAdEnabled(boolean enabled){
        preferences.edit().putInt(KEY_PULL2REFRESH_AD_ENABLE, enabled?1:0).apply();
    }

    public void setBlossomsAdEnabled(boolean enabled){
        preferences.edit().putInt("blossom_ad", enabled?1:0).apply();
    }

    public void setNewUiTheme(int theme){
        preferences.edit().putInt(KEY_NEW_UI_THEME, theme).apply();
    }

    public boolean useNewUiTheme(){
        return true;
    }

    public boolean isHomePopAdEnabled(){
        return preferences.getInt(KEY_HOME_POP_AD_ENABLE, 1) == 1;
    }

    public boolean isPull2RefreshAdEnabled(){
        return preferences.getInt(KEY_PULL2REFRESH_AD_ENABLE, 1) == 1;
    }

    public boolean isBlossomsAdEnabled(){
        return preferences.getInt("blossom_ad", 1) == 1;
    }

    private void setViewExposeTime(int time){
        preferences.edit().putInt(KEY_VIEW_EXPOSE_TIME, time).apply();
    }

    public int getViewExposeTime(){
        // The default 1 applies until readSplashConfig stores a server value.
        return preferences.getInt(KEY_VIEW_EXPOSE_TIME, 1);
    }

    public long getFloatingWaitingTime() {
        // In milliseconds, or -1 before loading.
        return floatingWaitingTime;
    }

    public long getFloatingIntervalTime() {
        return floatingIntervalTime;
    }

    public int getFloatingChannelCount() {
        return floatingChannelCount;
    }

    public int getFloatingDayCount(){
        return floatingDayCount;
    }
}
