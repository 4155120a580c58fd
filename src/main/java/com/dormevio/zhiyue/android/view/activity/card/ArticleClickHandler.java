/*
 * Records analytics when an article in a clip list is opened. It tags the current statistics
 * source by list type, works out the article's position within the list, and queues an article
 * view task built from the mixed feed item's article.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.FeedInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

class ArticleClickHandler implements FeedItemActionHelper.ActionHandler {


    ArticleClickHandler(ClipListAdapter adapter, CardMetaAtom atom, int listType, int position) {
        this.adapter = adapter;
        this.atom = atom;
        this.listType = listType;
        this.position = position;

    }

    final ClipListAdapter adapter;

    final CardMetaAtom atom;

    final int listType;

    final int position;

    @Override
    public void articleHandle(VoArticleDetail detail, ClipMeta clipMeta, FeedInfoBvo feedInfo) {
        if (atom.getClip() != null && atom.getClip().getMeta() != null) {
            // A listType of 2 tags the view as "article_top" and 0 as "cl_list"; any other value
            // leaves the statistics source unchanged.
            if (listType == 2) {
                ZhiyueApplication.getInstance().getDataStatistic().setCurrentCl("article_top", atom.getClip().getMeta().getItemId());
            } else if (listType == 0) {
                ZhiyueApplication.getInstance().getDataStatistic().setCurrentCl("cl_list", atom
                        .getClip().getMeta().getItemId());
            }

        }

        // With a header the adapter position is reduced by 2, and without one listPosition is
        // always 0. When top pins exist, one more is taken off for rows after the pinned block,
        // e.g. header, position 5, pinCount 2, topPinCount 1: 5-2=3, then 5 >= 3 gives 2.
        int listPosition = adapter.hasHeader() ? position - 2 : 0;
        if (adapter.pinCount > 0 && adapter.topPinCount > 0
                && position >= adapter.pinCount + 1) {
            --listPosition;
        }
        // No view task is queued unless the mixed feed item has an article; a missing area
        // description sends an empty area id.
        if (atom.getMixFeedItemBvo() != null && atom.getMixFeedItemBvo().getArticle() != null) {
            VoArticleDetail bvo = atom.getMixFeedItemBvo().getArticle();
            String areaId ="";
            if(atom.getMixFeedItemBvo().getAreaDesc()!=null){
                areaId =atom.getMixFeedItemBvo().getAreaDesc().getAreaId();
            }
            StatisticalUtil.runArticleViewTask(MainCardActions.buildViewTask(bvo.getId(),
                    adapter.clipInfo, bvo.getPin() > 0, adapter.pinCount, listPosition,
                    ArticleViewTask.kindOfBvoAlt(bvo),areaId));
        }
    }
}
