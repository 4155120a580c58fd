package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path and orientation of a picked image whose content Uri has no data column (a documents
 * provider Uri such as "image:123"): it is looked up in the media store by its id.
 */
public class UriPathUtils {

	public static class PathOrientation {
		private final String path;
		private final int orientation;

		PathOrientation(String path, int orientation) {
			this.path = path;
			this.orientation = orientation;
		}

		public String getPath() {
			return path;
		}

		public int getOrientation() {
			return orientation;
		}
	}

	/** null when the Uri is no media document or the image is not in the media store. */
	public static PathOrientation getPathFromUri(Context context, Uri uri) {
		if (!DocumentsContract.isDocumentUri(context, uri)
				|| !"com.android.providers.media.documents".equals(uri.getAuthority())) {
			return null;
		}
		String documentId = DocumentsContract.getDocumentId(uri);
		String id = documentId.substring(documentId.indexOf(':') + 1);
		String[] fields = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fields,
				MediaStore.Images.Media._ID + "=?", new String[]{id}, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				return new PathOrientation(cursor.getString(0), cursor.getInt(1));
			}
			return null;
		} finally {
			cursor.close();
		}
	}
}
