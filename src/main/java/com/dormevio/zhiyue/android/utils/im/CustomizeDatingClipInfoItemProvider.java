/*
 * Shows a centered line without a portrait once two users have liked each other in a clip named by
 * the message. bindView builds the sentence from CustomizeDatingClipInfoMessage.getName and tints
 * the name, and newView supplies the single cached TextView.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = CustomizeDatingClipInfoMessage.class, centerInHorizontal = true, showPortrait = false)
public class CustomizeDatingClipInfoItemProvider extends IContainerItemProvider.MessageProvider<CustomizeDatingClipInfoMessage> {

	class ViewHolder {
		TextView tvName;
	}
	
	@Override
	public void bindView(View view, int i, CustomizeDatingClipInfoMessage content, UIMessage message) {
		if (content == null || view == null || view.getTag() == null) {
			return;
		}
		Logger.debug("CustomizeDatingClipInfoItemProvider", "bindView");
		ViewHolder holder = (ViewHolder) view.getTag();
		String name = content.getName();
		// An empty name hides the line. Otherwise the text is "你们在" + name + a fixed tail. The
		// color span runs from index 3, just after the three-character prefix, to name.length() +
		// 3, so a four-character name is tinted over [3, 7).
		holder.tvName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
		if(TextUtils.isEmpty(name)){
		}else{
			String textStr = "你们在" + name + "中互赞了对方，可以开始聊天了";
			SpannableString textStyle = new SpannableString(textStr);
			textStyle.setSpan(new ForegroundColorSpan(view.getResources().getColor(R.color.iOS7_h0__district)), 3, name.length() + 3, 0);
			holder.tvName.setText(textStyle);
		}
	}

	/**
	 * The summary uses the message's extra field, not the name, and falls back to an empty string.
	 */
	@Override
	public Spannable getContentSummary(CustomizeDatingClipInfoMessage content) {
		return new SpannableString(TextUtils.isEmpty(content.getExtra()) ? "" : content.getExtra());
	}

	@Override
	public View newView(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_customize_dating_clipinfo_message, null);
		ViewHolder holder = new ViewHolder();
		holder.tvName = (TextView) view.findViewById(R.id.icdcm_tv_name);
		view.setTag(holder);
		return view;
	}

	@Override
	public void onItemClick(View view, int i, CustomizeDatingClipInfoMessage content, UIMessage message) {
	}
}
