/*
 * Background query for the app's list of payment methods, started by PayController.loadAppPayItems
 * with AppPayItemsResultHandler as its callback. The list is read through the application's model
 * with a local-first load policy and stored in the query result for that callback.
 */
package com.dormevio.zhiyue.android.article;

import android.util.Log;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class AppPayItemsLoadTask extends AsyncQueryTask<List<AppPayItem>> {

	final PayController payController;

	AppPayItemsLoadTask(PayController payController) {
		super();
		this.payController = payController;
	}

	@Override
	protected void query(QueryResult queryState) throws Exception {
		queryState.result = ZhiyueApplication.getInstance().getZhiyueModel().getAppPay(CachedLoader.LoadPolicy.LOCAL_FIRST);
		String res = "";
		for (AppPayItem appPayItem : queryState.result) {
			res += appPayItem.getId() + " ";
		}
		Log.d("PayController", "query: ");
	}
}
