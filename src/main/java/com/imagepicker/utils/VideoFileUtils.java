/*
 * Decides from a path's extension alone whether the path names a video.
 */
package com.imagepicker.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class VideoFileUtils {

    /**
     * True when the path's extension is that of a video file, e.g. ".mp4".
     */
    public static boolean isVideo(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        // Takes the text after the last dot, lower-cased with the root locale; a path that ends in
        // a dot gives an empty extension.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // When the platform map knows no type for the extension, a fixed list of four extensions
        // decides.
        return mimeType != null ? mimeType.startsWith("video/")
                : extension.equals("mp4") || extension.equals("3gp") || extension.equals("mov") || extension.equals("mkv");
    }
}
