/*
 * Queries the media store's files table on each loadFolders call. Each row whose file still exists
 * becomes one ImageItem, which is placed both in the all-items folder and in the folder for its
 * bucket name. The selection string and its argument list are built together so that each ?
 * placeholder lines up with one argument. The singleton also holds a list that setImages replaces
 * and getImages returns as is, so one screen can hand items to a preview screen.
 */
package com.imagepicker.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.imagepicker.bean.FolderItem;
import com.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads images and videos from the media store into folders, and keeps the list that the preview
 * screens page through.
 */
public class MediaRepository {

    private static final MediaRepository INSTANCE = new MediaRepository();

    private List<ImageItem> images = new ArrayList<>();

    private MediaRepository() {
    }

    public static MediaRepository getInstance() {
        return INSTANCE;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    /**
     * Newest first. The first folder, named allAlbumName, holds every item; the others follow the
     * media store's buckets. Files that no longer exist are left out.
     */
    public List<FolderItem> loadFolders(Context context, String allAlbumName, boolean showImage, boolean showVideo,
                                        boolean showGif) {
        // These are the placeholder values for the IN clause. The gif exclusion appends one more
        // value after them, so their order must match the selection string.
        List<String> args = new ArrayList<>();
        if (showImage) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        if (showVideo) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        List<FolderItem> folders = new ArrayList<>();
        // When neither images nor videos are requested, the query is skipped and the result is
        // empty, without even the all-items folder.
        if (args.isEmpty()) {
            return folders;
        }
        // One ? per requested type; both types give IN (?,?).
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?");
        for (int i = 1; i < args.size(); i++) {
            selection.append(",?");
        }
        selection.append(")");
        if (!showGif) {
            selection.append(" AND ").append(MediaStore.Files.FileColumns.MIME_TYPE).append("!=?");
            args.add("image/gif");
        }
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        FolderItem all = new FolderItem(allAlbumName);
        // Insertion order keeps the buckets in the order of their newest item, because rows arrive
        // newest first.
        Map<String, FolderItem> buckets = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection.toString(), args.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String mimeType = cursor.getString(2);
                // Duration is read only for video mime types; images and rows with a null mime
                // type get 0.
                long duration = mimeType != null && mimeType.startsWith("video/") ? cursor.getLong(3) : 0;
                ImageItem item = new ImageItem(path, cursor.getLong(1), duration, mimeType);
                all.getImages().add(item);
                String bucket = cursor.getString(4);
                // A row without a bucket name is filed under the name of its parent directory.
                if (bucket == null) {
                    bucket = new File(path).getParentFile().getName();
                }
                FolderItem folder = buckets.get(bucket);
                if (folder == null) {
                    folder = new FolderItem(bucket);
                    buckets.put(bucket, folder);
                }
                folder.getImages().add(item);
            }
        }
        folders.add(all);
        folders.addAll(buckets.values());
        return folders;
    }
}
