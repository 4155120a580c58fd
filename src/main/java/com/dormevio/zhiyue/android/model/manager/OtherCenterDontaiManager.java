package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.css.UserPostsProvider;
import com.dormevio.zhiyue.android.api.model.meta.VoArticles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The posts (dongtai) of a user's home page, by user id; the first page is cached on the device.
 */
public class OtherCenterDontaiManager {

	final UserPostsProvider userPostsProvider;
	final Map<String, VoArticles> posts = new HashMap<String, VoArticles>();

	public OtherCenterDontaiManager(UserPostsProvider userPostsProvider) {
		this.userPostsProvider = userPostsProvider;
	}

	public void clean(String userId) {
		posts.remove(userId);
	}

	public VoArticles getPosts(String userId) {
		return posts.get(userId);
	}

	/**
	 * The first page; source tells the server whose posts ("1013" the user's own, "person" another's).
	 */
	public VoArticles loadDongtaiListNew(String userId, String pageSize, String source) throws ApiException,
			HttpException, ApiResponseException, IOException {
		VoArticles articles = userPostsProvider.getPosts(userId, "0", CachedLoader.LoadPolicy.REMOTE_FIRST, source);
		if (articles != null) {
			posts.put(userId, articles);
		}
		return articles;
	}

	/**
	 * Appends the next page to the held posts; returns the number added.
	 */
	public int loadDongtaiListMore(String userId, String pageSize, String source) throws ApiException,
			HttpException, ApiResponseException, IOException {
		VoArticles articles = posts.get(userId);
		if (articles == null) {
			loadDongtaiListNew(userId, pageSize, source);
			return 0;
		}
		VoArticles more = userPostsProvider.getPosts(userId, articles.getNext(), CachedLoader.LoadPolicy.REMOTE_ONLY, source);
		if (more == null || more.getItems() == null) {
			return 0;
		}
		articles.getItems().addAll(more.getItems());
		articles.setNext(more.getNext());
		return more.getItems().size();
	}
}
