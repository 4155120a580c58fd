/*
 * An ImageView that always center-crops. Given no url it hides itself; otherwise it loads the url
 * through the app's ImageLoader and becomes visible.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.image.ImageLoader;

public class HgImageView extends ImageView {

	public HgImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public HgImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public void setImage(String url) {
		// Null and empty strings both hide the view, leaving any earlier image in place.
		if (TextUtils.isEmpty(url)) {
			setVisibility(View.GONE);
			return;
		}

		ImageLoader.getInstance().displayImageUrlAuto(url, this, null);
		setVisibility(View.VISIBLE);
	}
}
