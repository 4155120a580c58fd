package com.dormevio.zhiyue.android.view.navigation.clip.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

/**
 * 功能模块封装按钮
 * 
 * 
 */
public class ClipViewHolder {

	/** 图标+文本样式左侧图标 */
	public ImageView img;

	/** 图标+文本样式右侧图标 */
	public ImageView iconView;

	/** 图标+文本样式标题 */
	public TextView nameView;

	/** 图标+文本样式副标题 */
	public TextView descView;

	/** 封面样式背景 */
	public View backgroundView;
	/** 封面样式间隔 */
	public View dividerView;

	/**
	 * 显示样式
	 * 
	 * @see ClipMeta
	 */
	public int showType;

	/** 该功能的Meta信息 */
	public ClipMeta clipMeta;

}
