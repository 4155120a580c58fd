/*
 * Builds the view holders for the article picker list. It keeps the owning activity so it can
 * create that activity's inner ArticleViewHolder. Binding, paging and the empty view are handed to
 * the BaseListAdapter superclass, along with the item binder and the load-more listener.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ArticleListAdapter extends BaseListAdapter<VoArticleDetail> {

    /**
     * Owning activity, needed because ArticleViewHolder is an inner class and can only be created
     * through an enclosing instance.
     */
    final MyRedPackageSelectArticleActivity activity;

    ArticleListAdapter(MyRedPackageSelectArticleActivity activity, Activity context, int layoutId, LoadMoreListView listView, View emptyView,
                       ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener more) {
        super(context, layoutId, listView, emptyView, itemBinder, more);
        this.activity = activity;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        // The ids looked up below must exist in the row layout passed in as layoutId.
        // SelectArticleBinder casts each row view's tag to this holder type and reads these
        // fields.
        MyRedPackageSelectArticleActivity.ArticleViewHolder vh = activity.new ArticleViewHolder();
        vh.picView = (ImageView) view.findViewById(R.id.iv_ilha_pics);
        vh.titleView = (TextView) view.findViewById(R.id.tv_ilha_article_title);
        vh.summaryView = (TextView) view.findViewById(R.id.tv_ilha_article_content);
        vh.fromView = (TextView) view.findViewById(R.id.tv_ilha_article_from);
        vh.picCountView = (TextView) view.findViewById(R.id.tv_ilha_pics_count);
        vh.timeView = (TextView) view.findViewById(R.id.tv_ilha_createTime);
        vh.picLayout = (FrameLayout) view.findViewById(R.id.fl_ilha_pic);
        vh.parentLayout = (LinearLayout) view.findViewById(R.id.ll_ilha_parent);
        vh.dingLayout = (LinearLayout) view.findViewById(R.id.ll_ilha_ding);
        vh.memberStatusView = (TextView) view.findViewById(R.id.tv_ilha_member_status);
        vh.memberCancelView = (TextView) view.findViewById(R.id.tv_ilha_member_cancel);
        vh.memberDingView = (TextView) view.findViewById(R.id.tv_ilha_member_ding);
        vh.scoreDingView = (TextView) view.findViewById(R.id.tv_ilha_score_ding);
        // Kept as a plain View because it is only shown or hidden, over rows that cannot be
        // selected.
        vh.invalidView = view.findViewById(R.id.v_ilp_invalid);
        return vh;
    }
}
