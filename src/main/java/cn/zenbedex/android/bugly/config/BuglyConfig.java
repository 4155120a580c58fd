/*
 * Holds static settings whose text is produced by StringDecoder when the class loads, and picks
 * one of two private values according to two mode flags.
 */
package cn.zenbedex.android.bugly.config;

import cn.zenbedex.android.shell.strings.StringDecoder;

public class BuglyConfig {

    public static String mainConfig = StringDecoder.decode("", "", "");

    public static String reportUrl = StringDecoder.decode("", "", "");

    public static boolean debugMode = false;

    public static boolean releaseMode = false;

    private static String releaseValue = StringDecoder.decode("", "", "");

    private static String debugValue = StringDecoder.decode("", "", "");

    public static String getConfig() {
        // releaseValue is returned only when both flags are false; either flag being true selects
        // debugValue.
        if (releaseMode || debugMode) {
            return debugValue;
        } else {
            return releaseValue;
        }
    }
}
