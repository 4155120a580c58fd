/*
 * Builds the service-provider managers; its one manager, SpLikedManager, reads through an
 * SpProvider made from the system managers and the API client.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.css.SpProvider;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.device.SystemManagers;

/**
 * The managers of service providers (sp).
 */
public class SpManagers {

	final SpLikedManager spLikedManager;

	public SpManagers(SystemManagers systemManagers, ZhiyueApiClient zhiyueApi) {
		spLikedManager = new SpLikedManager(new SpProvider(systemManagers, zhiyueApi));
	}

	public SpLikedManager getSpLikedManager() {
		return spLikedManager;
	}
}
