/*
 * Binds tabloid article rows in a RecyclerView and attaches the click listeners of this package to
 * each row. For each row, fillData sizes the header image and fills the title, participant count,
 * tabloid date header, year separator, up to two vote buttons and a hot-comment list. Each bind
 * creates fresh listeners that capture that row's bean and holder. The listeners reach back into
 * this adapter's activity, model, ArticleOpener and lastClickTime. JoinCountUpdater changes the
 * beans in getData() after a successful comment, so later binds show the new counts.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemVoteOption;

import java.util.List;

public class TabloidItemAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<TabloidItemArticleBean> {
    /**
     * Time in milliseconds of the latest row tap; it is shared by all rows so
     * ItemOpenClickListener debounces across the whole list, and it starts at 0, so the first tap
     * always passes.
     */
    long lastClickTime;
    /**
     * Host screen; listeners and JoinCountUpdater test its type to tell the list screen from the
     * early-articles screen.
     */
    Activity activity;
    /**
     * Opens a tabloid item's article on ItemOpenClickListener's behalf.
     */
    ArticleOpener joinHelper;
    /**
     * Application-wide model; it supplies the signed-in user's avatar and sends vote requests.
     */
    ZhiyueModel zhiyueModel;

    TabloidItemAdapter(Activity activity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
        this.joinHelper = new ArticleOpener(this.activity);
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }


    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    protected void setItemChildListener(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper holder, int position) {
        super.setItemChildListener(holder, position);
    }

    @Override
    protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(ViewGroup parent,
            int viewType) {
        // viewType is already a layout resource id, returned by getItemViewType, so it is inflated
        // directly.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new TabloidItemViewHolder(this, view);
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper holder, int position, TabloidItemArticleBean article) {
        // A null bean returns early and leaves the holder showing its previous content.
        if (article == null) {
            return;
        }
        TabloidItemViewHolder viewHolder = (TabloidItemViewHolder) holder.getRecyclerViewHolder();
        viewHolder.titleView.setText(article.getTitle());

        // The image is as wide as the screen minus 30dp (15dp margin each side) and keeps a
        // 690:234 ratio with integer division, e.g. a 1080px screen at 3x density gives 990 by
        // 990*234/690 = 335 pixels.
        int screenWidth = DisplayUtils.width - DisplayUtils.dp2px(activity, 30);
        int height = screenWidth * 234 / 690;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
        int leftMargin = DisplayUtils.dp2px(activity, 15);
        int topMargin = DisplayUtils.dp2px(activity, 15);
        int rightMargin = DisplayUtils.dp2px(activity, 15);
        params.setMargins(leftMargin, topMargin, rightMargin, 0);
        viewHolder.imageView.setLayoutParams(params);

        ImageLoader.getInstance().displayImageUrlFixedCover(article.getHeadImage(), viewHolder.imageView);
        // The reply bar shows the signed-in user's avatar, not one taken from the article.
        ImageLoader.getInstance().displayImageUrlIcon(zhiyueModel.getUser().getAvatar(), viewHolder.replyAvatar);

        viewHolder.replyCountView.setText(article.getCount() + "人参与");
        //点击参与
        viewHolder.replyInputLayout.setOnClickListener(new JoinClickListener(this, article, viewHolder));

        //点击item打开文章
        viewHolder.itemView.setOnClickListener(new ItemOpenClickListener(this, article, position));

        // isShowDate marks the row that carries the tabloid's header with its date, title and
        // join-count text.
        if (article.isShowDate()) {
            viewHolder.tabloidInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
            viewHolder.dateView.setText(article.getTabloidDate());
            viewHolder.titleTextView.setText(article.getTabloidTitle());
            viewHolder.joinCountView.setText(article.getTabloidJoinCount());
        } else {
            viewHolder.tabloidInfoLayout.setVisibility(View.GONE);
        }

        // The year header appears only when this row's year differs from the previous row's;
        // position 0 and a null previous item skip the comparison entirely.
        if (position > 0) {
            TabloidItemArticleBean tabloidItemArticleBean = getItem(position - 1);
            if (tabloidItemArticleBean != null) {
                if (!StringUtils.equals(tabloidItemArticleBean.getTabloidYear(), article.getTabloidYear())) {
                    viewHolder.yearLayout.setVisibility(View.VISIBLE);
                    // The divider is hidden after the date block may have shown it, so a row that
                    // starts a new year never shows both.
                    viewHolder.dividerView.setVisibility(View.GONE);
                    viewHolder.yearView.setText(article.getTabloidYear());
                } else {
                    viewHolder.yearLayout.setVisibility(View.GONE);
                }
            }
        }

        // Only the first two options get buttons: index 0 fills the agree button, index 1 the
        // against button. Further options are ignored, and a null entry skips its button.
        if (article.getVote() != null && article.getVote().getOptions() != null && article.getVote().getOptions().size() > 0) {
            viewHolder.voteLayout.setVisibility(View.VISIBLE);
            List<TabloidItemVoteOption> options = article.getVote().getOptions();
            for (int j = 0; j < options.size(); j++) {
                TabloidItemVoteOption option = options.get(j);
                if (j == 0 && option != null) {
                    // The first button's sibling is the second option, or null for a one-option
                    // vote.
                    TabloidItemVoteOption option1 = options.size() > j + 1 ? options.get(j + 1) : null;

                    viewHolder.agreeButton.setText(option.getText());
                    viewHolder.agreeCountView.setText(option.getCount() + "人");
                    // Voted options use the shape_c_4 background, the same one the vote callbacks
                    // apply after a successful vote.
                    if (option.isVoted()) {
                        viewHolder.agreeButton.setBackgroundResource(R.drawable.shape_c_4);
                    } else {
                        viewHolder.agreeButton.setBackgroundResource(R.drawable.shape_2dd4ae_4);
                    }
                    //点击投票
                    viewHolder.agreeButton.setOnClickListener(new FirstVoteClickListener(this, option, option1, viewHolder));
                } else if (j == 1 && option != null) {
                    viewHolder.againstButton.setText(option.getText());
                    viewHolder.againstCountView.setText(option.getCount() + "人");
                    // The second button's sibling is always the option at index 0.
                    TabloidItemVoteOption option1 = options.get(j - 1);
                    if (option.isVoted()) {
                        viewHolder.againstButton.setBackgroundResource(R.drawable.shape_c_4);
                    } else {
                        viewHolder.againstButton.setBackgroundResource(R.drawable.shape_f0_4);
                    }
                    viewHolder.againstButton.setOnClickListener(new SecondVoteClickListener(this, option, option1, viewHolder));
                }
            }
        } else {
            viewHolder.voteLayout.setVisibility(View.GONE);
        }

        // Hot comments are shown through a nested adapter that also receives the like total of the
        // listed comments.
        if (article.getHotComments() != null && article.getHotComments().size() > 0) {
            viewHolder.hotCommentList.setVisibility(View.VISIBLE);
            List<CommentBvo> hotComments = article.getHotComments();

            int firstCommentThumb = 0;
            int secondCommentThumb = 0;
            int thirdCommentThumb = 0;
            // Likes are summed only for lists of exactly 1, 2 or 3 comments; with four or more all
            // three stay 0 and the total is 0. Likes 5, 3 and 2 give totalThumb 10.
            if (hotComments.size() == 1) {
                firstCommentThumb = hotComments.get(0).getLikes();
            } else if (hotComments.size() == 2) {
                firstCommentThumb = hotComments.get(0).getLikes();
                secondCommentThumb = hotComments.get(1).getLikes();
            } else if (hotComments.size() == 3) {
                firstCommentThumb = hotComments.get(0).getLikes();
                secondCommentThumb = hotComments.get(1).getLikes();
                thirdCommentThumb = hotComments.get(2).getLikes();
            }
            int totalThumb = firstCommentThumb + secondCommentThumb + thirdCommentThumb;

            HotCommentAdapter hotCommentAdapter = new HotCommentAdapter(activity, hotComments,
                    article.getTabloidItemId(), totalThumb, position);
            viewHolder.hotCommentList.setAdapter(hotCommentAdapter);
        } else {
            viewHolder.hotCommentList.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and its id doubles as the view type read by
        // createItemViewHolder.
        return R.layout.item_rv_paper_list;
    }


    /**
     * Inner class, so it can reach the adapter's activity and getData(); the join callbacks create
     * one per accepted comment.
     */
    public class JoinCountUpdater {
        TabloidItemArticleBean article; //更新的item
        TextView countView; //更新计数文本
        public JoinCountUpdater(TextView countView, TabloidItemArticleBean article) {
            this.article = article;
            this.countView = countView;
        }

        /**
         * Adds one participant to a row and its tabloid, then updates the row label, the matching
         * screen header and the header text of every bean from the same tabloid.
         */
        public void increaseJoinCount() {
            // Both counts go up by one: 7 participants and a tabloid count of 40 become "8人参与" on
            // the row and "41个人参加了" as the header text.
            article.setCount(article.getCount() + 1);
            article.getTabloidBean().setCount(article.getTabloidBean().getCount() + 1);
            article.setTabloidJoinCount(article.getTabloidBean().getCount() + "个人参加了");
            countView.setText(article.getCount() + "人参与");

            // 更新当前报纸的元信息内容
            String date = "";
            String title = "";

            // 对不同报纸页面，需要更新的目标内容不同
            if (activity instanceof TabloidListActivity) {
                date = ((TabloidListActivity)activity).dateText.getText().toString().trim();
                title = ((TabloidListActivity)activity).paperTitleText.getText().toString().trim();
            }
            if (activity instanceof TabloidEarlyArticlesActivity) {
                date = ((TabloidEarlyArticlesActivity)activity).dateView.getText().toString().trim();
                title = ((TabloidEarlyArticlesActivity)activity).titleTextView.getText().toString().trim();
            }

            // The screen header is changed only when its displayed, trimmed date and title match
            // this article's tabloid, so a header showing another paper keeps its text.
            if (activity instanceof TabloidListActivity && StringUtils.equals(date, article.getTabloidDate())
                    && StringUtils.equals(title, article.getTabloidTitle())) {
                // 更新报纸元信息
                ((TabloidListActivity)activity).joinCountText.setText(article.getTabloidBean().getCount() + "个人参加了");
            }

            if (activity instanceof TabloidEarlyArticlesActivity && StringUtils.equals(date, article.getTabloidDate())
                    && StringUtils.equals(title, article.getTabloidTitle())) {
                // 更新历史报纸元信息
                ((TabloidEarlyArticlesActivity)activity).joinCountView.setText(article.getTabloidBean().getCount() + "个人参加了");
            }

            // 更新相同报纸的参与数
            List<TabloidItemArticleBean> articles = getData();
            // Beans are matched by tabloid date and title, and every match gets the new header
            // text so it is current at the next bind; no notify call is made here.
            for (TabloidItemArticleBean item : articles) {
                if (StringUtils.equals(article.getTabloidDate(), item.getTabloidDate())
                        && StringUtils.equals(article.getTabloidTitle(), item.getTabloidTitle())) {
                    item.setTabloidJoinCount(article.getTabloidBean().getCount() + "个人参加了");
                }
            }
        }
    }
}
