/*
 * Handles the reply to the dating post sent by JiaoYouEditView.postDating. On code 0 it ends the
 * edit screen with RESULT_OK. For a new profile it also marks the cached user as a dating user,
 * copies the chosen gender to that user, and returns the posted nickname, image ids and
 * description as a "data" extra. Any other code shows the server's message as a toast.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;

import java.io.IOException;

class DatingPostCallback extends com.okhttplib.callback.CallbackOk<ActionMessage> {

	final JiaoYouEditView owner;
	final String nickname;
	final String imageId;
	final String description;

	DatingPostCallback(JiaoYouEditView owner,String nickname,String imageId,String description) {
		this.owner = owner;
		this.nickname=nickname;
		this.imageId=imageId;
		this.description=description;
	}

	@Override
	public Class<ActionMessage> parserResultBean() {
		return ActionMessage.class;
	}

	@Override
	public void onResponse(com.okhttplib.HttpInfo httpBuilder) throws IOException {
		super.onResponse(httpBuilder);
		// Re-enabled before the result is checked, so the button works again after a failed
		// request or an error code.
		owner.okText.setClickable(true);

		// A failed HTTP call or a missing body does nothing beyond re-enabling the button.
		if (httpBuilder.isSuccessful() && httpBuilder.getData() != null) {
			ActionMessage res = (ActionMessage) httpBuilder.getData();
			if (res.getCode() == 0) {
				
				if (owner.isNew) {
					owner.zhiyueModel.getUser().setIsDatingUser(1);
					owner.zhiyueModel.getUser().setGender(owner.getGender());
					JiaoyouItemsBean result = new JiaoyouItemsBean();
					result.setName(nickname);
					result.setImageId(imageId);
					result.setDescription(description);
					// The caller gets a bean holding only these three values, not the full
					// profile.
					owner.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", result));
				} else {
					owner.activity.setResult(Activity.RESULT_OK);
				}
				owner.activity.finish();
				
			} else {
				String message = res.getMessage();
				if (!TextUtils.isEmpty(message)) {
					owner.showToast(message);

				}

			}

		}
	}

}
