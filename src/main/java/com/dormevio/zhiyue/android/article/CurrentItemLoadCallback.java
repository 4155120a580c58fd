/*
 * Second step of an address lookup chain. It takes the list loaded for the city level and picks
 * the entry at cityWheel's current position. It then requests that entry's areas, and
 * SelectedItemCallback receives them.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class CurrentItemLoadCallback implements AsyncQueryTask.LoadCallback {
	final AreaWheelChangeCallback owner;
	CurrentItemLoadCallback(AreaWheelChangeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception e, Object response, int type) {
		// Unchecked cast: the response is treated as an ArrayList of IdNameMeta, and any other
		// runtime type throws ClassCastException here.
		onLoaded(e, (ArrayList<IdNameMeta>) response, type);
	}

	public void onLoaded(Exception e, ArrayList<IdNameMeta> container, int requestType) {
		if (container != null) {
			// The load error is ignored. A null list, an index past its end or a null entry stops
			// the chain without a request.
			if (owner.owner.cityWheel.getCurrentItem() < container.size()) {
				IdNameMeta idNameMeta = container.get(owner.owner.cityWheel.getCurrentItem());
				if (idNameMeta != null) {
					String id = idNameMeta.getId();
					owner.owner.addressApi.requestAreas(id, new SelectedItemCallback(this));
				}
			}
		}
	}
}
