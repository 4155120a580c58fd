/*
 * Decides which entries of the app cache directory a cleaner may delete: files and most
 * directories pass, four named directories are kept, and appclips is emptied except for its list
 * entry instead of being removed.
 */
package com.dormevio.zhiyue.android.utils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

class CacheFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            String fileName = file.getName();
            if (fileName.equals("log") || fileName.equals("css")
                    || fileName.equals("saved") || fileName.equals(".images")) {
                return false;
            } else if (fileName.equals("appclips")) {
                try {
                    FileUtils.cleanDirectory(file, new ListFileFilter());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return false;
            }
            return true;
        }
        return true;
    }
}
