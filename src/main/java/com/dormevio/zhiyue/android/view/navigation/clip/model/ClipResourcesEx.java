/*
 * Extended table of Android image resource ids keyed by function type, read by ClipImageBinder. It
 * carries the same entries as ClipResources plus a share-button entry for type 16.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.model;

/**
 * 模块资源类
 * 
 * 
 */
public class ClipResourcesEx {

	/**
	 * Read as the image resource for show type 17, and treated as present only when it is greater
	 * than zero.
	 */
	private int order;

	// 后面的数据是该模块工作模式的data，不是type。
	/** 投票 */
	private int resType2;

	/** 专题 */
	private int resType3;

	/** 视频 */
	private int resType4;

	/** 产品 */
	private int resType6;

	/** 排行榜 */
	private int resType10;

	/** 分享按钮 */
	private int resType16;

	/** 用户身份认证 */
	private int resType20;

	public int getResType20() {
		return resType20;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * Backs show type 16; a value of zero or less makes hasResource report that no resource
	 * exists.
	 */
	public int getResType16() {
		return resType16;
	}

	public void setResType16(int resType16) {
		this.resType16 = resType16;
	}

	public int getResType2() {
		return resType2;
	}

	public void setResType2(int resType2) {
		this.resType2 = resType2;
	}

	public int getResType3() {
		return resType3;
	}

	public void setResType3(int resType3) {
		this.resType3 = resType3;
	}

	public int getResType4() {
		return resType4;
	}

	public void setResType4(int resType4) {
		this.resType4 = resType4;
	}

	public int getResType6() {
		return resType6;
	}

	public void setResType6(int resType6) {
		this.resType6 = resType6;
	}

	public int getResType10() {
		return resType10;
	}

	public void setResType10(int resType10) {
		this.resType10 = resType10;
	}
}
