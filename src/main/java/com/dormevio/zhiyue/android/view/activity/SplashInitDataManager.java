/*
 * Keeps the splash statistics in a private preferences file.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 启动页统计：启动次数与累计停留时长
 */
class SplashInitDataManager {

    private final SharedPreferences preferences;

    SplashInitDataManager(Context context) {
        preferences = context.getSharedPreferences("splash_init_data", Context.MODE_PRIVATE);
    }

    /**
     * 启动次数加一，并累计本次启动页停留的毫秒数
     */
    void splashCountPlus(long duration) {
        // For example, with count 4 and duration 12000, a call with 1500 stores 5 and 13500. Both
        // values are read and written in one edit, and apply writes them in the background.
        preferences.edit()
                .putInt("splash_count", preferences.getInt("splash_count", 0) + 1)
                .putLong("splash_duration", preferences.getLong("splash_duration", 0) + duration)
                .apply();
    }
}
