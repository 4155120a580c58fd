/*
 * Holds two relative directory paths under contribs, joined with the platform file separator.
 */
package com.dormevio.zhiyue.android.utils;

import java.io.File;

public class AppConstants {

    public static final String galleryDir = "contribs" + File.separator
            + "gallery";
    public static final String videoDir = "contribs" + File.separator + "video";

}
