/*
 * Opens an image list in the full-screen viewer at the index stored on the clicked view. When the
 * owner's feed item has a subject, it also builds a view stamp that records which list the article
 * was seen in, marks the stamp as an image view, and logs a feed view if feed info exists.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.FeedInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 *  点击图片打开大图浏览
 */
@NBSInstrumented
class ImageDeleteClickListener implements View.OnClickListener {
    final BaseFeedViewHolder owner;
    final Context context;
    final List imageList;

    ImageDeleteClickListener(BaseFeedViewHolder owner, Context context, List imageList) {
        this.owner = owner;
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
        if (owner.feedItem != null && owner.feedItem.getSubject()!=null) {

            // Sets pointId on the shared owner to this article's id before opening the viewer.
            owner.pointId = owner.article.getId();
            String from = owner.feedItem.getFrom();
            boolean isHotArticle = StringUtils.equals(from, "hotArticle");
            boolean isProfile = StringUtils.equals(from, "profile");
            boolean isArticlePosts = StringUtils.equals(from, "from_article_posts");
            ArticleViewTask.ViewStamp k1;
            if (isHotArticle) {
                k1 = ArticleViewTask.forOther(ArticleViewTask.ViewPageType.TRENDINGLIST, owner.article.getItemId(), owner.feedItem.getPostion(), ArticleViewTask.kindOfBvoAlt(owner.article));
            } else if (isProfile) {
                // A null creator gives an empty creator id; if it equals the current user id,
                // VIPCENTER_OTHER is used, otherwise USER_ACTIVITYS.
                UserInfo userInfo = owner.article.getCreator();
                String creatorId = userInfo != null ? userInfo.getUserId() : "";
                String userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
                boolean ownSelf = StringUtils.equals(creatorId, userId);
                ArticleViewTask.ViewPageType pageType = ownSelf ? ArticleViewTask.ViewPageType.VIPCENTER_OTHER : ArticleViewTask.ViewPageType.USER_ACTIVITYS;
                k1 = ArticleViewTask.forOther(pageType, owner.article.getItemId(), owner.feedItem.getPostion(), ArticleViewTask.kindOfBvoAlt(owner.article));
            } else if (isArticlePosts) {
                k1 = ArticleViewTask.forOther(ArticleViewTask.ViewPageType.ARTICLEPOSTLIST, owner.article.getItemId(), owner.feedItem.getPostion(), ArticleViewTask.kindOfBvoAlt(owner.article));
            } else {
                // Any other from value, including null, uses the subject's clip and subject ids
                // with the item id and position.
                String clipId = owner.feedItem.getSubject().getClipId();
                String itemId = owner.article.getItemId();
                int position = owner.feedItem.getPostion();
                String subjectId = owner.feedItem.getSubject().getSubjectId();
                k1 = ArticleViewTask.forSj(clipId, itemId, position,subjectId);
            }

            k1.detail = "img";
            if (owner.feedItem.getFeedInfo() != null) {
                FeedInfoBvo feedInfoBvo = owner.feedItem.getFeedInfo();
                // The article id comes from the subject's article when present, otherwise an empty
                // string; "2" is passed as a fixed argument.
                StatisticalUtil.feedView(feedInfoBvo.getFeedId(), feedInfoBvo.getPosition(), owner.feedItem.getType(), owner.feedItem.getSubject().getArticleBvo() != null ? owner.feedItem.getSubject().getArticleBvo().getId() : "", "2");
            }

            // The tag under R.id.image_delete must hold an Integer, because unboxing a missing tag
            // throws.
            int adapterPosition = (int) view.getTag(R.id.image_delete);
            ImgViewerActivityFactory.startWithStamp(context, imageList, adapterPosition, k1, false);
        } else {
            int adapterPosition = (int) view.getTag(R.id.image_delete);
            // Without a subject no stamp is built or logged; the same index tag is still required.
            ImgViewerActivityFactory.startWithUrls(context, imageList, adapterPosition, null, null, null, false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
