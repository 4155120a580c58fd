/*
 * Declares two callbacks, one given a user and one given a feed item plus its author, each with
 * the Context to act in.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.user.User;

public interface ItemHolder {

	public void onUserAction(Context context, User user);

	public void onFeedItemAction(Context context, MixFeedItemBvo item, User author);

}
