/*
 * Receives the job category reply for an ExactPushActivity, asks the HTTP layer to parse it as a
 * CategoryBean, and hands the category list to that activity's adapter.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import com.dormevio.zhiyue.android.model.meta.job.CategoryBean;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;

import java.io.IOException;
import java.util.List;

class CategoryCallback extends com.okhttplib.callback.CallbackOk {
    final ExactPushActivity activity;

    CategoryCallback(ExactPushActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取职位分类的回调
     *
     * @param response
     * @throws IOException
     */
    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            CategoryBean categoryBean = (CategoryBean) response.getData();
            // A missing bean, a nonzero code or a null list ends the callback without touching the
            // adapter, so whatever categories were already shown stay in place.
            if (categoryBean == null || categoryBean.getCode() != 0
                    || categoryBean.getData() == null) {
                return;
            }
            List<CategoryItemBean> categoryItemBeans = categoryBean.getData();
            activity.adapter.setData(categoryItemBeans);
        }
    }

    @Override
    public Class parserResultBean() {
        return CategoryBean.class;
    }
}
