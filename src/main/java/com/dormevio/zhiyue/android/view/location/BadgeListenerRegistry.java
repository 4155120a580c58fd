/*
 * Holds badge listener lists keyed by type id.
 */
package com.dormevio.zhiyue.android.view.location;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BadgeListenerRegistry {
	Map<String, List<BadgeListener>> map = new ConcurrentHashMap<String, List<BadgeListener>>(
			0);

	public boolean hasListeners(String typeId) {
		// The null check is needed because ConcurrentHashMap throws on a null key.
		return typeId != null && map.containsKey(typeId);
	}

	public List<BadgeListener> getListeners(String typeId) {
		// Returns null for an unknown id, so callers test hasListeners first.
		return map.get(typeId);
	}
}
