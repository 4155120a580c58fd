/*
 * View holder that shows the WellaTro express ad carried by a feed item inside the layout's ad
 * container. setData, also reached through onFeedItemAction, stores the item and the dislike
 * listener found from the item view, binds fresh listener objects to the ad and moves the ad's
 * view into the container. The listener classes read this holder's TAG, item and dislike callback.
 */
package com.dormevio.zhiyue.android.ad.wellatro;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.wellatro.ads.YDNativeExpressAd;

public class WellaTroFeedHolder extends ListItemSupport.BaseViewHolder implements ItemHolder {

    public static String TAG = "WellaTroFeedHolder";
    private Activity activity;
    private View itemView;
    private LinearLayout container;

    /**
     * Package-visible so FeedAdListener can read them at dislike time; both are set only by
     * setData.
     */
    MixFeedItemBvo mixFeedItemBvo;
    FeedItemActionHelper.DislikeListener dislikeCallback;

    public WellaTroFeedHolder(View iView, Activity activity) {
        itemView = iView;
        this.activity = activity;
        container = (LinearLayout) itemView.findViewById(R.id.item_wellatro_ad_container);
    }

    public void setData(MixFeedItemBvo mixFeedItemBvo) {
        // Items without an SDK ad are ignored, leaving the container and fields as they were.
        if (mixFeedItemBvo == null || mixFeedItemBvo.getYDianFeedAd() == null) {
            return;
        }

        this.dislikeCallback = FeedItemActionHelper.getDislikeListener(itemView);
        this.mixFeedItemBvo = mixFeedItemBvo;

        YDNativeExpressAd ad = mixFeedItemBvo.getYDianFeedAd();

        bindAdListeners(ad);

        View ydView = ad.getAdView();
        if (ydView != null) {
            // An Android view can have only one parent, and an ad view can still sit in a
            // container from an earlier bind; the whole old parent is emptied.
            cleanParent(ydView);
            container.removeAllViews();
            container.addView(ydView);
        }
    }

    @Override
    public void onUserAction(Context context, User user) {
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, User author) {
        setData(item);
    }

    private void cleanParent(View ydView) {
        if (ydView.getParent() == null) {
            return;
        }
        // Only FrameLayout, LinearLayout and RelativeLayout parents are cleared; any other parent
        // type is left as is.
        if (ydView.getParent() instanceof FrameLayout) {
            ((FrameLayout) ydView.getParent()).removeAllViews();
        } else if (ydView.getParent() instanceof LinearLayout) {
            ((LinearLayout) ydView.getParent()).removeAllViews();
        } else if (ydView.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) ydView.getParent()).removeAllViews();
        }
    }

    private void bindAdListeners(YDNativeExpressAd ad) {
        ad.setListener(new FeedAdListener(this));

        // 绑定不喜欢面板
        ad.bindDislike(activity);

        //下载监听器
        ad.setDownloadListener(new DownloadStateListener(this));
        //视频监听器
        ad.setVideoListener(new VideoPlayListener(this));
    }
}
