/*
 * Copies plain text to the system clipboard and reads it back, using the clipboard service from
 * the stored Context. Each call fetches the service again. Any exception is logged rather than
 * thrown, so a failed copy does nothing and a failed read returns null.
 */
package com.dormevio.zhiyue.android.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dormevio.zhiyue.android.utils.Logger;

public class ClipboardHelper {
	
	private final Context context;

	public ClipboardHelper(Context context) {
		this.context = context;
	}
	
	public void copyToClipboard(String s) {
		try {
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(null, s);
			clipboard.setPrimaryClip(clip);
		} catch (Exception e) {
			Logger.errorWithThrowable("ClipboardManager", "copy error ", e);
		}
	}

	public String getText() {
		String result = null;
		try {
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = clipboard.getPrimaryClip();
			if (null != clipData && clipData.getItemCount() != 0) {
				ClipData.Item item = clipData.getItemAt(0);
				// Only the first item is read. Trimming turns whitespace-only text into an empty
				// string, while an item with no text gives null.
				result = null != item.getText() ? item.getText().toString().trim() : null;
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("ClipboardManager", "getText error ", e);
		}
		return result;
	}
	
}
