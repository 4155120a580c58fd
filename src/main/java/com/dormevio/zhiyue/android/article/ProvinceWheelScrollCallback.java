/*
 * Hands a loaded list straight to the picker's loadCities. The error is ignored, and a null list
 * is passed on as is, so any handling of failure happens inside loadCities.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class ProvinceWheelScrollCallback implements AsyncQueryTask.LoadCallback {
	final AddressPicker owner;
	ProvinceWheelScrollCallback(AddressPicker owner) {
		this.owner = owner;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception e, Object response, int type) {
		onLoaded(e, (ArrayList<IdNameMeta>) response, type);
	}

	public void onLoaded(Exception e, ArrayList<IdNameMeta> container, int requestType) {
		owner.loadCities(container);
	}
}
