/*
 * Turns VoArticleDetail items into list rows. BaseListAdapter gets the activity, row layout, list
 * view, default view, item binder and load-more listener, and drives inflation and binding. This
 * class supplies createViewHolder, which finds each child view of an inflated row once and keeps
 * it in a holder for later binds. The holder is an inner class of the ArticleDetailAdapter passed
 * in, so code that fills a holder can reach that adapter's state.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.AgreeImagesLayout;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.dormevio.zhiyue.android.view.widget.ListViewForEmbed;

class ArticleDetailViewHolderFactory extends BaseListAdapter<VoArticleDetail> {
    /**
     * This is the outer ArticleDetailAdapter. ArticleViewHolder can only be built through an
     * instance of it.
     */
    final ArticleDetailAdapter view;

    ArticleDetailViewHolderFactory(
            ArticleDetailAdapter view,
            Activity activity,
            int layoutResId,
            LoadMoreListView listView,
            View defaultView,
            ListItemSupport.ItemBinder itemBinder,
            BaseListAdapter.LoadMoreListener loadMoreListener,
            boolean loadToMax) {
        // Every argument except view and loadToMax is passed up unchanged to BaseListAdapter.
        super(activity, layoutResId, listView, defaultView, itemBinder, loadMoreListener);
        this.view = view;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        // Inside this method the parameter named view is the inflated row, and it hides the field.
        // So the outer adapter must be reached as this.view. The qualified new ties the holder to
        // that adapter.
        ArticleDetailAdapter.ArticleViewHolder holder = this.view.new ArticleViewHolder();
        // Each lookup casts to the widget type expected for that id. If the row layout uses
        // another widget type for an id, the cast throws ClassCastException. If the layout lacks
        // an id, findViewById returns null and the holder field stays null.
        holder.contentFull = (TextView) view.findViewById(R.id.tv_ilocd_content);
        holder.contentShort = (TextView) view.findViewById(R.id.tv_ilocd_content_part);
        holder.expandButton = (TextView) view.findViewById(R.id.tv_ilocd_quanwen);
        holder.title = (TextView) view.findViewById(R.id.tv_ilocd_title);
        holder.userName = (TextView) view.findViewById(R.id.tv_ilocd_name);
        holder.videoIcon = (ImageView) view.findViewById(R.id.iv_ilocd_video_mask);
        holder.time = (TextView) view.findViewById(R.id.tv_ilocd_create_date);
        holder.clipSource = (TextView) view.findViewById(R.id.tv_ilocd_from);
        holder.avatar = (ImageView) view.findViewById(R.id.iv_ilocd_avatar);
        holder.agreeButton = (TextView) view.findViewById(R.id.tv_ilocd_agree);
        holder.commentButton = (TextView) view.findViewById(R.id.tv_ilocd_comments);
        holder.shareButton = (TextView) view.findViewById(R.id.tv_ilocd_share);
        // The grid and the single image view are both captured here. Which of them is shown is
        // left to the binding code.
        holder.imageGrid = (GridViewForEmbed) view.findViewById(R.id.gv_ilocd_pics);
        holder.singleImage = (ImageView) view.findViewById(R.id.iv_ilocd_onepic);
        holder.agreeUsersLayout = (RelativeLayout) view.findViewById(R.id.rl_ilocd_agrees);
        holder.agreeUsersView = (AgreeImagesLayout) view.findViewById(R.id.al_ilocd_agrees);
        holder.agreeCount = (TextView) view.findViewById(R.id.tv_ilocd_agrees_count);
        holder.commentList = (ListViewForEmbed) view.findViewById(R.id.lv_ilocd_comments);
        holder.moreComments = (TextView) view.findViewById(R.id.tv_ilocd_to_morecomments);
        // These are the sale price, original price and quality level texts, followed by the layout
        // that contains them.
        holder.salePrice = (TextView) view.findViewById(R.id.tv_ilocd_secondhand_price);
        holder.oldPrice = (TextView) view.findViewById(R.id.tv_ilocd_secondhand_origin_price);
        holder.qualityLevel = (TextView) view.findViewById(R.id.tv_ilocd_secondhand_qualityLevel);
        holder.secondHandLayout = (LinearLayout) view.findViewById(R.id.ll_ilocd_secondhand_info);
        holder.secondHandLayout = (LinearLayout) view.findViewById(R.id.ll_ilocd_secondhand_info);
        // These three views are looked up by their vote ids: a JsWebView and two LinearLayout
        // overlays.
        holder.webView = (JsWebView) view.findViewById(R.id.vote_webview);
        holder.imageOverlay = (LinearLayout) view.findViewById(R.id.ll_vote_pic);
        holder.videoOverlay = (LinearLayout) view.findViewById(R.id.ll_vote_video);
        return holder;
    }
}
