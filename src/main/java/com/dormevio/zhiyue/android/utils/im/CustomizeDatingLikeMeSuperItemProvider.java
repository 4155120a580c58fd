/*
 * Renders a super-like message. bindView shows the sender's name, looked up by sender user id
 * through RongCloudEvent, above the message content, and the same content serves as the
 * conversation summary. newView inflates the layout once and stores both TextViews in a ViewHolder
 * tag for reuse.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;

@ProviderTag(messageContent = CustomizeDatingLikeMeSuperMessage.class)
public class CustomizeDatingLikeMeSuperItemProvider extends IContainerItemProvider.MessageProvider<CustomizeDatingLikeMeSuperMessage> {

	class ViewHolder {
		TextView tvName, tvMsg;
	}
	
	@Override
	public void bindView(View view, int i, CustomizeDatingLikeMeSuperMessage content, UIMessage message) {
		if (content == null || view == null || view.getTag() == null) {
			return;
		}
		Logger.debug("CustomizeDatingLikeMeSuperItemProvider", "bindView");
		ViewHolder holder = (ViewHolder) view.getTag();

		// The name is set again on every bind, so a reused view always shows the current message's
		// sender.
		String senderUserId = message.getMessage().getSenderUserId();
		UserInfo userInfo = RongCloudEvent.getInstance().getUserInfo(senderUserId);
		holder.tvName.setText(userInfo.getName());

		// Null or empty content is shown, and summarized below, as an empty string.
		String msg = TextUtils.isEmpty(content.getContent()) ? "" : content.getContent();
		holder.tvMsg.setText(msg);
	}

	@Override
	public Spannable getContentSummary(CustomizeDatingLikeMeSuperMessage content) {
		return new SpannableString(TextUtils.isEmpty(content.getContent()) ? "" : content.getContent());
	}

	@Override
	public View newView(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_customize_dating_like_me_super_message, null);
		ViewHolder holder = new ViewHolder();
		holder.tvName = (TextView) view.findViewById(R.id.icdlmsm_tv_name);
		holder.tvMsg = (TextView) view.findViewById(R.id.icdlmsm_tv_msg);
		view.setTag(holder);
		return view;
	}

	@Override
	public void onItemClick(View view, int i, CustomizeDatingLikeMeSuperMessage content, UIMessage message) {
	}
}
