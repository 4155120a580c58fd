// Stand-in for the Qiniu RTC SDK: the beauty levels (smoothing, redden, whiten) and whether beauty is on.
package com.qiniu.droid.rtc;

public class QNBeautySetting {
    private float beautyLevel;
    private float redden;
    private float whiten;
    private boolean enabled = true;

    public QNBeautySetting(float beautyLevel, float redden, float whiten) {
        this.beautyLevel = beautyLevel;
        this.redden = redden;
        this.whiten = whiten;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public float getRedden() {
        return redden;
    }

    public float getWhiten() {
        return whiten;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
