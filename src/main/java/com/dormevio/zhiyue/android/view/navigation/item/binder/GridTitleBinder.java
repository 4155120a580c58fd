/*
 * Hands out one ClipResources, created when the class loads, to every caller; it is separate from
 * the other binder classes' instances.
 */
package com.dormevio.zhiyue.android.view.navigation.item.binder;

import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipResources;

/**
 * 九宫格导航的文字背景资源（各类型均无专用资源）
 */
public class GridTitleBinder {

	private static final ClipResources instance = new ClipResources();

	public static ClipResources getInstance() {
		return instance;
	}
}
