/*
 * Builds and starts the score mall browser screen and reads its extras back. buildWebIntent can
 * append a token to the url, and startWeb launches the result. The openWeb overloads fill in
 * defaults: no token, so nothing is appended, and a header colour of 0.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ScoreMallBorwser;

public class ScoreMallIntents {

	public static String getUrl(Intent intent) {
		return intent.getStringExtra("url");
	}

	public static String getTitle(Intent intent) {
		return intent.getStringExtra("title");
	}

	public static boolean isScale(Intent intent) {
		return intent.getBooleanExtra("scale", false);
	}

	public static boolean needTitle(Intent intent) {
		return intent.getBooleanExtra("key_need_title", false);
	}

	public static boolean enableCookie(Intent intent) {
		// An absent extra means true here, while needTitle and scale read false when absent.
		return intent.getBooleanExtra("enable_cookie", true);
	}

	public static int getHeaderBackColor(Intent intent) {
		return intent.getIntExtra("header_back_color", 0);
	}
	
	public static Intent buildWebIntent(Context fromContext, String title, String url, boolean scale,
			boolean enableCookie, boolean needTitle, String token, 
			String columnId, boolean hasAppend, int headerBackColor) {
		if (StringUtils.hasContent(token) && !hasAppend) { // 有传入token并且没追加过
			if (url.contains("?")) {
				url += "&" + token;
			} else {
				url += "?" + token;
			}
		}

		Intent intent = new Intent(fromContext, ScoreMallBorwser.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("scale", scale);
		intent.putExtra("enable_cookie", enableCookie);
		intent.putExtra("key_need_title", needTitle);

		// An empty columnId leaves the extra out. headerBackColor is always written, and 0 matches
		// getHeaderBackColor's default.
		if (StringUtils.hasContent(columnId)) {
			intent.putExtra("column_id", columnId);
		}
		intent.putExtra("header_back_color", headerBackColor);
		return intent;
	}
	
	public static void startWeb(Context context, String title, String url, boolean scale,
			boolean enableCookie, boolean needTitle, String token, 
			String columnId, boolean hasAppend, int headerBackColor) {
		Intent intent = buildWebIntent(context, title, url, scale, enableCookie, needTitle, token, 
				columnId, hasAppend, headerBackColor);
		context.startActivity(intent);
	}
	
	public static void openWeb(Context fromContext, String title, String url) {
		openWeb(fromContext, title, url, false, true, true, "", "", true);
	}

	public static void openWebWithTitle(Context fromContext, String title, String url, boolean needTitle) {
		openWeb(fromContext, title, url, false, true, needTitle, "", "", true);
	}

	public static void openWeb(Context fromContext, String title, String url, boolean scale,
                               boolean enableCookie, boolean needTitle, String token, String columnId, boolean hasAppend) {
		startWeb(fromContext, title, url, scale, enableCookie, needTitle, token, columnId, hasAppend, 0);
	}
}
