/*
 * Mutable holder for one ad's image URL, display duration, description, type codes and an optional
 * View. isNullable returns false here, while NullableAdInfoData returns true.
 */
package com.wellatro.adsdk.video.ad;

import android.view.View;

public class AdInfoData implements IAdInfoData {

    private int type;
    /**
     * Starts as an empty string, whereas description starts as null.
     */
    private String imgUrl = "";
    /**
     * Starts at 6, and setDuration keeps it above zero.
     */
    private int duration = 6;
    private String description;
    private int thirdAdType = 0;
    private View thirdAdView;

    @Override
    public void setImageUrl(String url) {
        imgUrl = url;
    }

    @Override
    public String getImageUrl() {
        return imgUrl;
    }

    @Override
    public void setDuration(int d) {
        // Non-positive input is replaced by 6, so setDuration(0) and setDuration(-3) both store 6,
        // while setDuration(10) stores 10.
        duration = d > 0 ? d : 6;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void setDesc(String desc) {
        description = desc;
    }

    @Override
    public String getDesc() {
        return description;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int something) {
        type = something;
    }

    @Override
    public int getThirdAdType() {
        return thirdAdType;
    }

    @Override
    public void setThirdAdType(int thirdAdType) {
        this.thirdAdType = thirdAdType;
    }

    @Override
    public void setThirdAdView(View view){
        thirdAdView = view;
    }

    @Override
    public View getThirdAdView(){
        return thirdAdView;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
