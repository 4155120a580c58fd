/*
 * Controls the avatar and settings buttons of a vertical navigation bar. The constructor refreshes
 * the image badge and wires settings and avatar clicks to the shared Navigator. If the model
 * already has a user, it shows the avatar at once. Otherwise it starts a LoadUserTask whose
 * VerticalUserCallback shows the avatar after loading.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;
import com.dormevio.zhiyue.android.view.nav.click.AccountClickListener;
import com.dormevio.zhiyue.android.view.nav.click.NavActionThreeClickListener;
import com.dormevio.zhiyue.android.view.navigation.menu.NavigationListener;
import com.dormevio.zhiyue.android.view.task.LoadUserTask;

public class VerticalNavigation implements NavigationListener {

	/**
	 * Package-private so VerticalUserCallback can reach the model.
	 */
	final ZhiyueApplication application;
	private final ImageTaskManager imageLoader;
	private final ImageButton avatarButton;
	private LoadUserTask userTask;

	public VerticalNavigation(ViewGroup navigation, ZhiyueApplication application, Navigator clickHandler, ImageTaskManager imageLoader) {
		this.application = application;
		this.imageLoader = imageLoader;
		userTask = null;
		avatarButton = (ImageButton) navigation.findViewById(R.id.user_vertical_avatar);
		TabBadgeHelper.refreshImageCount(navigation.getContext(), (ImageView)navigation.findViewById(R.id.btn_buble));
		
		bindListeners(navigation, clickHandler);
		
		initUserState();
	}
	
	private void initUserState() {
		if (application.getZhiyueModel().getUser() != null) {
			onNavigationDone();
		} else {
			fetchUser();
		}
	}
	
	private void fetchUser() {
		if (userTask != null)
			userTask.cancel(true);

		userTask = new LoadUserTask(application);
		userTask.setCallback(new VerticalUserCallback(this));
		userTask.execute();
	}
	
	@Override
	public void onNavigationDone() {
		User user = application.getZhiyueModel().getUser();
		loadAvatar(user, avatarButton, R.drawable.default_avatar_v1);
	}

	private void loadAvatar(User user, ImageButton avatarButton, int defaultImage) {
		// The avatar URL is fetched at 50 by 50 only for a non-anonymous user with a non-empty
		// avatar; a null or anonymous user, or one without an avatar, gets the default image.
		if (user != null && !user.isAnonymous() && StringUtils.hasContent(user.getAvatar())) {
			imageLoader.load(user.getAvatar(), 50, 50, avatarButton);
		} else {
			avatarButton.setImageResource(defaultImage);
		}
	}

	private void bindListeners(ViewGroup navigation, Navigator clickHandler) {
        // The settings button is not kept in a field; only its click listener is set.
        navigation.findViewById(R.id.nav_vertical_btn_setting)
                .setOnClickListener(new NavActionThreeClickListener(clickHandler));
        avatarButton.setOnClickListener(new AccountClickListener(clickHandler, application));
	 }
 
}
