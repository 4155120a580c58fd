/*
 * Holds a start/end coordinate pair for a clip's margins, readable but not changeable after
 * construction; the single-value constructor sets both equal and the empty one leaves both zero.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.model;

/**
 * 功能模块的边距信息，两个坐标标识
 * 
 * 
 */
public class ClipBounds {

	/** 起始值 */
	private int start;

	/** 结束值 */
	private int end;

	public ClipBounds(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public ClipBounds(int left) {
		this.start = left;
		this.end = left;
	}

	public ClipBounds() {

	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

}
