package com.wellatro.yac.ftvideoclip.videoedit.util;

import com.wellatro.yac.ftvideoclip.CameraContext;

import java.io.File;

public final class PictureUtils {

    private PictureUtils() {
    }

    /**
     * Folder for the trim strip's thumbnails, under the temporary dir; it is created if missing.
     */
    public static String getSaveEditThumbnailDir() {
        File dir = new File(CameraContext.INSTANCE.getVideoTemporaryDir(), "thumbnail");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
