/*
 * Accepts every file except one named list, so cleaning keeps it.
 */
package com.dormevio.zhiyue.android.utils;

import java.io.File;
import java.io.FileFilter;

class ListFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {

        return !file.getName().equals("list");
    }
}
