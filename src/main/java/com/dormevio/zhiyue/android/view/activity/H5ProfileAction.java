/*
 * Handles the "h5Profile" JS API call. When the URL parameter is present, it builds navigation
 * params from the URL and any optional clip, item and article ids. It then opens the home page
 * through ExpertNavigator and records an article-view statistic for that URL and page. Every
 * getter reads one position of the parameter list kept by JsApi.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

public class H5ProfileAction extends JsApi {

    static int paramCount = 2;
    Activity activity;

    public H5ProfileAction(Activity context) {
        super("h5Profile", paramCount);
        this.activity = context;
    }

    public String getUrl() {
        return getApiParam(0);
    }

    public String getPageNumber() {
        return getApiParam(1);
    }

    public String getClipId() {
        return getApiParam(2);
    }

    public String getItemId() {
        return getApiParam(3);
    }

    public String getArticleId() {
        return getApiParam(4);
    }

    @Override
    public void doJsApi() {
        String url = getUrl();
        // Without a URL, no page is opened and no statistic is recorded.
        if (StringUtils.hasContent(url)) {
            ArticleNavParams articleNavParams = new ArticleNavParams(url);
            // Each optional id is set only when it has content, so blank params leave the
            // navigation defaults untouched.
            if (StringUtils.hasContent(getClipId())) articleNavParams.setClipId(getClipId());
            if (StringUtils.hasContent(getItemId()))
                articleNavParams.setItemId(getItemId());
            if (StringUtils.hasContent(getArticleId())) articleNavParams.setArticleId(getArticleId());
            ExpertNavigator.openHomePage(activity, url, false, articleNavParams);

            // Page defaults to 0, and a missing or non-numeric page parameter is swallowed by the
            // catch: "abc" leaves 0, while "3" gives 3.
            int page = 0;
            try {
                page = Integer.parseInt(getPageNumber());
            } catch (Exception e) {

            }
            // The view is logged as a home-page entry tagged "h5Search", after navigation has
            // already been started.
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forJs(ArticleViewTask.EntryType.HOME_PAGE.getValue(), url, page, "h5Search"));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
