/*
 * Picks one of two layout ids from a ClipBounds. It takes the end id when ClipMeta.userDefinedType
 * accepts the holder's show type, and the start id otherwise; clipShowType plays no part.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.layout;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipBounds;

/**
 * 栏目格子的布局：内置样式用第一个布局，自定义样式（showType 非 0）用第二个
 */
public class ClipLayoutResolver {

	public static int resolveLayout(int holderShowType, int clipShowType, ClipBounds bounds) {
		return ClipMeta.userDefinedType(holderShowType) ? bounds.getEnd() : bounds.getStart();
	}
}
