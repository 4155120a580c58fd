package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;

/**
 * Tag selection callback for the header's tab bar. A tab with sort "lbs" is accepted only when
 * location permission is held and the fragment has a non-blank location; otherwise the previous
 * tab is selected again. An accepted choice updates selectedTab and passes the index, keywords and
 * scroll offset to tabSelectListener.
 */
class TabClickListener implements
		HorizontalScrollNormalListTagView.TagSelectCallback {
	final ZhipinMainListHeaderBase owner;

	TabClickListener(ZhipinMainListHeaderBase owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(int selIndex, String keywords) {
		String sort1 = owner.tagView.getSortAt(selIndex);
		if ("lbs".equals(sort1)) {
			// When this returns false, checkLocationPermission has already shown the permission
			// dialog.
			if (!owner.checkLocationPermission()) {
				owner.tagView.setSelect(owner.selectedTab);
				return;
			}

			// With permission but no location yet, the user sees "位置信息获取中" (location loading).
			if (StringUtils.isBlank(owner.fragment.getLbs())) {
				owner.tagView.setSelect(owner.selectedTab);
				ToastUtils.showToast(owner.activity, "位置信息获取中");
				return;
			}
		}

		owner.selectedTab = selIndex;
		// Without a listener, only selectedTab changes.
		if (owner.tabSelectListener != null) {
			owner.tabSelectListener.onTabSelected(owner.tagView, selIndex,
					keywords, owner.tagView.getHorizontalScrollX());
		}
	}
}
