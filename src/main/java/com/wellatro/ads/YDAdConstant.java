/*
 * Holds the log tag used by YDAdImpl and the integer codes for an ad's action type and display
 * type. Each group uses -1 as its unknown value.
 */
package com.wellatro.ads;

public class YDAdConstant {
    public static final String Tag = "YDAds";
    //广告动作类型
    public static final int ACTION_TYPE_UNKNOWN = -1;
    public static final int ACTION_TYPE_DOWNLOAD = 1;
    public static final int ACTION_TYPE_LANDING_PAGE = 2;
    public static final int ACTION_TYPE_BROWSER = 3;
    public static final int ACTION_TYPE_DIAL = 4;

    //广告类型
    public static final int SHOW_TYPE_UNKNOWN = -1;
    public static final int SHOW_TYPE_VIDEO = 1;
    public static final int SHOW_TYPE_LARGE_IMAGE = 2;
    public static final int SHOW_TYPE_GROUP_IMAGE = 3;
    public static final int SHOW_TYPE_SMALL_IMAGE = 4;
}
