/*
 * Makes a square whose side is three fifths of the given width, rounded down by integer division:
 * 270 gives 162.
 */
package com.dormevio.zhiyue.android.view.navigation.grid.size;

import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;

/**
 * 格子中图标的大小：格子宽度的 60%，正方形
 */
public class BadgeSizeCalculator {

	public static ClipImageSize fromIconSize(ClipImageSize iconSize) {
		return new ClipImageSize(iconSize.getWidth() * 3 / 5);
	}
}
