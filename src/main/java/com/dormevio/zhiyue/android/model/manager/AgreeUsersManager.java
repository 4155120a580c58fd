package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The users who agreed with (liked) an article, by article id.
 */
public class AgreeUsersManager {

	final ZhiyueApiClient zhiyueApi;
	final Map<String, AgreeUsersMeta> agreeUsers = new HashMap<String, AgreeUsersMeta>();

	public AgreeUsersManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear(String articleId) {
		agreeUsers.remove(articleId);
	}

	public AgreeUsersMeta getAgreeUsersMeta(String articleId) {
		return agreeUsers.get(articleId);
	}

	public AgreeUsersMeta loadAgreeUsersNew(String articleId, String pageSize) throws HttpException, ApiException {
		AgreeUsersMeta meta = zhiyueApi.getAgreeUsers(articleId, "0", pageSize);
		if (meta != null) {
			agreeUsers.put(articleId, meta);
		}
		return meta;
	}

	/**
	 * Appends the next page to the held users; returns the number added.
	 */
	public int loadAgreeUsersMore(String articleId, String pageSize) throws HttpException, ApiException {
		AgreeUsersMeta meta = agreeUsers.get(articleId);
		if (meta == null) {
			loadAgreeUsersNew(articleId, pageSize);
			return 0;
		}
		AgreeUsersMeta more = zhiyueApi.getAgreeUsers(articleId, meta.getNext(), pageSize);
		if (more == null || more.getItems() == null) {
			return 0;
		}
		meta.getItems().addAll(more.getItems());
		meta.setNext(more.getNext());
		return more.getItems().size();
	}
}
