/*
 * Runs on the thread started by ArticleBodyListManager.fetchBodyList. It serializes the collected
 * request params to a JSON array with Gson, requests the matching article bodies through the
 * manager's model, and stores each returned detail in the application's article detail cache. Any
 * exception is logged and dropped, so the caller gets no result and no error signal.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.meta.article.BodyListRequestParam;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class BodyListFetchTask implements Runnable {

    final ArticleBodyListManager manager;
    final List<BodyListRequestParam> paramList;

    BodyListFetchTask(ArticleBodyListManager manager, List<BodyListRequestParam> paramList) {
        this.manager = manager;
        this.paramList = paramList;
    }

    @Override
    public void run() {
        try {
            // The model is looked up the first time it is needed and kept on the manager, so later
            // tasks reuse it.
            if (manager.zhiyueModel == null)
                manager.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

            Gson gson = new Gson();
            String stringList = NBSGsonInstrumentation.toJson(gson, paramList);
            CommonResponseWrapper<List<VoArticleDetail>> rsp = manager.zhiyueModel.getArticleBodyList(stringList);
            // Only result code 0 with a data list counts as success; any other response is ignored
            // without logging.
            if (rsp != null && rsp.getResult() == 0
                    && rsp.getData() != null) {
                ArticleDetailCacheUtils cacheUtils = ZhiyueApplication.getInstance()
                        .getArticleDetailCacheUtils();
                for (VoArticleDetail articleDetail : rsp.getData()) {
                    cacheUtils.setArticleDetail(articleDetail);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ArticleBodeyListManager",
                    "getBodyList error ", e);
        }

    }
}
