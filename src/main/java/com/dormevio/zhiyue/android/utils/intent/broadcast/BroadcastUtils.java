package com.dormevio.zhiyue.android.utils.intent.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class BroadcastUtils {

	/**
	 * Check if intent can be broadcast by any BroadcastReceiver
	 * 
	 * @param context
	 *            Context
	 * @param intent
	 *            Intent
	 * @return true for broadcastable, false for not.
	 */
	public static boolean hasBroadcastReceiver(Context context, Intent intent) {
		final List<ResolveInfo> list = context.getPackageManager()
				.queryBroadcastReceivers(intent, 0);
		// A null list and an empty list both yield false, meaning no receiver matches the intent.
		return list != null && list.size() > 0;
	}
}
