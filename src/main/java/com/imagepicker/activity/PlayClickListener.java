/*
 * On tap, looks up the current item's file path in the media store's video table. If a row
 * matches, its content Uri is opened in a video player with read permission granted. A path that
 * is not in the media store opens nothing.
 */
package com.imagepicker.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Plays the previewed video in the system's player, through its media store Uri.
 */
class PlayClickListener implements View.OnClickListener {
    final ImagePreActivity activity;

    PlayClickListener(ImagePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = activity.images.get(activity.viewPager.getCurrentItem()).getPath();
        Uri uri = null;
        // The query asks for the _ID of the row whose file path column equals the path.
        // Try-with-resources closes the cursor.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The content Uri is the video table Uri with the row id appended.
                uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
            }
        }
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // The player is given read access to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
