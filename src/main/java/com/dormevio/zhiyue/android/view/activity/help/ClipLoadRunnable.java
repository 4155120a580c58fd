/*
 * Looks up a saved draft by the activity's clip id and passes it to the activity's handler.
 * Nothing is sent when no draft matches.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.os.Message;

import com.dormevio.zhiyue.android.store.DraftData;

class ClipLoadRunnable implements Runnable {
	final HelpTougaoActivity activity;

	ClipLoadRunnable(HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DraftData draftData = activity.draftStore.findPost(activity.clipId);
		if (draftData != null) {
			Message msg = Message.obtain();
			msg.obj = draftData;
			// What code 1 tells the handler that obj holds a DraftData.
			msg.what = 1;
			activity.messageHandler.sendMessage(msg);
		}
	}
}
