/*
 * Handles the page's "showVideo" call by opening the video preview for the URL in parameter 0.
 * Inside an article screen, the preview gets that article's clip id, article id and the normal
 * article kind. Anywhere else it gets empty ids and the unknown kind. An empty URL is ignored.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.ArticleActivityFrame;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

public class ShowVideoJsApi extends JsApi {

    static int jsApiVersion = 1;

    public ShowVideoJsApi(Activity activity) {
        super("showVideo", jsApiVersion);
        this.activity = activity;
    }

    public String getUrl() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        String url = getUrl();
        if (StringUtils.hasContent(url)) {
            Logger.info("jdoe","doJsApi " + url);
            // The instanceof check guards the casts. Any other host activity falls back to empty
            // ids.
            if(activity instanceof ArticleActivityFrame) {
                String clipId = ((ArticleActivityFrame) activity).getClipId();
                String articleId =  ((ArticleActivityFrame) activity).getArticleId();
                VideoPreviewActivity.startWithShare(activity, url, clipId, articleId, ArticleViewTask.ArticleKind.NORMAL);
            }else{
                VideoPreviewActivity.startWithShare(activity,url,"","", ArticleViewTask.ArticleKind.UNKNOW);
            }
        }
    }

    Activity activity;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
