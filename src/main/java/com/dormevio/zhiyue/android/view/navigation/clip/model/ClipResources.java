/*
 * Table of Android resource ids, one per function type. ClipBackgroundBinder picks from it by the
 * holder's show type, and every field is zero until it is set.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.model;

/**
 * 模块资源类
 * 
 * 
 */
public class ClipResources {

	/**
	 * Despite its name, ClipBackgroundBinder passes this value as the background resource id for
	 * show type 17.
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

	/** 用户身份认证 */
	private int resType20;

	/**
	 * Read for show type 20; each resTypeN getter here serves the show type with the same number.
	 */
	public int getResType20() {
		return resType20;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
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
