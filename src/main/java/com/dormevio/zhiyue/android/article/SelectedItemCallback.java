/*
 * Last step of the chain started by AreaWheelChangeCallback and continued by
 * CurrentItemLoadCallback. It takes the area list, picks the entry at areaWheel's current
 * position, and stores it as selectedArea on the AddressPicker reached through owner.owner.owner.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class SelectedItemCallback implements AsyncQueryTask.LoadCallback {
	final CurrentItemLoadCallback owner;
	SelectedItemCallback(CurrentItemLoadCallback owner) {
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
		// On a null list, a position past its end or a null entry, selectedArea keeps its earlier
		// value instead of being cleared.
		if (container != null) {
			if (owner.owner.owner.areaWheel.getCurrentItem() < container.size()) {
				IdNameMeta idNameMeta = container.get(owner.owner.owner.areaWheel.getCurrentItem());
				if (idNameMeta != null) {
					owner.owner.owner.selectedArea = idNameMeta;
				}
			}
		}

	}
}
