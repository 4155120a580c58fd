/*
 * Ties one badge type to a broadcast receiver and a registry of listeners keyed by type id. Calls
 * to register() and unregister() mark the span in which broadcasts reach set() and clear(). Those
 * two methods fan each broadcast out to the listeners stored for its type id.
 */
package com.dormevio.zhiyue.android.view.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class BadgeReceiverRegistrar {

	Context context;
	BadgeBroadcasts.BadgeType badgeType;
	BadgeListenerRegistry listeners;
	IntentFilter filter;
	BroadcastReceiver broadcastReceiver;

	public BadgeReceiverRegistrar(Context context,
			BadgeBroadcasts.BadgeType badgeType) {
		this.context = context;
		this.badgeType = badgeType;
		listeners = new BadgeListenerRegistry();
		
		String action = BadgeBroadcasts.getActionName(badgeType);
		filter = new IntentFilter();
		filter.addAction(action);
		// The highest priority puts this filter ahead of lower-priority receivers for ordered
		// broadcasts.
		filter.setPriority(1000);
		
		broadcastReceiver = new BadgeBroadcastReceiver(this, action);
	}

	final void set(int count, String typeId) {
		// When the type id has no listeners, including a null id, this is a no-op.
		if (!listeners.hasListeners(typeId))
			return;

		for (BadgeListener listener : listeners.getListeners(typeId)) {
			listener.set(count);
		}
	}

	/**
	 * Same guard as set(); this dispatches clear() to every listener for the type id.
	 */
	final void clear(String typeId) {
		if (!listeners.hasListeners(typeId))
			return;

		for (BadgeListener listener : listeners.getListeners(typeId)) {
			listener.clear();
		}
	}

	public BadgeBroadcasts.BadgeType getBadgeType() {
		return badgeType;
	}

	public void register() {
		// Any exception from registering is swallowed, and unregister() does the same, so a
		// repeated or unmatched call fails silently.
		try {
			context.registerReceiver(broadcastReceiver, filter);
		} catch (Exception ex) {
		}
	}

	public void unregister() {
		try {
			context.unregisterReceiver(broadcastReceiver);
		} catch (Exception ex) {
		}
	}

	public void removeListener(BadgeListener listener, String typeId) {
		if (!listeners.hasListeners(typeId))
			return;

		// Removing from an id with no list does nothing; the id's list stays in the map even when
		// it becomes empty.
		listeners.getListeners(typeId).remove(listener);
	}
}
