/*
 * Handles the page's "seckillDetail" call. Its three parameters are the item id, the seckill id
 * and the shop id, in that order. When both the seckill id and the item id have content, it starts
 * a SeckillStatusQuery for them, with a SeckillStatusCallback that carries the shop id.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * 秒杀活动详情页
 */
public class SeckillDetailJsApi extends JsApi {

	Activity activity;

	static int apiId = 3;

	public SeckillDetailJsApi(Activity activity) {
		super("seckillDetail", apiId);
		this.activity = activity;
	}

	public String getItemId() {
		return getApiParam(0);
	}

	public String getSeckillId() {
		return getApiParam(1);
	}

	public String getShopId() {
		return getApiParam(2);
	}

	@Override
	public void doJsApi() {
		try {
			String itemId = getItemId();
			String seckillId = getSeckillId();
			String shopId = getShopId();
			// The shop id is not checked, so it may be empty or null when it is passed on.
			if (!StringUtils.hasContent(seckillId)) {
				return;
			}
			if (!StringUtils.hasContent(itemId)) {
				return;
			}
			openSeckillDetail(seckillId, itemId, shopId);
		} catch (Exception e) {
			Logger.errorWithThrowable("SeckillDetailJsApi", "doJsApi error ", e);
		}

	}

	private void openSeckillDetail(String seckillId, String itemId,String shopId) {
		SeckillStatusQuery task = new SeckillStatusQuery(this,seckillId,itemId);
		task.setCallback(new SeckillStatusCallback(this,shopId));
		task.execute();
	}

}
