/*
 * Sets a clip's background view from either a resource id or a parsed color, chosen by the meta's
 * show type. Each distinct color string is turned into a drawable once, and that drawable is
 * reused on later calls.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.render;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.navigation.clip.holder.ClipViewHolder;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipResources;

import java.util.HashMap;

/**
 * 背景绑定器，负责纯色背景和资源背景的绑定
 * 
 * 
 */
public class ClipBackgroundBinder {

	/**
	 * Keyed by the raw bg string, not the prefixed hex. Entries are never removed, and every
	 * access goes through the synchronized parseColorDrawable.
	 */
	private static final HashMap<String, ColorDrawable> colorCache = new HashMap<String, ColorDrawable>();

	public static void bind(ClipViewHolder holder, ClipMeta clipMeta,
			ClipResources resources, boolean isEmpty) {

		// An empty clip keeps whatever background the view already has.
		if (isEmpty)
			return;

		int showType = clipMeta.getShowType();
		// Meta show type 0 picks a resource by holder.showType, which is a separate value; 1 uses
		// the meta's bg color; any other value leaves the background alone.
		switch (showType) {
		case 0:
			bindResourceBackground(holder,resources);
			break;
		case 1:
			bindColorBackground(holder, clipMeta);
			break;
		default:
			break;
		}
	}

	private static void bindColorBackground(ClipViewHolder holder,
			ClipMeta clipMeta) {
		// When bg has no content, the background is not changed.
		if (StringUtils.hasContent(clipMeta.getBg())) {
			ColorDrawable cd = parseColorDrawable(clipMeta.getBg());
			holder.backgroundView.setBackgroundDrawable(cd);
		}
	}

	private static void bindResourceBackground(ClipViewHolder holder,
			ClipResources resources) {
		applyBackgroundResource(holder, resources);
	}

	private static void applyBackgroundResource(ClipViewHolder holder, ClipResources resources) {
		int showType = holder.showType;
		switch (showType) {
		case 2:
			holder.backgroundView.setBackgroundResource(resources.getResType2());
			break;
		case 3:
			holder.backgroundView.setBackgroundResource(resources.getResType3());
			break;
		case 4:
			holder.backgroundView.setBackgroundResource(resources.getResType4());
			break;
		case 6:
			holder.backgroundView.setBackgroundResource(resources.getResType6());
			break;
		case 10:
			holder.backgroundView.setBackgroundResource(resources.getResType10());
			break;
		case 17:
			holder.backgroundView.setBackgroundResource(resources.getOrder());
			break;
		case 20:
			holder.backgroundView.setBackgroundResource(resources.getResType20());
			break;
		default:
			break;
		}
	}

	public synchronized static ColorDrawable parseColorDrawable(String bg) {
		ColorDrawable cd = colorCache.get(bg);
		if (cd != null)
			return cd;

		// 以 cc 作为透明度前缀
		String colorHex = "#cc" + bg;
		ColorDrawable newcd = new ColorDrawable(Color.parseColor(colorHex));
		colorCache.put(bg, newcd);
		return newcd;
	}

}
