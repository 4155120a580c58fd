/*
 * Drives swipe feedback on the meeting cards and what a finished swipe does to the host page.
 * While a card is dragged, onItemDraw shows one hint icon for the drag direction, faded by the
 * drag amount. Once a card leaves, onItemSwiped hides the icons and reports real swipes of
 * non-guide cards to the server. It then keeps feed paging going or shows the empty card, unlocks
 * the buttons and counts the first swipes. Direction codes are 4 (dislike icon), 8 (like icon) and
 * 1 (super like icon), the same codes the button listeners use.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.swipe.ItemSwipeCallback;

/**
 * 滑动监听器
 */
class ItemSwipeListener implements ItemSwipeCallback<JiaoyouItemsBean> {
    final MeetCardPage host;

    ItemSwipeListener(MeetCardPage host) {
        this.host = host;
    }

    /**
     * @param viewHolder 当前Item对应的viewHoler
     * @param state      滑动方向（4、8 或 1）
     * @param dw         左右滑动时提示图标的透明度
     * @param dh         上滑时提示图标的透明度
     */
    @Override
    public void onItemDraw(RecyclerView.ViewHolder viewHolder, float dx, float dy,
                           int state, float dw, float dh) {
        MeetCardPage.MeetItemViewHolder viewHolder1 = (MeetCardPage.MeetItemViewHolder) viewHolder;
        // Each branch shows at most one icon and hides the other two, so a hint from an earlier
        // direction cannot linger. For example, dw = -0.35 in state 4 shows the dislike icon at
        // alpha 0.35.
        if (state == 4) {
            if (Math.abs(dw) < 0.1) {
                //数值太小时不显示提示图标
                viewHolder1.dislikeIcon.setVisibility(View.GONE);
            } else {
                viewHolder1.dislikeIcon.setAlpha(Math.abs(dw));
                viewHolder1.dislikeIcon.setVisibility(View.VISIBLE);
            }
            viewHolder1.likeIcon.setVisibility(View.GONE);
            viewHolder1.superLikeIcon.setVisibility(View.GONE);
        } else if (state == 8) {
            viewHolder1.dislikeIcon.setVisibility(View.GONE);
            if (Math.abs(dw) < 0.1) {
                //数值太小时不显示提示图标
                viewHolder1.likeIcon.setVisibility(View.GONE);
            } else {
                viewHolder1.likeIcon.setAlpha(Math.abs(dw));
                viewHolder1.likeIcon.setVisibility(View.VISIBLE);
            }
            viewHolder1.superLikeIcon.setVisibility(View.GONE);
        } else if (state == 1) {
            viewHolder1.dislikeIcon.setVisibility(View.GONE);
            viewHolder1.likeIcon.setVisibility(View.GONE);
            if (Math.abs(dh) < 0.1) {
                //数值太小时不显示提示图标
                viewHolder1.superLikeIcon.setVisibility(View.GONE);
            } else {
                viewHolder1.superLikeIcon.setAlpha(Math.abs(dh));
                viewHolder1.superLikeIcon.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder1.dislikeIcon.setVisibility(View.GONE);
            viewHolder1.likeIcon.setVisibility(View.GONE);
            viewHolder1.superLikeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * @param viewHolder viewHolder
     * @param item       当前滑走的Item对应的数据
     * @param state      被滑走的方向
     * @param position   当前剩余卡片数
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, JiaoyouItemsBean item, int state, int position, boolean swipe) {
        MeetCardPage.MeetItemViewHolder viewHolder1 = (MeetCardPage.MeetItemViewHolder) viewHolder;
        viewHolder1.dislikeIcon.setVisibility(View.GONE);
        viewHolder1.likeIcon.setVisibility(View.GONE);
        viewHolder1.superLikeIcon.setVisibility(View.GONE);
        // cardState counts swipes during the guide. The buttons compare it with 0 and 1, and
        // MeetCardImageClickListener checks for 2 or more.
        if (host.inGuide) {
            //引导卡片状态
            host.cardState++;
        }
        // A card is sent only when it is not a guide card and swipe is true, with relation code
        // "1" for 8, "2" for 4 and "3" for 1. Only 8 and 4 push the card, with its direction set,
        // to the front of recentItems for RevokeClickListener, so an up swipe cannot be undone.
        switch (state) {
            case 8:
                //感兴趣
                if (!item.isGuide() && swipe) {
                    host.recentItems.addFirst(item);
                    host.submitRelation(item.setDirection(8), "1", state);
                }
                break;
            case 4:
                //不感兴趣
                if (!item.isGuide() && swipe) {
                    host.recentItems.addFirst(item.setDirection(4));
                    host.submitRelation(item, "2", state);
                }
                break;
            case 1:
                //极速认识
                if (!item.isGuide() && swipe) {
                    host.submitRelation(item, "3", state);
                }
                break;
            default:
                break;
        }

        // When feedCursor is "-1", no further page is requested; once the last card has gone
        // (position 0), an empty placeholder card is added and isEmpty makes the buttons ignore
        // taps. Otherwise the next page is requested whenever fewer than 5 cards remain, for
        // example at position 4.
        if (StringUtils.equals("-1", host.feedCursor)) {
            if (position == 0) {
                host.isEmpty = true;
                host.swipeCardManager.setEmpty(true);
                host.list.add(JiaoyouItemsBean.generateEmptyBean());
                host.mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            if (position < 5) {
                //加载下一页
                host.initData();
            }
        }
        // This lifts the lock that the left and right button listeners set with
        // setClickable(false) before starting a swipe.
        host.setClickable(true);

        // Outside the guide only the first two swipes are counted. Reaching 2 switches the buttons
        // from demo swipes to the real flow and enables undo. the count is not stored when
        // host.guide is true.
        if (!host.inGuide) {
            if (host.count < 2) {
                if (!host.guide) {
                    host.userSettings.incrementJiaoyouGuideCount();
                }
                host.count++;
                // With guide false, swipes one and two raise count to 1 and then 2 and bump the
                // stored guide count each time. At 2, setVisibleCount(2) runs, and from the third
                // swipe on this block does nothing.
                if (host.count >= 2) {
                    host.swipeCardManager.setVisibleCount(host.count);
                }
            }
        }
    }

    @Override
    public void add() {

    }
}
