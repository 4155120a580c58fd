/*
 * Divides the screen width in pixels by the column count, rounding down, and returns that as a
 * square side: 1080 px over 4 columns gives 270.
 */
package com.dormevio.zhiyue.android.view.navigation.grid.size;

import android.content.Context;

import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;

/**
 * 分栏导航一个格子的大小：屏幕宽度按列数等分的正方形
 */
public class IconSizeCalculator {

	public static ClipImageSize compute(Context context, int gridColumn) {
		int width = context.getResources().getDisplayMetrics().widthPixels / gridColumn;
		return new ClipImageSize(width);
	}
}
