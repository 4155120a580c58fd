/*
 * Handles the tag list reply asked for by JiaoYouEditView.loadTags. A successful reply with a
 * non-empty list is passed to addTagViews. A failed request, an empty body or an empty list leaves
 * the tag area empty with no message.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouListTagBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouTagsBean;

import java.io.IOException;
import java.util.ArrayList;

class TagListCallback extends com.okhttplib.callback.CallbackOk<JiaoYouListTagBean> {

	final JiaoYouEditView owner;

	TagListCallback(JiaoYouEditView owner) {
		this.owner = owner;
	}

	@Override
	public Class<JiaoYouListTagBean> parserResultBean() {
		return JiaoYouListTagBean.class;
	}

	@Override
	public void onResponse(com.okhttplib.HttpInfo httpBuilder) throws IOException {
		super.onResponse(httpBuilder);
		if (httpBuilder.isSuccessful()) {
			JiaoYouListTagBean jiaoYouListTagBean = (JiaoYouListTagBean) httpBuilder.getData();
			if (jiaoYouListTagBean == null) {
				return;
			}
			ArrayList<JiaoYouTagsBean> tags = jiaoYouListTagBean.getData();
			if (tags == null || tags.size() == 0) {
				return;
			}
			// By now initialize has set the edit view's bean, so addTagViews can preselect the
			// profile's existing tags.
			owner.addTagViews(tags);
		}
	}

}
