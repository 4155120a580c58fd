/*
 * Turns the personal info reply into exactly one call on the listener. The listener gets the data
 * bean when the request succeeded with a body whose code is 0, and null in every other case. The
 * bean passed on may itself be null if the body holds no data.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouPersonalBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;

import java.io.IOException;

final class PersonalInfoCallback extends com.okhttplib.callback.CallbackOk<JiaoYouPersonalBean> {


	final JiaoYouInfoActivity.OnBeanSelectedListener callback;

	PersonalInfoCallback(JiaoYouInfoActivity.OnBeanSelectedListener callback) {
		this.callback=callback;
	}


	@Override
	public Class<JiaoYouPersonalBean> parserResultBean() {
		return JiaoYouPersonalBean.class;
	}

	@Override
	public void onResponse(com.okhttplib.HttpInfo httpBuilder) throws IOException {
		super.onResponse(httpBuilder);

		if(httpBuilder.isSuccessful()){
			JiaoYouPersonalBean bean = (JiaoYouPersonalBean) httpBuilder.getData();

			if(bean != null && bean.getCode() == 0){
				JiaoyouItemsBean itemsBean = bean.getData();
				// A null listener is allowed; the reply is then dropped.
				if(callback != null){
					callback.onBeanSelected(itemsBean);
				}
				// Returning here keeps the null fallback below from also firing.
				return;
			}
		}

		if(callback != null){
			callback.onBeanSelected(null);
		}
	}


}
