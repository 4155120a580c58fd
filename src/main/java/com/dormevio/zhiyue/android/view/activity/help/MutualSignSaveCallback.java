/*
 * Handles the server's reply to saving a user's mutual-help profile (memo and tags). When the
 * reply code is "0" it updates the cached help user, posts a ToggleFlag event, returns RESULT_OK
 * and closes the screen. Otherwise it shows the server message or a generic failure. A failed HTTP
 * request does nothing here.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.eventdata.ToggleFlag;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.model.meta.user.HelpUserTag;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the memo that was sent, so the local user can be updated to match once the server accepts
 * it.
 */
class MutualSignSaveCallback extends CallbackOk<VoActionResult> {

	final MutualSignActivity activity;
	final String memo;

	MutualSignSaveCallback(MutualSignActivity activity, String memo) {
		this.activity = activity;
		this.memo = memo;
	}

	@Override
	public void onResponse(HttpInfo requestBuilder) throws IOException {
		super.onResponse(requestBuilder);
		if (requestBuilder.isSuccessful()) {
			VoActionResult result = (VoActionResult) requestBuilder.getData();
			// Only the string "0" counts as success. Any other code, or no result at all, goes to
			// the notice branch.
			if (result != null && StringUtils.equals(result.getCode(), "0")) {

				// The cached user is changed in place, so other screens that read the user manager
				// see the new memo and tags without a reload.
				HelpUser user = ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().getUser().getHelpUser();
				if (user != null) {
					List<HelpUserTag> tags = new ArrayList<>();
					// tagIds and tagNames are parallel lists read by the same index, so tagNames
					// must be at least as long as tagIds and kept in the same order.
					for (int i = 0; i < activity.tagIds.size(); i++) {
						HelpUserTag tag = new HelpUserTag();
						tag.setTagId(activity.tagIds.get(i));
						tag.setName(activity.tagNames.get(i));
						tags.add(tag);
					}
					user.setMemo(memo);
					user.setTags(tags);
				}
				// The event goes out before the activity finishes, so subscribers hear about the
				// change while the result is being returned.
				EventBus.getDefault().post(new ToggleFlag(true));
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				activity.notice(
						result != null ? result.getMessage() : activity.getString(R.string.action_fail));
			}
		}
	}

	@Override public Class<VoActionResult> parserResultBean() {
		return VoActionResult.class;
	}

}
