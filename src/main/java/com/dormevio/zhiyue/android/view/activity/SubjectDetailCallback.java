/*
 * Receives the subject detail response requested by ClipPostJsApi.loadSubjectAndPost and opens the
 * subject editor for the saved clip id. It acts only when the request succeeded and the data is a
 * TopicListHeadMainBean, the class named by parserResultBean; otherwise nothing opens and no event
 * is posted. A title becomes a "#title#" placeholder sent with the subject id, and the image
 * requirement follows the subject's flag.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import io.rong.eventbus.EventBus;

import java.io.IOException;

class SubjectDetailCallback extends CallbackOk {
    final ClipPostJsApi owner;
    final String clipId;
    final String subjectId;

    SubjectDetailCallback(ClipPostJsApi jsApi, String clipId, String subjectId) {
        owner = jsApi;
        this.clipId = clipId;
        this.subjectId = subjectId;
    }

    @Override
    public void onResponse(HttpInfo httpRequestBuilder) throws IOException {
        // Base handling runs before any of the checks below.
        super.onResponse(httpRequestBuilder);
        if (httpRequestBuilder.isSuccessful() && httpRequestBuilder.getData() != null && httpRequestBuilder.getData() instanceof TopicListHeadMainBean) {
            TopicListHeadMainBean result = (TopicListHeadMainBean) httpRequestBuilder.getData();
            if (result == null) {
                SubjectPostActivity.startWithPicsAndPlaceholder(owner.activity, null, null, clipId, true, owner.requestCodeSubject, false, null, false, "20004", ClipPostJsApi.pageSource, null);
                return;
            }
            // A blank title opens the editor without a placeholder or subject id, whereas the
            // title "Pets" gives "#Pets#" plus the subject id. An image is required when
            // getMustHaveImage() returns 1.
            if (StringUtils.isBlank(result.getTitle())) {
                SubjectPostActivity.startWithPicsAndPlaceholder(owner.activity, null, null, clipId, true, owner.requestCodeSubject, result.getMustHaveImage() == 1, null, false, "20004", ClipPostJsApi.pageSource, null);
            } else {
                SubjectPostActivity.startWithPicsAndPlaceholder(owner.activity, "#" + result.getTitle() + "#", subjectId, clipId, true, owner.requestCodeSubject, result.getMustHaveImage() == 1, null, false, "20004", ClipPostJsApi.pageSource, null);
            }
            // Same sticky-event replacement as ClipPostJsApi.dispatchPost, but this event carries
            // the subject id.
            EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
            EventBus.getDefault().postSticky(new PostStickyEvent(3,
                    5, -1, clipId, subjectId));
        }
    }

    @Override
    public Class parserResultBean() {
        return TopicListHeadMainBean.class;
    }
}
