/*
 * File filter that accepts every file whose absolute path is not in the given set;
 * clearUnusedFiles fills that set with the paths of downloads in progress.
 */
package com.dormevio.zhiyue.android.utils.image;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;

class ExcludingFileFilter implements FileFilter {
    final ImageDiskCache owner;
    final HashSet excluded;

    ExcludingFileFilter(ImageDiskCache owner, HashSet hashset) {
        this.owner = owner;
        excluded = hashset;
    }

    public boolean accept(File file) {
        return !excluded.contains(file.getAbsolutePath());
    }
}
