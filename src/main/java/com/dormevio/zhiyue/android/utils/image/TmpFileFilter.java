/*
 * File filter that accepts only files whose absolute path ends in ".tmp", the suffix getTmpFile
 * gives to partial downloads.
 */
package com.dormevio.zhiyue.android.utils.image;

import java.io.File;
import java.io.FileFilter;

class TmpFileFilter implements FileFilter {
    final ImageDiskCache owner;

    TmpFileFilter(ImageDiskCache owner) {
        this.owner = owner;
    }

    public boolean accept(File file) {
        return file.getAbsolutePath().endsWith(".tmp");
    }
}
