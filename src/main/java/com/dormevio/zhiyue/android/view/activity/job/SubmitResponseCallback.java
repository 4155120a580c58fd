/*
 * HTTP callback for the job-summary submit request, parsed as an ActionMessage. On code 0 it
 * closes the summary with RESULT_OK. If the activity on top of ActivityStack is an
 * ArticleForumActivity, that forum screen is finished first, and ClipNavigator opens the job clip
 * when the app clips have one. A non-zero code shows the server's message, if that message is not
 * empty.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.app.Activity;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import java.io.IOException;

class SubmitResponseCallback extends com.okhttplib.callback.CallbackOk {

    final ModifyJobSummary summary;

    SubmitResponseCallback(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequest) throws IOException {
        super.onResponse(httpRequest);
        // Made clickable again before any check, so the submit text can be tapped again whatever
        // the outcome, including failed requests and null bodies.
        summary.submitText.setClickable(true);
        if (httpRequest.isSuccessful()) {
            ActionMessage bean = (ActionMessage) httpRequest.getData();
            if (bean == null) {
                return;
            }
            if (bean.getCode() == 0) {
                // Only an ArticleForumActivity at the top of ActivityStack triggers the forum
                // finish and the job-clip navigation. Any other activity, or none, goes straight
                // on to finishing the summary.
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if (activity != null && activity instanceof ArticleForumActivity) {
                    ArticleForumActivity forum = (ArticleForumActivity) activity;
                    forum.finish();
                    ClipMetaList clips = summary.zhiyueModel.getAppClips();
                    if(clips != null && clips.getJobClipMeta() != null) {
                        // The navigator uses the summary as its context, and it is started before
                        // the summary itself is finished below.
                        ClipNavigator navigator = new ClipNavigator(summary, new ClipNavigationCallback(summary));
                        navigator.onClipSelected(
                                clips.getJobClipMeta(), true);
                    }
                }
                summary.setResult(Activity.RESULT_OK);
                summary.finish();
            } else {
                String msg = bean.getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    summary.notice(msg);
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return ActionMessage.class;
    }

}
