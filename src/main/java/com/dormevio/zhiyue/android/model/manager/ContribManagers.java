package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.css.ContribProvider;
import com.dormevio.zhiyue.android.api.model.meta.ContribWithUserBvo;
import com.dormevio.zhiyue.android.api.css.ContribProvider.ContribFilter;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import org.apache.http.HttpException;

import java.io.IOException;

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

	/**
	 * One page of a user's contributions, as the provider loads them.
	 */
	public ContribWithUserBvo getContribWithUser(String who, CachedLoader.LoadPolicy policy, String grp, String userId,
			ContribFilter filter, String token, String count)
			throws ApiException, HttpException, ApiResponseException, IOException {
		return contribProvider.getContribWithUser(who, policy, grp, userId, filter, token, count);
	}
}
