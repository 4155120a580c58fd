/*
 * Holds one ad insertion point: a type, a playback time and a one-shot expired flag. getTime folds
 * the two together, so callers get the stored time only for mid-play points and the negative type
 * code otherwise.
 */
package com.wellatro.adsdk.video.intercut;

/**
 * Description : 插播插入的位置.
 */

public class InterPosition implements IInterPosition {
    private static final String TAG = "InterPosition";
    /**
     * Starts as NULL until setType is called.
     */
    @InterCutType
    private int type = InterCutType.NULL;
    private long time;

    /**
     * 广告点过期，只能消费一次
     */
    private boolean isExpire;

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * 纠正时间
     * 如果类型是播放前/播放后，用position为{@link #type}
     * 如果类型播放中，用position为视频时间{@link #time}
     *
     * @return video time, ms
     */
    @Override
    public long getTime() {
        // Example: type START with time 5000 gives -1, END gives -2, and MIDDLE gives 5000.
        if (type == InterCutType.MIDDLE) {
            return time;
        }
        return type;
    }

    @Override
    public void setExpire() {
        isExpire = true;
    }

    @Override
    public boolean isExpire() {
        return isExpire;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
