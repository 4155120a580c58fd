/*
 * Fills a clip's image view either from a URL through ImageLoader or from a local resource id
 * picked by holder.showType, and sizes the view for the clip. bindImage dispatches on the meta's
 * show type to per-style helpers, and these all lead to bindImageOrResource. Every call passes
 * isEmpty as false, so the only path to a local resource is bindDefaultImage when hasResource
 * finds one.
 */
package com.dormevio.zhiyue.android.view.navigation.clip.render;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.navigation.clip.holder.ClipViewHolder;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipResourcesEx;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipSize;

/**
 * 负责图片部分的绑定
 * 
 * 
 */
public class ClipImageBinder {

	public static void bindImage(ClipViewHolder holder, ClipMeta clipMeta,
			ClipResourcesEx resources, ClipSize base, boolean isEmpty) {

		// isEmpty 在此不生效，始终按非空处理
		int showType = clipMeta.getShowType();
		// Meta show type 1 uses the icon URL without resizing; 2 and 3 use the image URL and
		// resize to base; any other value goes to bindDefaultImage.
		switch (showType) {
		case 1:
			bindIconImage(holder, clipMeta, resources, base, false);
			break;
		case 2:
			bindCoverImage(holder, clipMeta, resources, base, false);
			break;
		case 3:
			bindThumbnailImage(holder, clipMeta, resources, base, false);
			break;
		default:
			bindDefaultImage(holder, clipMeta, resources, base, false);
			break;
		}
	}

	private static void bindThumbnailImage(ClipViewHolder holder,
			ClipMeta clipMeta, ClipResourcesEx resources, ClipSize base,
		boolean isEmpty) {
		bindImageOrResource(holder, clipMeta.getImage(), true, base, isEmpty,resources);
	}

	private static void bindCoverImage(ClipViewHolder holder,
			ClipMeta clipMeta, ClipResourcesEx resources, ClipSize base,
			boolean isEmpty) {
		bindImageOrResource(holder, clipMeta.getImage(), true, base, isEmpty,resources);
	}

	private static void bindIconImage(ClipViewHolder holder,
			ClipMeta clipMeta, ClipResourcesEx resources, ClipSize base,
			boolean isEmpty) {
		bindImageOrResource(holder, clipMeta.getIcon(), false, base, isEmpty,resources);
	}

	private static void bindDefaultImage(ClipViewHolder holder,
			ClipMeta clipMeta, ClipResourcesEx resources, ClipSize base,boolean isEmpty) {
		// Built-in types with a positive resource id show the local drawable and skip resizing.
		// User-defined types, or types with no resource, load the image URL and resize.
		if (!ClipMeta.userDefinedType(holder.showType) && hasResource(holder,resources) ) {
			applyResourceImage(holder, resources);
		}else{

			bindImageOrResource(holder,clipMeta.getImage(),true,base,isEmpty,resources);

		}
	}

	private static void bindImageOrResource(ClipViewHolder holder, String url, boolean needAdjustSize, ClipSize base,boolean isEmpty,ClipResourcesEx resources) {
		// The resource fallback applies only to types that are not user-defined and are flagged
		// empty; otherwise the URL path runs.
		if (!ClipMeta.userDefinedType(holder.showType) && isEmpty) {
			applyResourceImage(holder,resources);
		} else {
			loadImageAndSize(holder, url, needAdjustSize, base);
		}
	}

	private static void loadImageAndSize(ClipViewHolder holder, String url,
			boolean needAdjustSize, ClipSize base) {
		// An empty URL loads nothing and leaves the view's current drawable, but the size below is
		// still applied.
		if (StringUtils.hasContent(url)) {
			ImageLoader.getInstance().displayImageUrlAlt(url, holder.img,
					ImageLoader.getSplitMenuOptions());
		}
		if (needAdjustSize) {
			// Edits the existing layout params in place, so holder.img must already have them; if
			// they are null, this line throws NullPointerException.
			holder.img.getLayoutParams().width=base.getWidth();
			holder.img.getLayoutParams().height=base.getHeight();


		}
	}

	/**
	 * Show types without a case leave the image untouched; type 17 uses the order value as its id.
	 */
	private static void applyResourceImage(ClipViewHolder holder,ClipResourcesEx resources) {
		int showType = holder.showType;
		switch (showType) {
		case 2:
			holder.img.setImageResource(resources.getResType2());
			break;
		case 3:
			holder.img.setImageResource(resources.getResType3());
			break;
		case 4:
			holder.img.setImageResource(resources.getResType4());
			break;
		case 6:
			holder.img.setImageResource(resources.getResType6());
			break;
		case 10:
			holder.img.setImageResource(resources.getResType10());
			break;
		case 16:
			holder.img.setImageResource(resources.getResType16());
			break;
		case 17:
			holder.img.setImageResource(resources.getOrder());
			break;
		case 20:
			holder.img.setImageResource(resources.getResType20());
			break;
		default:
			break;
		}
	}

	/**
	 * True only for a listed show type whose id is positive. For example, holder.showType 16 with
	 * resType16 at 0 gives false, so bindDefaultImage loads the URL instead.
	 */
	private static boolean hasResource(ClipViewHolder holder,ClipResourcesEx resources) {
		int showType = holder.showType;
		switch (showType) {
		case 2:
			return resources.getResType2()>0;
		case 3:
			return resources.getResType3()>0;
		case 4:
			return resources.getResType4()>0;
		case 6:
			return resources.getResType6()>0;
		case 10:
			return resources.getResType10()>0;
		case 16:
			return resources.getResType16()>0;
		case 17:
			return resources.getOrder()>0;
			case 20:
				return resources.getResType20()>0;
		default:
			return false;
		}
	}
}
