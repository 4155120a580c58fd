/*
 * Shared do-nothing IAdInfoData. Every setter discards its argument, getters return null or 0, and
 * isNullable returns true.
 */
package com.wellatro.adsdk.video.ad;

import android.view.View;

/**
 * 单例模式
 * 为空的 AdInfoData
 */
public final class NullableAdInfoData implements IAdInfoData {

    /**
     * volatile lets the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile NullableAdInfoData instance;

    private NullableAdInfoData() {
    }

    public static NullableAdInfoData getInstance() {

        if (instance == null) {
            synchronized (NullableAdInfoData.class) {
                if (instance == null) {
                    instance = new NullableAdInfoData();
                }
            }
        }

        return instance;
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public void setImageUrl(String url) {

    }

    /**
     * Returns null, unlike a fresh AdInfoData whose URL starts as an empty string, so readers must
     * handle null here.
     */
    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void setDuration(int d) {

    }

    /**
     * Returns 0 even though AdInfoData never stores a duration below 1.
     */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void setDesc(String desc) {

    }

    @Override
    public String getDesc() {
        return null;
    }


    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public int getThirdAdType(){
        return 0;
    }

    @Override
    public void setThirdAdType(int thirdAdType) {

    }

    @Override
    public void setThirdAdView(View view) {

    }

    @Override
    public View getThirdAdView() {
        return null;
    }
}
