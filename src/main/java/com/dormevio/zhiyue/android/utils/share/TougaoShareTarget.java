/*
 * Standard icon tile whose label text is set to size 11 after the parent builds the view. The null
 * check skips the resize when the built view has no label with that id.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.content.Context;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

public class TougaoShareTarget extends ShareChannel{
	 
	public TougaoShareTarget(Context context, int imageResId, String text, int imageWidth, int imageHeight, int imageMargin, int type) {
		super(context, imageResId, text, imageWidth, imageHeight, imageMargin, type);

		TextView tv = (TextView) view.findViewById(R.id.text_share_btn);
		if (tv != null) {
			tv.setTextSize(11);
		}
	}
	
}
