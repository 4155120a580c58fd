/*
 * Shows a fixed "赞过" row for a feed item after the superclass binding. When the item carries an
 * agree record, it also fills the time view with that like's time.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;

public class AgreeItemHolder extends CommentItemHolder {

	public AgreeItemHolder(View view) {
		super(view);
	}

	@Override
	public void onFeedItemAction(Context context, MixFeedItemBvo mixFeedItemBvo, User user) {
		super.onFeedItemAction(context, mixFeedItemBvo, user);

		MixFeedItemBvo.Agree agree;
		commentContentView.setText("赞过");
		// Without an agree record the time view is not touched, so it keeps whatever the
		// superclass binding put there.
		if ((agree = mixFeedItemBvo.getAgree()) != null) {
			createTimeView.setText(DateUtils.formatTime(agree.getCreateTime()));
		}
	}
}
