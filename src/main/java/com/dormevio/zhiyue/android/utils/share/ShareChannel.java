/*
 * One tile of the share grid. It stores an icon resource, a label and a type code, and builds its
 * view once, in the constructor, through layout. Sizes are given in dp and converted to pixels.
 * Subclasses override layout to build a different view, and ShareAdapter uses getView's single
 * instance and uses getType to choose the share target.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

public class ShareChannel {
	
	int imageResId = 0;
	String text;

	Context context;
	View view;
	/**
	 * The code ShareAdapter.shareByType switches on, from 0 to 3 for the tiles getShareItems
	 * builds.
	 */
	int type;
	
	public ShareChannel(Context context, int imageResId, String text, int imageWidth, int imageHeight, int imageMargin, int type) {
		this.imageResId = imageResId;
		this.text = text;
		this.context = context;
		this.type = type;
		
		// layout runs inside the constructor, so an override runs before the subclass's own fields
		// are set and may read only the fields assigned above.
		layout(imageWidth, imageHeight, imageMargin);
	}
	
	/**
	 * The three dp values are converted to pixels, then the icon gets an exact width and height
	 * and a bottom margin that separates it from the label.
	 */
	protected void layout(int imageWidth, int imageHeight, int imageMargin) {
		imageWidth = DisplayUtils.dp2px(context, imageWidth);
		imageHeight = DisplayUtils.dp2px(context, imageHeight);
		imageMargin = DisplayUtils.dp2px(context, imageMargin);

		view = View.inflate(context, R.layout.lay_share_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.img_share_btn);
		TextView textView = (TextView) view.findViewById(R.id.text_share_btn);
		imageView.setImageResource(imageResId);

		LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pm.width = imageWidth;
		pm.height = imageHeight;
		pm.setMargins(0, 0, 0, imageMargin);
		imageView.setLayoutParams(pm);

		textView.setText(text);
	}

	public int getType() {
		return type;
	}
	
	public View getView() {
		return view;
	}
	
}
