/*
 * Hands a loaded list of id/name entries to an AddressPicker through loadCities, with nothing done
 * at start.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask.LoadCallback;

import java.util.ArrayList;

class IdNameListCallback implements LoadCallback {
	final AddressPicker callback;

	IdNameListCallback(AddressPicker callback) {
		this.callback = callback;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception e, Object result, int count) {
		// The result is cast unchecked to ArrayList<IdNameMeta>; the exception and count are
		// ignored, so a failed load still passes whatever result arrived to loadCities.
		onIdNamesResult(e, (ArrayList<IdNameMeta>) result, count);
	}

	public void onIdNamesResult(Exception e, ArrayList<IdNameMeta> result, int count) {
		callback.loadCities(result);
	}

}
