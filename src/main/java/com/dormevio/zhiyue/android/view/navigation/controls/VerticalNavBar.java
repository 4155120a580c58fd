/*
 * Controls a vertical navigation bar's search and publish buttons and wires both to the shared
 * Navigator. If the model already has a user, construction updates them at once. Otherwise it
 * starts a LoadUserTask whose VerticalNavBarCallback updates them once a user is loaded.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.nav.click.NavActionOneClickListener;
import com.dormevio.zhiyue.android.view.nav.click.NavActionTwoClickListener;
import com.dormevio.zhiyue.android.view.navigation.menu.NavigationListener;
import com.dormevio.zhiyue.android.view.task.LoadUserTask;

public class VerticalNavBar implements NavigationListener {
	
 	/**
 	 * Package-private so VerticalNavBarCallback can reach the model.
 	 */
 	final ZhiyueApplication application;
	private LoadUserTask userTask;
	private final ImageButton searchButton;
	private final ImageButton publishButton;

	public VerticalNavBar(ViewGroup navigation, ZhiyueApplication application, Navigator clickHandler) {
		this.application = application;
		userTask = null;
		searchButton = (ImageButton) navigation.findViewById(R.id.nav_vertical_btn_search);
		searchButton.setOnClickListener(new NavActionTwoClickListener(clickHandler));
		publishButton = (ImageButton) navigation.findViewById(R.id.nav_vertical_btn_publish);
		publishButton.setOnClickListener(new NavActionOneClickListener(clickHandler));
		
		initNavState();
	}

	private void initNavState() {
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
		userTask.setCallback(new VerticalNavBarCallback(this));
		userTask.execute();
	}

	@Override
	public void onNavigationDone() {
		// Search is made visible only here, once a user is present in the model.
		showSearchButton();
		User user = application.getZhiyueModel().getUser();
		// Publish shows only for a non-anonymous admin user and is otherwise GONE, taking no
		// space.
		setPublishVisible(user != null && !user.isAnonymous() && user.isAdmin());
	}

	private void showSearchButton() {
		searchButton.setVisibility(View.VISIBLE);
	}
	
	private void setPublishVisible(boolean visible) {
		publishButton.setVisibility(visible?View.VISIBLE:View.GONE);
	}

}
