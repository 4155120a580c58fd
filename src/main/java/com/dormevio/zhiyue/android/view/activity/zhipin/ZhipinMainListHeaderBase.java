/*
 * Base for a list header that owns a horizontal tab bar. The constructor wires the activity,
 * fragment and model, then calls the subclass's initView. setupTabs fills the bar from a HomeBvo
 * or from a three-tab fallback and installs TabClickListener, which checks each change before
 * passing it to TabSelectListener. Location tabs go through checkLocationPermission, which shows a
 * dialog whose yes and no handlers are separate classes. initView must assign tagView before
 * setupTabs, getScrollX or selectTab run.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public abstract class ZhipinMainListHeaderBase {

	protected Activity activity;
	protected ZhipinJobResumeFragment fragment;
	protected ZhiyueModel zhiyueModel;
	protected ZhiyueApplication application;
	protected String clipId = "";
	protected ViewGroup container;
	protected TabSelectListener tabSelectListener;
	/**
	 * Set by the subclass in initView; setupTabs, selectTab and getScrollX use it without a null
	 * check.
	 */
	protected HorizontalScrollNormalListTagView tagView;
	protected View headerView;
	/**
	 * Sort key of the default tab, "ding" in the fallback; only setupTabs writes it, and a tab
	 * click leaves it unchanged.
	 */
	public String sort = "";
	/**
	 * Index of the highlighted tab, starting at 1. setupTabs, selectTab and TabClickListener write
	 * it, and TabClickListener uses it to restore the tab after a rejected "lbs" choice.
	 */
	public int selectedTab = 1;

	/**
	 * Runs inside the base constructor, before any subclass constructor body or subclass field
	 * initializer, so subclass fields still hold their default values here.
	 */
	public abstract void initView();

	/**
	 * A field initializer, so it runs before the constructor body, and tabs already exists when
	 * initView is called.
	 */
	public ArrayList<HorizontalScrollNormalListTagView.TagItem> tabs = new ArrayList<>();

	public ZhipinMainListHeaderBase(Activity activity, String clipId,
			ZhipinJobResumeFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
		this.clipId = clipId;
		this.application = (ZhiyueApplication) activity.getApplication();
		this.zhiyueModel = application.getZhiyueModel();

		// headerView has no initializer, so it is null at this point and initView runs.
		if (headerView == null) {
			initView();
		}
	}

	public View getHeaderView() {
		return headerView;
	}

	public void setOnTabSelectListener(TabSelectListener tabSelectListener) {
		this.tabSelectListener = tabSelectListener;
	}

	public interface TabSelectListener {
		/**
		 * @param tagView
		 * @param selIndex
		 * @param keywords
		 * @param positionX
		 *            当前控件的位置X，用于切换后，重新设置控件的X居
		 */
		void onTabSelected(
				HorizontalScrollNormalListTagView tagView,
				int selIndex, String keywords, int positionX);
	}

	public void setupTabs(HomeBvo bean) {

		// Clearing first lets setupTabs run again for a new HomeBvo without duplicating tabs.
		tabs.clear();
		List<HomeBvo.Tab> tabs1 = bean.getTabs();
		// The fallback has three tabs, 最新, 推荐 and 附近, with sorts new, ding and lbs; index 1 (ding)
		// is selected.
		if (tabs1 == null || tabs1.size() == 0) {
			tabs.add(new HorizontalScrollNormalListTagView.TagItem(0, "最新", "new"));
			tabs.add(new HorizontalScrollNormalListTagView.TagItem(1, "推荐",
					"ding"));
			tabs.add(new HorizontalScrollNormalListTagView.TagItem(2, "附近",
					"lbs"));
			selectedTab = 1;
			sort = "ding";

		} else {
			// defaultTab is compared with list positions. When it is out of range (for example 5
			// with 3 tabs), no tab matches, and selectedTab and sort keep their earlier values: 1
			// and "" on a first call.
			int defaultTab = bean.getDefaultTab();
			for (int i = 0; i < tabs1.size(); i++) {
				HomeBvo.Tab tab = tabs1.get(i);
				String title = tab.getTitle();
				String sort1 = tab.getSort();
				if (defaultTab == i) {
					selectedTab = i;
					this.sort = sort1;
				}

				// The TagItem id is the list position i.
				tabs.add(new HorizontalScrollNormalListTagView.TagItem(i, title,
						sort1));
			}
		}

		tagView.setVisibility(View.VISIBLE);
		tagView.setTextSize(15);
		tagView.setHeight(DisplayUtils.dp2px(activity, 42f));
		tagView.setShowScrollHaveMore(false);
		// selectedTab is passed as the index highlighted at first.
		tagView.initData(tabs, selectedTab);

		// Each call installs a new TabClickListener.
		tagView.setCallback(new TabClickListener(this));
	}

	public String getSort() {
		return sort;
	}

	public int getScrollX() {
		return tagView.getHorizontalScrollX();
	}

	public int getSelectedTab() {
		return selectedTab;
	}

	/**
	 * Restores a saved selection and scroll offset. It writes selectedTab directly and skips the
	 * "lbs" checks in TabClickListener, so it pairs with getSelectedTab and getScrollX.
	 */
	public void selectTab(int index, int x) {
		selectedTab = index;
		tagView.setSelect(index);
		tagView.setHorizontalScrollX(x);
	}

	public boolean checkLocationPermission() {

		// Either coarse or fine location counts as granted.
		if (XXPermissions.isHasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) || XXPermissions.isHasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return true;
		}

		// The caller gets false at once, before the user answers the dialog, and the dialog
		// appears on every call without permission.
		showLocationDialog();
		return false;
	}

	/**
	 * Yes requests permissions through LocationDialogYesListener; No only logs. The last argument
	 * false is passed on unchanged to showConfirmDialog.
	 */
	private void showLocationDialog() {
		AlertDialogBuilder.showConfirmDialog(
				activity,
				LayoutInflater.from(activity),
				"提示", "是用您的位置服务，为您精准推荐附近更近更好的职位", "立即开启", "取消", false,
				new LocationDialogYesListener(this), new LocationDialogNoListener(this));
	}

}
