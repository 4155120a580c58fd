/*
 * Handles the API response for one page of apps. It parses the response into SelectAppMeta and
 * merges it into the controller's meta. It then tells the callback whether more pages remain and
 * updates the list's load-more state.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

class SelectAppResponseCallback extends com.okhttplib.callback.CallbackOk<SelectAppMeta> {

	final SelectAppListController presenter;

	SelectAppResponseCallback(SelectAppListController presenter) {
		this.presenter = presenter;
	}

	@Override
	public Class<SelectAppMeta> parserResultBean() {
		return SelectAppMeta.class;
	}

	@Override
	public void onResponse(com.okhttplib.HttpInfo info) throws IOException {
		super.onResponse(info);
		// A missing response or missing data closes the pull indicator and returns.
		if (info == null || info.getData() == null) {
			presenter.stopRefreshing();
			return;
		}
		SelectAppMeta sam = (SelectAppMeta) info.getData();
		if (sam != null && sam.getItems() != null && sam.getItems().size() > 0) {
			if (presenter.meta != null) {
				// Later pages are appended to the existing item list, and the new page's cursor is
				// kept.
				presenter.meta.getItems().addAll(sam.getItems());
				presenter.meta.setNext(sam.getNext());
			} else {
				presenter.meta = sam;
			}

			// A next cursor of "-1" marks the last page. For example, "-1" gives more = false, so
			// the list switches to its no-more-data state; any other cursor installs a load-more
			// trigger.
			boolean more = !StringUtils.equals(presenter.meta.getNext(), "-1");
			presenter.callback.onDataLoaded(presenter.meta, more);
			presenter.updateLoadMore(more);
		} else {
			// A page without items is reported as a load failure with the localized message, on
			// the first page and on later pages alike.
			presenter.callback.onLoadFailed(presenter.activity.getString(R.string.load_fail));
		}
		// The refresh indicator is closed on both the success and the failure branch.
		presenter.stopRefreshing();
	}
}
