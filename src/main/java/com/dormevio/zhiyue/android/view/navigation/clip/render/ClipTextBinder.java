/*
 * Writes a clip's title and subtitle, then adjusts the layout by the meta's show type. Type 2
 * hides the divider and type 3 hides the subtitle. Type 1, and built-in types that reach the
 * default case, get a one-time font shrink so the two lines fit within the clip's width.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.render;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.navigation.clip.holder.ClipViewHolder;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;

/**
 * 负责文本部分的绑定
 * 
 * 
 */
public class ClipTextBinder {

	public static void bindText(ClipViewHolder holder, ClipMeta clipMeta,
			ClipImageSize clipBase, Resources resources) {
		if (holder.nameView != null) {
			holder.nameView.setText(clipMeta.getName());
		}
		if (holder.descView != null) {
			if (StringUtils.hasContent(clipMeta.getDesc())) {
				holder.descView.setText(clipMeta.getDesc());
			} else {
				// Clearing an empty subtitle stops text from an earlier bind from staying on
				// screen.
				holder.descView.setText("");
			}
		}
		int showType = clipMeta.getShowType();
		switch (showType) {
		case 1:
			adjustTextSizes(holder.nameView, holder.descView, clipBase.getWidth(), resources);
			break;
		case 2:
			 // dividerView is used without a null check, so any holder bound with type 2 must have
			 // it set.
			 holder.dividerView.setVisibility(View.GONE);
			break;
		case 3:
			 if (holder.descView != null)
			 holder.descView.setVisibility(View.GONE);
			break;

		default:
			if (!ClipMeta.userDefinedType(holder.showType))
				adjustTextSizes(holder.nameView, holder.descView, clipBase.getWidth(), resources);
			break;
		}
	}


	private static void adjustTextSizes(TextView main, TextView desc, int width, Resources resources) {
		if (null == main || null == desc)
			return;

		// The "checked" tag makes the shrink run only once per view, so rebinding never compounds
		// the scaling; text set later keeps the size from the first pass.
		if (null != main.getTag() && main.getTag().equals("checked"))
			return;

		main.setTag("checked");
		
		// 标题与副标题的总高度不超过宽度的 40%
		int maxh = (int) (width * 0.4f) ;
		CharSequence mainString = main.getText();
		CharSequence descString = desc.getText();
		if (null != mainString && null != descString) {
			int mainh = SystemManagers.getTextHeight(mainString.toString(), main.getTextSize(), resources.getColor(R.color.font_white));
			int desch = SystemManagers.getTextHeight(descString.toString(), desc.getTextSize(), resources.getColor(R.color.font_white));
			int sumh = mainh + desch;
			if (sumh > maxh) {
				float ratio = (float) maxh / sumh;
				Logger.debug("ShowTypeSetter", "ratio:" + ratio);
				main.setTextSize(TypedValue.COMPLEX_UNIT_PX, main.getTextSize() * ratio);
				desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, desc.getTextSize() * ratio);
			}
			main.setTag("checked");
		}
		else
		{
			Logger.error("ShowTypeSetter", "null == main || null == desc");
		}
	}
}
