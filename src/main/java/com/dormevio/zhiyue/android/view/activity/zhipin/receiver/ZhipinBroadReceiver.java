/*
 * Dispatches two broadcast actions to optional listeners: a refresh action, which
 * SaveResumeCallback sends after a resume save, and a push-dialog action that carries a type and a
 * URL. An action whose listener has not been set is dropped.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ZhipinBroadReceiver extends BroadcastReceiver {

	RefreshListener refreshListener;
	PushDialogListener pushDialogListener;

	public interface RefreshListener {
		void onRefresh(String url);
	}

	public interface PushDialogListener {
		void showPushDialog(int type, String url);
	}

	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setPushDialogListener(PushDialogListener pushDialogListener) {
		this.pushDialogListener = pushDialogListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			if ("Zhipin_Refresh_Status_Url".equals(intent.getAction())) {
				if (refreshListener != null) {
					// The refresh action carries no URL, so the listener always receives an empty
					// string.
					refreshListener.onRefresh("");
				}

			} else if ("Zhipin_Show_Push_Dialog".equals(intent.getAction())) {
				// A missing type extra arrives as -1, and a missing url extra arrives as null.
				int type = intent.getIntExtra("type", -1);
				String url = intent.getStringExtra("url");
				if (pushDialogListener != null) {
					pushDialogListener.showPushDialog(type, url);
				}
			}
		}
	}
}
