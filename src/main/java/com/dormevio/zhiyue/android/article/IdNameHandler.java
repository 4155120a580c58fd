package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class IdNameHandler implements AsyncQueryTask.LoadCallback {

	final IdNameAdapter owner;

	IdNameHandler(IdNameAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void handle(Exception e, Object v, int have) {
		// v must be an ArrayList of IdNameMeta, or this cast fails.
		ArrayList<IdNameMeta> items = (ArrayList<IdNameMeta>) v;
		handleSelection(e, items, have);
	}

	public void handleSelection(Exception e, ArrayList<IdNameMeta> items, int chose) {
		// Loads only the item at the city wheel's current position, and only when that index is within
		// the list and the item is non-null.
		if (null != items && owner.holder.cityWheel.getCurrentItem() < items.size()) {
			IdNameMeta item = items.get(owner.holder.cityWheel.getCurrentItem());
			if (null != item) {
				String id = item.getId();
				owner.holder.addressApi.requestAreas(id, new IdNameSelectCallback(this));
			}
		}
	}
}
