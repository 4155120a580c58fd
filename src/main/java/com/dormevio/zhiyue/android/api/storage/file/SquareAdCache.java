/*
 * Serializes one MixFeedItemBvo to JSON with JsonWriter and keeps it under the fixed key
 * square_ad; getSquareAd returns the stored JSON text, not a parsed object.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;

public class SquareAdCache extends TextStorage {

	public SquareAdCache(RootDirProvider config) {
		super(config);
	}

	public void saveSquareAd(MixFeedItemBvo squareAd) throws IOException {
		// A null item leaves the stored ad untouched.
		if (null == squareAd)
			return;
		
		String data = "";
		// An ApiFormatException is printed and not rethrown, so the write below still runs, with
		// data keeping its initial value.
		try {
			data = JsonWriter.toJson(squareAd);
			
		} catch (ApiFormatException e) {
			e.printStackTrace();
		}
		
		String key = "square_ad";
		writeText(data, key);
	}

	public String getSquareAd() throws IOException {
		String key = "square_ad";
		return readText(key);
	}

}
