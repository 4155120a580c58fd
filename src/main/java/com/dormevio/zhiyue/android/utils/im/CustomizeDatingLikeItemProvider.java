/*
 * Renders a "like" message in one of two layouts chosen by message direction. Sent messages show
 * the text in tvMsg2. Received messages show it in tvMsg1 inside llMsg1Root, beside the sender's
 * name looked up through RongCloudEvent. The text comes from
 * CustomizeDatingLikeMessage.getShowMsg, which also supplies the conversation summary.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

@ProviderTag(messageContent = CustomizeDatingLikeMessage.class)
public class CustomizeDatingLikeItemProvider extends IContainerItemProvider.MessageProvider<CustomizeDatingLikeMessage> {

	class ViewHolder {
		TextView tvMsg1, tvMsg2;
		TextView tvName;
		LinearLayout llMsg1Root;
	}
	
	@Override
	public void bindView(View view, int i, CustomizeDatingLikeMessage content, UIMessage message) {
		if (content == null || view == null || view.getTag() == null) {
			return;
		}
		Logger.debug("CustomizeDatingLikeItemProvider", "bindView");
		ViewHolder holder = (ViewHolder) view.getTag();
		String showMsg = content.getShowMsg();
		// getShowMsg returns "" for missing or malformed content, and in that case both text views
		// are hidden.
		if(TextUtils.isEmpty(showMsg)){
			holder.tvMsg2.setVisibility(View.GONE);
			holder.tvMsg1.setVisibility(View.GONE);
		}else{
			Message.MessageDirection msgDirection = message.getMessageDirection();
			// Each branch sets visibility and text on both views because the holder is reused
			// across messages. Clearing the hidden view's text keeps an earlier message's text
			// from lingering.
			if (msgDirection == Message.MessageDirection.SEND) {
				holder.tvMsg2.setVisibility(View.VISIBLE);
				holder.tvMsg1.setVisibility(View.GONE);
				holder.tvMsg1.setText("");
				holder.tvMsg2.setText(showMsg);
				holder.llMsg1Root.setVisibility(View.GONE);
			} else {
				holder.llMsg1Root.setVisibility(View.VISIBLE);
				holder.tvMsg2.setVisibility(View.GONE);
				holder.tvMsg1.setVisibility(View.VISIBLE);
				holder.tvMsg2.setText("");
				holder.tvMsg1.setText(showMsg);
				// The name shown is looked up by the sender's user id through RongCloudEvent, not
				// taken from the names in the message content.
				String senderUserId = message.getMessage().getSenderUserId();
				UserInfo userInfo = RongCloudEvent.getInstance().getUserInfo(senderUserId);
				holder.tvName.setText(userInfo.getName());
			}
		}
	}

	@Override
	public Spannable getContentSummary(CustomizeDatingLikeMessage content) {
		String msg = content.getShowMsg();
		return new SpannableString(TextUtils.isEmpty(msg) ? "" : msg);
	}

	@Override
	public View newView(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_customize_dating_like_message, null);
		ViewHolder holder = new ViewHolder();
		holder.llMsg1Root = (LinearLayout) view.findViewById(R.id.icdlm_ll_msg1_root);
		holder.tvMsg1 = (TextView) view.findViewById(R.id.icdlm_tv_msg1);
		holder.tvMsg2 = (TextView) view.findViewById(R.id.icdlm_tv_msg2);
		holder.tvName = (TextView) view.findViewById(R.id.icdlm_tv_name);
		view.setTag(holder);
		return view;
	}

	@Override
	public void onItemClick(View view, int i, CustomizeDatingLikeMessage content, UIMessage message) {
	}
}
