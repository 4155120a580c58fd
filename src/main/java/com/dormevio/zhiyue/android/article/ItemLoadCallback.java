/*
 * Takes a loaded list and picks the entry at provinceWheel's current position. It then requests
 * that entry's areas, and ReloadCallback passes the result on to the picker's loadAreas.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class ItemLoadCallback implements AsyncQueryTask.LoadCallback {
	final AddressPicker owner;
	ItemLoadCallback(AddressPicker owner) {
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
		if (container != null) {
			// The load error is ignored. A null list, a wheel position past its end or a null
			// entry means no area request is made.
			if (owner.provinceWheel.getCurrentItem() < container.size()) {
				IdNameMeta idNameMeta = container.get(owner.provinceWheel.getCurrentItem());
				if (idNameMeta != null) {
					String id = idNameMeta.getId();

					owner.addressApi.requestAreas(id, new ReloadCallback(this));
				}
			}
		}
	}
}
