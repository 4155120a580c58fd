/*
 * Copies the width and height of a ClipImageSize into a separate size type.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.model;

/**
 * 功能模块的宽高信息，继承自ClipImageSize，只是做了一个类型上的区分
 * 
 * 
 */
public class ClipSize extends ClipImageSize {

	public ClipSize(ClipImageSize size) {
		setHeight(size.getHeight());
		setWidth(size.getWidth());
	}
}
