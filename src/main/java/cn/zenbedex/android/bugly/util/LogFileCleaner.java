/*
 * Tests a path for a regular, non-empty file; directories and missing paths give false.
 */
package cn.zenbedex.android.bugly.util;

import java.io.File;

public class LogFileCleaner {

    // 日志文件存在且有内容
    public static boolean hasMatchingLog(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }
}
