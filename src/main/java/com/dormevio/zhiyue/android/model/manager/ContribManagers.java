package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.css.ContribProvider;

/**
 * The contributions (reader posts) kept on the device.
 */
public class ContribManagers {

	final ContribProvider contribProvider;

	public ContribManagers(ContribProvider contribProvider) {
		this.contribProvider = contribProvider;
	}

	/**
	 * Drops every stored contribution of the user (after the user was blocked).
	 */
	public void removeContribByUser(String userId) {
		contribProvider.removeContribByUser(userId);
	}
}
