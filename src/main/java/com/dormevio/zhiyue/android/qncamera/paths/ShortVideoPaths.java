/*
 * Built once at class initialisation from the application's root directory path plus "/short/".
 */
package com.dormevio.zhiyue.android.qncamera.paths;

import com.dormevio.zhiyue.android.ZhiyueApplication;

public class ShortVideoPaths {
    public static final String shortDir = ZhiyueApplication.getInstance().getSystemManagers().getRootDirPath() + "/short/";
}
