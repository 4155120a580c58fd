/*
 * Keeps a HashMap's values also in a list, appended or put at the front; put, remove and clear
 * keep both in step, and getOrderedValues hands out copies.
 */
package com.dormevio.zhiyue.android.utils.live;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MyHashMap<K, V> extends HashMap<K, V> {

	private List<V> mOrderedValues = new LinkedList<V>();

	public List<V> getOrderedValues() {
		return new ArrayList<V>(mOrderedValues);
	}

	public List<V> getOrderedValues(V except) {
		List<V> list = new LinkedList<V>(mOrderedValues);
		list.remove(except);
		return list;
	}

	public V put(K key, V value, boolean head) {
		// Drops the key's old value and an equal value held under another key, so the new value is
		// not listed twice.
		mOrderedValues.remove(get(key));
		mOrderedValues.remove(value);

		if (head) {
			mOrderedValues.add(0, value);
		} else {
			mOrderedValues.add(value);
		}

		return super.put(key, value);
	}

	@Override
	public V put(K key, V value) {
		return put(key, value, false);
	}

	@Override
	public V remove(Object key) {
		V prev = super.remove(key);
		mOrderedValues.remove(prev);
		return prev;
	}

	@Override
	public void clear() {
		mOrderedValues.clear();
		super.clear();
	}
}
