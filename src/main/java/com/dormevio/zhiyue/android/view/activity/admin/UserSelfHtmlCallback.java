/*
 * Receives the result of the introduction-page request and decides whether the form's web
 * container appears. Any failure leaves it gone, and a non-blank html body is rendered inline in
 * contentWebView.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.UserSelfHtmlBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Shows the user's introduction page in the form's web view; without one the web view stays
 * hidden.
 */
class UserSelfHtmlCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<UserSelfHtmlBvo>> {
    final PostArticleActivity activity;

    UserSelfHtmlCallback(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<UserSelfHtmlBvo> result, int count) {
        // Every failure case is folded into one check: a finishing screen, an exception, a missing
        // wrapper, a non-zero code, missing data or blank html all hide the container. For
        // example, code 0 with html of only spaces still hides it.
        if (activity.isFinishing() || e != null || result == null || result.getCode() != 0
                || result.getData() == null || StringUtils.isBlank(result.getData().getHtml())) {
            activity.webContainer.setVisibility(View.GONE);
            return;
        }
        activity.webContainer.setVisibility(View.VISIBLE);
        activity.contentWebView.setVisibility(View.VISIBLE);
        // The html is loaded from a string with a null base URL, so relative links in it have no
        // page base to resolve against.
        activity.contentWebView.loadDataWithBaseURL(null, result.getData().getHtml(), "text/html", "utf-8", null);
    }
}
