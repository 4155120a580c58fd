/*
 * A mutable width and height pair in pixels. The one-argument constructor makes a square, and the
 * empty one leaves both at 0 until the setters are called.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.model;

/**
 * 栏目图标（或格子）的宽高，像素
 */
public class ClipImageSize {

	private int width;
	private int height;

	public ClipImageSize() {
	}

	/** 正方形 */
	public ClipImageSize(int size) {
		this(size, size);
	}

	public ClipImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
