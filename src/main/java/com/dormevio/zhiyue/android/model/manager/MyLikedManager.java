package com.dormevio.zhiyue.android.model.manager;

/**
 * The articles the user liked; their cards show the article summary.
 */
public class MyLikedManager {

	public static boolean getNeedSummary() {
		return true;
	}
}
