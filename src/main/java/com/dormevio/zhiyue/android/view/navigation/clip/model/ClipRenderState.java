/*
 * Bundles everything a clip needs while rendering: the Android context and inflater, the
 * navigator, both resource tables, bounds, sizes, the counts manager and the app model. It is a
 * plain mutable holder of getter/setter pairs with no logic, so callers fill it in before handing
 * it to rendering code. Any field left unset reads as null, false or zero.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.model;

import android.content.Context;
import android.view.LayoutInflater;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.view.navigation.controls.Navigator;

/**
 * 功能块显示所需要的数据
 * 
 * 
 */
public class ClipRenderState {

	private Context context;

	private Navigator navigator;

	private LayoutInflater inflater;

	/**
	 * Extended resource table, which adds the share-button entry; ClipImageBinder reads this type
	 * for image resources.
	 */
	private ClipResourcesEx resourcesEx;

	/**
	 * Basic resource table, the type ClipBackgroundBinder reads for background resources.
	 */
	private ClipResources resources;

	private ClipBounds clipBounds;

	/**
	 * Clip width and height as a ClipSize, the type ClipImageBinder uses to resize images.
	 */
	private ClipSize clipSize;

	/**
	 * Plain ClipImageSize base, the type ClipTextBinder takes so it can limit text height by the
	 * clip width.
	 */
	private ClipImageSize clipBase;

	/**
	 * Starts false and changes only through setRendered.
	 */
	private boolean rendered = false;

	private AppCountsManager appCountsManager;

	private int displayType;

	private ZhiyueModel zhiyueModel;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Navigator getNavigator() {
		return navigator;
	}

	public void setNavigator(Navigator navigator) {
		this.navigator = navigator;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public ClipBounds getClipBounds() {
		return clipBounds;
	}

	public void setClipBounds(ClipBounds clipBounds) {
		this.clipBounds = clipBounds;
	}

	public ClipResourcesEx getResourcesEx() {
		return resourcesEx;
	}

	public void setResourcesEx(ClipResourcesEx resourcesEx) {
		this.resourcesEx = resourcesEx;
	}

	public ClipResources getResources() {
		return resources;
	}

	public void setResources(ClipResources resources) {
		this.resources = resources;
	}

	public ClipImageSize getClipBase() {
		return clipBase;
	}

	public void setClipBase(ClipImageSize size) {
		this.clipBase = size;
	}

	public ClipSize getClipSize() {
		return clipSize;
	}

	public void setClipSize(ClipSize base) {
		this.clipSize = base;
	}

	public boolean isRendered() {
		return rendered;
	}

	public void setRendered(boolean rendered) {
		this.rendered = rendered;
	}

	public AppCountsManager getAppCountsManager() {
		return appCountsManager;
	}

	public void setAppCountsManager(AppCountsManager appCountsManager) {
		this.appCountsManager = appCountsManager;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public ZhiyueModel getZhiyueModel() {
		return zhiyueModel;
	}

	public void setZhiyueModel(ZhiyueModel zhiyueModel) {
		this.zhiyueModel = zhiyueModel;
	}
}
