/*
 * Centered image view that loads picUrl through ImageLoader and hides itself (GONE) when the URL
 * is empty. Clicks go to a VImageViewClickListener built with this view and linkUrl. The listener
 * is set even when the view is hidden.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.image.ImageLoader;

public class VImageView extends RoundImageView {

	public VImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.CENTER);
	}

	public VImageView(Context context) {
		super(context);
		setScaleType(ImageView.ScaleType.CENTER);
	}
	
	public void setData(String picUrl, final String linkUrl) {
		if(!TextUtils.isEmpty(picUrl)){
			ImageLoader.getInstance().displayImageUrlAuto(picUrl,this,null);
			setVisibility(View.VISIBLE);
		}else{
			setVisibility(View.GONE);
		}
	
		setOnClickListener(new VImageViewClickListener(this, linkUrl));
	}

}
