package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The WeChat pay results that arrived while the pay screen was away, by order id.
 */
public class OrderWxPayResultManager {

	final Map<String, ActionMessage> results = new HashMap<String, ActionMessage>();

	public void addItem(String orderId, ActionMessage result) {
		results.put(orderId, result);
	}

	public ActionMessage getItem(String orderId) {
		return results.get(orderId);
	}

	public void clear(String orderId) {
		results.remove(orderId);
	}
}
