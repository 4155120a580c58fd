/*
 * Reports a clip view. A ClipViewInfo supplies id, type, sub, hpos, show order, location and an
 * extra field, and ClipViewTask passes them to ZhiyueModel.viewClip on a background thread. It
 * returns 0 on success, -1 for HttpException or -2 for ApiException; other exceptions propagate.
 * MetaClipInfo reads the values from a ClipMeta with fixed fallbacks, while IdClipInfo joins a
 * list of ids and fills the rest with constants.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpException;

public class ClipViewTask extends AsyncTask<Void, Void, Integer> {
	final ZhiyueModel zhiyueModel;

	public interface ClipViewInfo {
		public String getId();

		public int getType();

		public int getSub();

		public int getHpos();

		public int getShowOrder();

		public String getLoc();

		public String getOther();
	}

	/**
	 * Values become the location reported by MetaClipInfo.
	 */
	public enum ClipNavType {
		// 导航栏
		FIX_NAV("1"),

		// 下拉县区列表
		DISTRICT_MENU("100"),

		// 下拉街列表
		STREET_MENU("101"),

		// 下拉圈列表
		GROUP_MENU("102"),

		VIP_CENTER("1013"),
		;

		private String value;

		ClipNavType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * With a null clipMeta every getter falls back: id "0", numbers 0 and other "ab_0". The
	 * location always comes from the nav type, never from the meta.
	 */
	public static class MetaClipInfo implements ClipViewInfo {
		public String location;
		public ClipMeta clipMeta;

		public MetaClipInfo(ClipNavType clipNavType, ClipMeta clipMeta) {
			this.location = clipNavType.getValue();
			this.clipMeta = clipMeta;
		}

		@Override
		public String getId() {
			return clipMeta != null ? clipMeta.getId() : "0";
		}

		@Override
		public int getType() {
			return clipMeta != null ? clipMeta.getType() : 0;
		}

		@Override
		public int getSub() {
			return clipMeta != null ? clipMeta.getSub() : 0;
		}

		@Override
		public int getHpos() {
			return clipMeta != null ? clipMeta.getHpos() : 0;
		}

		@Override
		public int getShowOrder() {
			return clipMeta != null ? clipMeta.getShowOrder() : 0;
		}

		@Override
		public String getLoc() {
			return location;
		}

		@Override
		public String getOther() {
			return clipMeta != null ? clipMeta.getOther() : "ab_0";
		}
	}

	public static class IdClipInfo implements ClipViewInfo {
		/**
		 * Public mutable statics shared by every instance, so changing defaultType changes what
		 * all IdClipInfo objects report.
		 */
		public static String defaultId = "-1";
		public static int defaultType = 27;

		public List<String> ids;

		public IdClipInfo(List<String> ids) {
			this.ids = ids;
		}

		/**
		 * Wraps a single id in a one-element list, so getId returns it as is.
		 */
		public IdClipInfo(String id) {
			List<String> ids = new ArrayList<String>();
			ids.add(id);
			this.ids = ids;
		}

		/**
		 * Joins ids with commas, so ["7", "8"] gives "7,8"; a null or empty list gives "0".
		 */
		@Override
		public String getId() {

			if (ids != null && ids.size() > 0) {
				String entrys = "";
				boolean first = true;
				for (String entryId : ids) {
					if (!first)
						entrys += ",";

					entrys += entryId;
					first = false;
				}
				return entrys;
			} else {
				return "0";
			}
		}

		@Override
		public int getType() {
			return defaultType;
		}

		@Override
		public int getSub() {
			return 0;
		}

		@Override
		public int getHpos() {
			return 0;
		}

		@Override
		public int getShowOrder() {
			return 0;
		}

		@Override
		public String getLoc() {
			return "0";
		}

		@Override
		public String getOther() {
			return "ab_0";
		}
	}

	final ClipViewInfo clipInfo;

	public ClipViewTask(ClipViewInfo clipInfo, ZhiyueModel zhiyueModel) {
		this.clipInfo = clipInfo;
		this.zhiyueModel = zhiyueModel;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			zhiyueModel.viewClip(clipInfo.getId(), clipInfo.getType(),
					clipInfo.getSub(), clipInfo.getHpos(),
					clipInfo.getShowOrder(), clipInfo.getLoc(),
					clipInfo.getOther());
			return 0;
		} catch (HttpException e) {
			return -1;
		} catch (ApiException e) {
			return -2;
		}
	}

}
