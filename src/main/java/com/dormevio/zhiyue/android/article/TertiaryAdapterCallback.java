/*
 * Top of the address chain. It installs the loaded province list on the province wheel, scrolls to
 * its middle entry, and then hands the list to loadCities to fill the next level.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class TertiaryAdapterCallback implements AsyncQueryTask.LoadCallback {
	final AddressPicker owner;

	TertiaryAdapterCallback(AddressPicker owner) {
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
		// On an error or a null response an empty list is used instead, so the province wheel is
		// cleared and loadCities never sees null from this path.
		if (e != null || container == null) {
			container = new ArrayList<IdNameMeta>();
		}

		owner.provinceWheel.setViewAdapter(owner.new AddressAdapter(owner.context, container));
		owner.provinceWheel.setCurrentItem(container.size() / 2);

		owner.loadCities(container);
	}
}
