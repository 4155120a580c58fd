/*
 * Hands out one ClipResourcesEx, created when the class loads, to every caller; it is separate
 * from the other binder classes' instances.
 */
package com.dormevio.zhiyue.android.view.navigation.item.binder;

import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipResourcesEx;

/**
 * 九宫格导航的图标资源（各类型均无专用图标，使用栏目图片）
 */
public class GridBadgeBinder {

	private static final ClipResourcesEx instance = new ClipResourcesEx();

	public static ClipResourcesEx getInstance() {
		return instance;
	}
}
