/*
 * Holds four notice settings as raw ints rather than booleans. Each defaults to 0 when absent, and
 * callers must interpret the numbers themselves.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;

public class JiaoYouNoticeConfigDataBean implements Serializable {
    private int hasNewNotice;
    private int likeMeNotice;
    private int showArea;
    private int veryLikeMeNotice;

    public int getHasNewNotice() {
        return hasNewNotice;
    }

    public int getLikeMeNotice() {
        return likeMeNotice;
    }

    public int getShowArea() {
        return showArea;
    }

    public int getVeryLikeMeNotice() {
        return veryLikeMeNotice;
    }
}
