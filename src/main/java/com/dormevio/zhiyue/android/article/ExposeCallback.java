/*
 * Handles the result of an expose request for one article. Failures are only logged. A result of 0
 * shows a toast and sets the article's refresh status to 2, and a jsapi link, when present, is
 * opened whatever the result code.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ExposeCallback implements AsyncQueryTask.LoadCallback<ZhipinResult> {
    final BaseFeedViewHolder articleView;
    final Context context;
    final ArticleBvo article;

    ExposeCallback(BaseFeedViewHolder aV, Context context, ArticleBvo articleBvo) {
        articleView = aV;
        this.context = context;
        article = articleBvo;
    }

    public void handle(Exception e, ZhipinResult result, int flag) {
        showExposeResult(e, result, flag);
    }

    @Override
    public void onBegin() {
    }

    public void showExposeResult(Exception e, ZhipinResult result, int flag) {
        // Returning here keeps a null result from being read below.
        if (e != null || result == null) {
            Logger.error(articleView.TAG, "曝光失败" + (e != null ? e.getMessage() : ""));
            return;
        }

        if (result.getResult() == 0) {
            ToastUtils.showToast(context, "曝光成功");
            article.setRefreshStatus(2);
        }

        // A jsapi link takes precedence over the server message, so a failed result that carries
        // both opens the link and shows no message.
        if (StringUtils.hasContent(result.getJsapi())) {
            // context must be an Activity for this cast.
            LinkRouter.open((Activity) context, new LinkBvo("url", result.getJsapi()));
        } else if (result.getResult() != 0) {
            // An empty or missing message shows nothing.
            if (StringUtils.hasContent(result.getMessage())) {
                ToastUtils.showToast(context, result.getMessage());
            }
        }
    }
}
