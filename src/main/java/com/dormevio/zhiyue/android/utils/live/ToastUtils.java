package com.dormevio.zhiyue.android.utils.live;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

	/**
	 * 短时间显示Toast消息
	 * 
	 * @param context
	 * @param message
	 */
	public static void showShort(Context context, String message) {
		// Needs a thread with a Looper, normally the main thread, or makeText throws.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 长时间显示Toast消息
	 * 
	 * @param context
	 * @param message
	 */
	public static void showLong(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

}
