/*
 * Installs a loaded list on the city wheel, scrolls to its middle entry, and then hands the same
 * list to loadAreas.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class SecondaryAdapterCallback implements AsyncQueryTask.LoadCallback {
	final AddressPicker owner;
	SecondaryAdapterCallback(AddressPicker owner) {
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
		// On an error or a null response an empty list replaces it, so the wheel is reset and
		// loadAreas receives an empty list rather than null.
		if (e != null || container == null) {
			container = new ArrayList<IdNameMeta>();
		}

		owner.cityWheel.setViewAdapter(owner.new AddressAdapter(owner.context, container));
		// Integer middle index: 7 entries select index 3, and an empty list selects 0.
		owner.cityWheel.setCurrentItem(container.size() / 2);

		owner.loadAreas(container);
	}
}
