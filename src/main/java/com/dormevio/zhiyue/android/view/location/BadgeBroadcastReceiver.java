/*
 * Receiver that turns badge broadcasts for its own action into set or clear calls on its
 * registrar, keyed by the broadcast's type id.
 */
package com.dormevio.zhiyue.android.view.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BadgeBroadcastReceiver extends BroadcastReceiver {
	final BadgeReceiverRegistrar owner;
	final String action;

	BadgeBroadcastReceiver(BadgeReceiverRegistrar owner, String action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(action)) {
			String typeId = BadgeBroadcasts.getTypeId(intent);
			int count = BadgeBroadcasts.getCount(intent);
			// A count above zero sets the badge for the type id. Zero, a negative value or a
			// missing count extra, which is read as 0, clears it.
			if (count > 0)
				owner.set(count, typeId);
			else
				owner.clear(typeId);
		}
	}
}
