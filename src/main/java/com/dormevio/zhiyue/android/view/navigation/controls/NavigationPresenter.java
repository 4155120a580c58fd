/*
 * Drives a navigation bar with search, settings, avatar and publish buttons plus a current-page
 * and total-page counter. Construction finds the views and wires their clicks to the shared
 * Navigator. It then fills the page counts from the model's app clips, and either applies the
 * cached user or starts a LoadUserTask whose UserLoadedCallback calls back into onNavigationDone.
 * Clip loads reset the counter to page 1, and the current page is kept across recreation under the
 * key CURRENT_NUM.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;
import com.dormevio.zhiyue.android.view.nav.click.AccountClickListener;
import com.dormevio.zhiyue.android.view.nav.click.NavActionOneClickListener;
import com.dormevio.zhiyue.android.view.nav.click.NavActionThreeClickListener;
import com.dormevio.zhiyue.android.view.nav.click.NavActionTwoClickListener;
import com.dormevio.zhiyue.android.view.navigation.menu.ClipUpdateListener;
import com.dormevio.zhiyue.android.view.navigation.menu.NavigationListener;
import com.dormevio.zhiyue.android.view.task.LoadUserTask;

public class NavigationPresenter implements PageIndicator, ClipUpdateListener, NavigationListener {
	/**
	 * Package-private so that UserLoadedCallback can check the model for a loaded user.
	 */
	final ZhiyueModel zhiyueModel;

	private final ZhiyueApplication application;
	private final ClipPager pageData;
	private final Navigator clickHandler;
	private final ImageTaskManager imageLoader;
	private final NavViews navViews;

	/**
	 * Holds the latest user load so a new fetch can cancel it; null until the first fetch.
	 */
	private LoadUserTask userTask;

	public NavigationPresenter(ViewGroup navigation, ZhiyueApplication application, Navigator clickHandler, ImageTaskManager imageLoader) {
		this.application = application;
		this.zhiyueModel = application.getZhiyueModel();
		// Starts with no clips; updatePages later fills it from the model and reads its page
		// count.
		this.pageData = new ClipPager(null, 6);
		this.clickHandler = clickHandler;
		this.imageLoader = imageLoader;
		userTask = null;
		// NavViews reads clickHandler and application while wiring listeners, so both fields must
		// be set before this line. It must also exist before initPages touches the page texts and
		// the avatar.
		navViews = new NavViews(navigation);
		TabBadgeHelper.refreshImageCount(navigation.getContext(), (ImageView)navigation.findViewById(R.id.btn_buble));
		initPages(1);
	}

	private class NavViews {
		private final ImageButton searchButton;
		private final ImageButton settingButton;
		private final ImageButton avatarButton;
		private final ImageButton publishButton;
		private final TextView currentPageText;
		private final TextView totalPageText;

		public NavViews(ViewGroup navigation) {
			searchButton = (ImageButton) navigation.findViewById(R.id.nav_btn_search);
			settingButton = (ImageButton) navigation.findViewById(R.id.nav_btn_setting);
			avatarButton = (ImageButton) navigation.findViewById(R.id.user_avatar);
			publishButton = (ImageButton) navigation.findViewById(R.id.nav_btn_publish);
			currentPageText = (TextView) navigation.findViewById(R.id.nav_page_current);
			totalPageText = (TextView) navigation.findViewById(R.id.nav_page_total);

			settingButton.setOnClickListener(new NavActionThreeClickListener(clickHandler));
			searchButton.setOnClickListener(new NavActionTwoClickListener(clickHandler));
			avatarButton.setOnClickListener(new AccountClickListener(clickHandler, NavigationPresenter.this.application));
			publishButton.setOnClickListener(new NavActionOneClickListener(clickHandler));
			TabBadgeHelper.refreshImageCount(navigation.getContext(), (ImageView)navigation.findViewById(R.id.btn_buble));
		}

		public void setPublishVisible(boolean visible) {
			publishButton.setVisibility(visible?View.VISIBLE:View.GONE);
		}

		public void showSearchButton() {
			searchButton.setVisibility(View.VISIBLE);
		}

		public void setCurrentPageText(int page) {
			currentPageText.setText(page + "");
		}

		public int getCurrentPage() {
			try {
				// The page number lives only in the TextView, so saving state parses it back; any
				// text that is not an integer, such as an empty one, counts as page 1.
				return Integer.valueOf(currentPageText.getText().toString());
			} catch (Exception e) {
				return 1;
			}
		}

		public void setTotalPageText(int total) {
			totalPageText.setText(total + "");
		}

		public ImageButton getAvatarButton() {
			return avatarButton;
		}
	}

	@Override
	public void setPage(int page) {
		navViews.setCurrentPageText(page);
	}

	/**
	 * 页面恢复时，要立即更新当前页
	 * 
	 * @param savedState
	 */
	public void restoreState(Bundle savedState) {
		if ( savedState == null)
			return;

		// A bundle without the key shows page 0.
		int currentPage = savedState.getInt("CURRENT_NUM", 0);
		setPage(currentPage);
	}

	public void onSaveInstanceState(Bundle bundle) {
		if ( bundle == null)
			return;

		int currentPage = navViews.getCurrentPage();
		bundle.putInt("CURRENT_NUM", currentPage);
	}

	@Override
	public void onNavigationDone() {
		final ImageButton avatarButton = navViews.getAvatarButton();
		User user = zhiyueModel.getUser();

		navViews.showSearchButton();
		loadAvatar(user, avatarButton, R.drawable.default_avatar_v1);
		// Publish appears only for a non-null, non-anonymous admin; otherwise it is set to GONE
		// and takes no space.
		navViews.setPublishVisible(user != null && !user.isAnonymous() && user.isAdmin());
	}

	private void initPages(int selectedPage) {
		// With no clips yet, the counters keep whatever text they had until onClipsLoaded arrives.
		if (zhiyueModel.getAppClips() != null) {
			updatePages(selectedPage);
		}

		if (zhiyueModel.getUser() != null) {
			onNavigationDone();
		} else {
			fetchUser();
		}
	}

	private void fetchUser() {
		// Any earlier load is cancelled before a new one replaces it.
		if (userTask != null)
			userTask.cancel(true);

		userTask = new LoadUserTask(application);
		userTask.setCallback(new UserLoadedCallback(this));
		userTask.execute();
	}

	@Override
	public void onClipsLoaded(ClipMetaList appClips) {
		// The passed list is not used; updatePages rereads the clips from the model and moves back
		// to page 1.
		updatePages(1);
	}

	public void updatePages(int selected) {
		ClipMetaList appClips = zhiyueModel.getAppClips();
		pageData.setClips(appClips);

		navViews.setCurrentPageText(selected);
		// The total comes from ClipPager's page count for the clips just set.
		navViews.setTotalPageText(pageData.getPageCount());
	}

	private void loadAvatar(User user, ImageButton avatarButton, int defaultDrawable) {
		// The avatar URL is loaded at 50 by 50 only for a non-anonymous user with a non-empty
		// avatar; a null, anonymous or avatar-less user gets the default drawable.
		if (user != null && !user.isAnonymous() && StringUtils.hasContent(user.getAvatar())) {
			imageLoader.load(user.getAvatar(), 50, 50, avatarButton);
		} else {
			avatarButton.setImageResource(defaultDrawable);
		}
	}
}
