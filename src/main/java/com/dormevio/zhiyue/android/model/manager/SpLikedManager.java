package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.css.SpProvider;
import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * The service providers the user likes.
 */
public class SpLikedManager {

	final SpProvider spProvider;
	SpItemList list;

	public SpLikedManager(SpProvider spProvider) {
		this.spProvider = spProvider;
	}

	public SpItemList getList() {
		return list;
	}

	/**
	 * The first page from the server; it replaces the held list and the device copy.
	 */
	public SpItemList getNewRemote() throws ApiException, HttpException, ApiResponseException, IOException, ApiFormatException {
		SpItemList items = spProvider.getLikedItemList(CachedLoader.LoadPolicy.REMOTE_ONLY, "0");
		if (items != null) {
			list = items;
			spProvider.saveLikedItems(items);
		}
		return items;
	}

	/**
	 * Appends the next page to the held list; returns the number added.
	 */
	public int getMore() throws ApiException, HttpException, ApiResponseException, IOException, ApiFormatException {
		if (list == null) {
			getNewRemote();
			return 0;
		}
		SpItemList more = spProvider.getLikedItemList(CachedLoader.LoadPolicy.REMOTE_ONLY, list.getNext());
		if (more == null || more.getItems() == null) {
			return 0;
		}
		list.getItems().addAll(more.getItems());
		list.setNext(more.getNext());
		return more.getItems().size();
	}
}
