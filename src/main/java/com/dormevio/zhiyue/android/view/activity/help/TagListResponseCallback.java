/*
 * Handles the tag-list response for the selector. The response is parsed as a list of
 * ClipTagFilterMeta. Only the first element's children are shown, fed to both the group view and
 * the detail view. A null or empty list shows a failure toast, and a failed HTTP request does
 * nothing here.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class TagListResponseCallback extends CallbackOk<ClipTagFilterMeta> {
	final HelpTagSelectorActivity activity;

	TagListResponseCallback(HelpTagSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HttpInfo requestBuilder) throws IOException {
		super.onResponse(requestBuilder);
		if (requestBuilder.isSuccessful()) {
			// The cast is unchecked. It relies on parserResultListOrMap and parserResultBean
			// telling the parser to build a list of this type.
			List<ClipTagFilterMeta> meta = (List<ClipTagFilterMeta>) requestBuilder.getData();
			if (meta == null || meta.size() <= 0) {
				ToastUtils.showToast(activity.getActivity(), activity.getString(R.string.error_get_fail));
			} else {
				// Both calls get the same children list in this order, groups first and then
				// details.
				activity.showTagGroups(meta.get(0).getChildren());
				activity.showTagDetails(meta.get(0).getChildren());
			}
		}
	}

	@Override public Class parserResultListOrMap() {
		return List.class;
	}

	@Override public Class<ClipTagFilterMeta> parserResultBean() {
		return ClipTagFilterMeta.class;
	}
}
