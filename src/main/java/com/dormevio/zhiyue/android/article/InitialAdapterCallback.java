/*
 * Fills the area wheel of an AddressPicker with a loaded list, scrolls it to the middle entry, and
 * records that entry as the picker's selected area.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class InitialAdapterCallback implements AsyncQueryTask.LoadCallback {
	final AddressPicker owner;
	InitialAdapterCallback(AddressPicker owner) {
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
		// On an error or a null response an empty list is used instead, so the wheel still gets a
		// fresh adapter and old entries disappear.
		if (e != null || container == null) {
			container = new ArrayList<IdNameMeta>();
		}

		owner.areaWheel.setViewAdapter(owner.new AddressAdapter(owner.context, container));
		// The middle index is size / 2 by integer division: 5 entries select index 2, 4 select
		// index 2, and 0 select 0.
		owner.areaWheel.setCurrentItem(container.size() / 2);
		// An empty list clears selectedArea to null rather than leaving an earlier choice.
		if (container.size() > 0)
			owner.selectedArea = container.get(container.size() / 2);
		else
			owner.selectedArea = null;
	}
}
