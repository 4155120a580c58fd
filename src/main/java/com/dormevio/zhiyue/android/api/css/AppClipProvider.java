/*
 * Gives access to app clip data. Each public load call builds a new ClipListTask, ClipItemPageTask
 * or ClipMixListTask around this provider and runs it with the caller's LoadPolicy, then casts the
 * result to the model type the caller expects. The package-visible apiClient and clipCache fields
 * are what those tasks receive through the provider, and the constructor sets both before any task
 * can exist. clipCache is a ClipStorage configured by an AppClipCacheConfig built from this
 * provider. The clear and remove methods work on clipCache directly, with no task and no network
 * step.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.ClipStorage;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadOptions;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage.ClipType;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

// 应用剪报
public class AppClipProvider {
	final ZhiyueApiClient apiClient;
	final ClipStorage clipCache;
	private final SystemManagers systemManagers;

	public AppClipProvider(SystemManagers systemManagers,
			ZhiyueApiClient apiClient) {
		this.systemManagers = systemManagers;
		this.apiClient = apiClient;
		// apiClient and systemManagers are assigned first, so they are already set when the config
		// receives this partly built provider.
		this.clipCache = new ClipStorage(
				new AppClipCacheConfig(this, systemManagers));
	}

	/**
	 * Hands the given string straight to saveClipList as the clip list content.
	 */
	public void clearStoredClip(String content) throws IOException {
		clipCache.saveClipList(content);
	}

	/**
	 * 获取应用剪报的列表
	 */
	public ClipMetaList getAppClipList(LoadPolicy policy, boolean refresh,
			boolean load_more) throws ApiException, HttpException,
			ApiResponseException, IOException {
		Logger.debug("AppClipProvider", "getAppClipList " + policy);
		return (ClipMetaList) new ClipListTask(this, systemManagers, refresh,
				load_more).load(policy);
	}

	public void removeStoredClip(String template_id, String cal, String year,
			String month) throws IOException {
		clipCache.removeStoredClip(template_id, cal, year, month);
	}

	/**
	 * 获取一个单一的剪报的内容
	 */
	public ClipItemPage getClipItemPage(String channelId, ClipType ov,
			String id, String period, boolean last, LoadPolicy policy,
			LoadOptions options, String start, String end) throws ApiException,
			HttpException, ApiResponseException, IOException {
		// When options are given, they are made to carry the same policy that is passed to load. A
		// null options skips this step and the task receives null.
		if (options != null)
			options.setPolicy(policy);

		// The cast relies on ClipItemPageTask parsing into a ClipItemPage.
		return (ClipItemPage) new ClipItemPageTask(this, systemManagers, options,
				ov, id, period, last, start, end, channelId).load(policy);
	}

	public MixFeedBvo getMixFeedPage(String channelId, ClipType ov, String id,
			String period, boolean last, LoadPolicy policy,
			LoadOptions options, String pos, String num, String direction,
			String visited_cid) throws ApiException, HttpException,
			ApiResponseException, IOException {
		if (options != null)
			options.setPolicy(policy);

		// The argument order differs from this method's parameters: visited_cid goes before num,
		// and last and direction follow them.
		return (MixFeedBvo) new ClipMixListTask(this, systemManagers, options,
				ov, id, period, pos, visited_cid, num, last, direction,
				channelId).load(policy);
	}

}
