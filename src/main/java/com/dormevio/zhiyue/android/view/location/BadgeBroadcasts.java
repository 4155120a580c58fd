/*
 * Static helpers that build and read badge-update broadcasts. The action name is derived from the
 * badge type, and the count and type id travel as intent extras, which the receiver reads back
 * with the getters below.
 */
package com.dormevio.zhiyue.android.view.location;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;

public class BadgeBroadcasts {
	public enum BadgeType {
		draft
	}

	public static String getActionName(BadgeType badgeType) {
		// For draft, this yields the fixed prefix followed by "draft".
		return "post.intent.action.BadgeUpdateService_" + badgeType.name();
	}

	public static void sendBadge(Context context, int count, BadgeType badgeType) {
		sendBadge(context, count, badgeType, null);
	}

	public static void sendBadge(Context context, int count,
			BadgeType badgeType, String typeId) {
		Intent intent = new Intent(getActionName(badgeType));
		intent.putExtra("count", count);

		// A null or blank type id is sent as "-1", so receivers get a non-null id from this
		// sender.
		if (StringUtils.isBlank(typeId)) {
			intent.putExtra("typeId", "-1");
		}else {
			intent.putExtra("typeId", typeId);
		}

		context.sendBroadcast(intent);
	}

	public static int getCount(Intent intent) {
		// A missing count extra reads as 0.
		return intent.getIntExtra("count", 0);
	}

	public static String getTypeId(Intent intent) {
		return intent.getStringExtra("typeId");
	}
}
