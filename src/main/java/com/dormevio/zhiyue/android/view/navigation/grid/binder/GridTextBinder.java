/*
 * Hands out one ClipResources, created when the class loads, to every caller; it is separate from
 * the other binder classes' instances.
 */
package com.dormevio.zhiyue.android.view.navigation.grid.binder;

import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipResources;

/**
 * 分栏导航格子的文字背景资源（各类型均无专用资源）
 */
public class GridTextBinder {

	private static final ClipResources instance = new ClipResources();

	public static ClipResources getInstance() {
		return instance;
	}
}
