/*
 * Handles a choice from the article's option dialog by matching the clicked item's text against
 * four fixed labels and calling the matching holder action. These are refresh and logging, set
 * top, cancel set top, and delete.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.task.EventReporter;

class MoreMenuCallback implements OptionDialogHelper.NameClickCallback {
    private final BaseFeedViewHolder viewHolder;
    private final Context context;
    private final ArticleBvo article;

    MoreMenuCallback(BaseFeedViewHolder viewHolder, Context context, ArticleBvo article) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.article = article;
    }

    @Override
    public void onActionSelected(View view) {
        // The clicked view must be a TextView; the labels must match exactly, and any other text
        // does nothing.
        String menuOption = ((TextView)view).getText().toString();
        boolean isClean = "曝光".equals(menuOption);
        boolean isTop = "置顶".equals(menuOption);
        boolean isCancelTop = "取消置顶".equals(menuOption);
        boolean isDel = "删除".equals(menuOption);

        if (isClean) {
            viewHolder.refreshBiz(context, article);
            // Page and subpage default to PROFILE and RELEASED, and switch to CORPORATE_HOME and
            // DYNAMIC inside CorporateHomeActivity.
            String page=EventReporter.ActionPage.PROFILE;
            String subpage=EventReporter.CollectActions.RELEASED;
            if (context instanceof  CorporateHomeActivity) {
                page=EventReporter.ActionPage.CORPORATE_HOME;
                subpage=EventReporter.CollectActions.DYNAMIC;
            }
            // The last argument joins item id and user id with an underscore, so item 123 and user
            // 456 give "123_456".
            new EventReporter().logViewEvent(EventReporter.EventSource.ME, EventReporter.NetworkType.UNKNOWN, page,
                    EventReporter.ActionTarget.EXPOSURE,subpage, EventReporter.ActionSource.CLICK, "",
                    article.getItemId() + "_" + ZhiyueModelHolder.zhiyueModel.getUserId());
        } else if (isTop) {
            // The set-top, cancel and delete branches cast the context to Activity.
            viewHolder.showSetTop((Activity) context, article.getItemId(), ZhiyueModelHolder.zhiyueModel.getUserId());
        } else if (isCancelTop) {
            viewHolder.cancelSetTop((Activity) context, article.getItemId(), ZhiyueModelHolder.zhiyueModel.getUserId());
        } else if (isDel) {
            viewHolder.deleteFeed((Activity) context, article);
        }
    }

}
