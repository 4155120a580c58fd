/*
 * Opens the share sheet from the tabloid article header after folding the comment input away. The
 * share target list is built on the first tap and kept on the activity, so later taps reuse it.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The share button of the tabloid article header: opens the share sheet with the article's share
 * content.
 */
@NBSInstrumented
class ShareClickListener implements View.OnClickListener {
    final TabloidArticleDetailActivity activity;

    ShareClickListener(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Unlike the vote block's listener, this calls hideInput without first checking
        // isInputShowing.
        activity.commentPanel.hideInput();
        // Created only once per activity; each later tap reuses the same ShareTargetList.
        if (activity.shareTargetList == null) {
            activity.shareTargetList = new ShareTargetList(activity);
        }
        // The Weibo text comes from the article's social share data when that exists, and
        // otherwise from the article's own Weibo share text.
        ShareDialogHelper.show(activity.zhiyueApplication, activity, activity.getLayoutInflater(),
                activity.shareTargetList.getShareTargets(), activity.buildShareContent(), 0, null, null, 1, false, "",
                activity.article.getSocialShare() != null ? activity.article.getSocialShare().getWeiboDesc() : activity.article.getWeiboShareText());
        NBSActionInstrumentation.onClickEventExit();
    }
}
