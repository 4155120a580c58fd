/*
 * Divides the screen width in pixels by 3, then by 2, rounding down each time, for a square side:
 * 1080 px gives 360, then 180.
 */
package com.dormevio.zhiyue.android.view.navigation.item.size;

import android.content.Context;

import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;

/**
 * 九宫格导航（每页 3 列 2 行）中栏目图标的大小：列宽的一半，正方形
 */
public class GridSizeProvider {

	public static ClipImageSize getImageSize(Context context) {
		return new ClipImageSize(context.getResources().getDisplayMetrics().widthPixels / 3 / 2);
	}
}
