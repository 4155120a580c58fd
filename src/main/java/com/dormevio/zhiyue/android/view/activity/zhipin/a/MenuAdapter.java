/*
 * Supplies the icon grid for one page of top menus. Each cell loads a square icon, shows the menu
 * name and a badge chosen by menu type, and routes clicks through MenuItemClickListener. After the
 * first bind, position 0 always returns the cached view, so that cell is not rebound for new data
 * or recycled views. A click calls back into clearMessagesByType, which starts a ClearMenuTask
 * with a MenuClearCallback.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo.TopMenu;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinJobListHeaderView;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
	Context context;

	private final List<TopMenu> menus;
	private final int pageIndex;
	ZhipinJobListHeaderView.OnTopMenuClickListener listener;
	private final int IMAGE_HEIGHT;
	private final int IMAGE_WIDTH;

	public MenuAdapter(Context context, int pageIndex, List<TopMenu> menus,
			ZhipinJobListHeaderView.OnTopMenuClickListener listener) {
		this.pageIndex = pageIndex;
		this.menus = menus;
		this.context = context;
		this.listener = listener;

		// Both sides are 42dp converted to pixels for the screen density, so icons are requested
		// as squares.
		IMAGE_HEIGHT = DisplayUtils.dp2px(context, 42);
		IMAGE_WIDTH = IMAGE_HEIGHT;
	}

	@Override
	public int getCount() {
		if (null == menus)
			return 0;
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The view bound for position 0; once set it is never cleared and lives as long as the
	 * adapter.
	 */
	private View firstItemView;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		try {
			// This check runs before convertView is looked at, so the recycled view passed for
			// position 0 is ignored after the first bind.
			if (position == 0 && null != firstItemView) {
				return firstItemView;
			}
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = View.inflate(context,
						R.layout.layout_zhipin_menu_pagers_grid_item, null);
				holder = new ViewHolder();
				holder.gridItem = (LinearLayout) convertView
						.findViewById(R.id.grid_item);
				holder.iconView = (ImageView) convertView
						.findViewById(R.id.grid_item_img);
				holder.cueView = (ImageView) convertView
						.findViewById(R.id.grid_item_cue_round);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.grid_item_name);
				convertView.setTag(holder);
			}
			// Cached before binding, so later calls reuse this view even if the binding below
			// throws.
			if (position == 0) {
				firstItemView = convertView;
			}
			TopMenu menu = menus.get(position);
			if (menu != null) {
				ImageLoader.getInstance().displayImageSizedCore(
						holder.iconView, menu.getIcon(), IMAGE_WIDTH,
						IMAGE_HEIGHT, null, ImageLoader.getSquareOptions());
				if (StringUtils.hasContent(menu.getName())) {
					holder.nameView.setText(menu.getName());
					holder.nameView.setVisibility(View.VISIBLE);
				} else {
					holder.nameView.setVisibility(View.GONE);
				}
				ImageView cueView = holder.cueView;
				holder.gridItem.setOnClickListener(new MenuItemClickListener(this, menu));
				// The badge image is chosen by the menu's type.
				TabBadgeHelper.loadTypedImage(context, cueView,
						menu.getType());

			}
		} catch (Exception e) {
			Logger.errorWithThrowable("MenuAdapter", "getView error ", e);
		}
		return convertView;
	}

	/**
	 * A type that StringUtils.isBlank rejects is logged and skipped; otherwise each call starts a
	 * new ClearMenuTask, including on repeated clicks.
	 */
	final void clearMessagesByType(String type) {
		Logger.debug("MenuAdapter", "clearRps  type: " + type);
		if (StringUtils.isBlank(type)) {
			return;
		}
		new ClearMenuTask(this, type)
		.setCallback(new MenuClearCallback(this))
		.execute();
	}

	class ViewHolder {
		LinearLayout gridItem;
		ImageView iconView;
		TextView nameView;
		ImageView cueView;
	}

}
