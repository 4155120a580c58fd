/*
 * Thread-safe multimap from a key to the callbacks added under it; removeAll takes a key's whole
 * list out, so each added callback is returned at most once.
 */
package com.dormevio.zhiyue.android.utils.image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallbackMultiMap<Query, Callback> {
	protected HashMap<Query, ArrayList<Callback>> data = new HashMap<Query, ArrayList<Callback>>();
	protected Object locker = new Object();

	public CallbackMultiMap() {
	}

	public void addCallback(Query k, Callback v) {
		synchronized (locker) {
			ArrayList<Callback> callbackList = data.get(k);
			if (callbackList != null) {
				callbackList.add(v);
			} else {
				callbackList = new ArrayList<Callback>();
				
				callbackList.add(v);
				data.put(k, callbackList);
			}
		}
	}

	/**
	 * Returns null, not an empty list, for a key with no callbacks.
	 */
	public List<Callback> removeAll(Query k) {
		synchronized (locker) {
			ArrayList<Callback> list = data.remove(k);
			return list;
		}
	}
}
