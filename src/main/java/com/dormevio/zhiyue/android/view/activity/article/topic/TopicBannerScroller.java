/*
 * RecyclerView adapter that renders topic cards from a list of TopicListBean. Binding a card loads
 * an optional background image and head image with Glide and sizes the card to half the usable
 * screen width. It then splits the topic's participant avatar URLs between an avatar pile and, for
 * the first two cards only, a FlowLikeView driven by a posted runnable. Finally it sets the title,
 * the update count and a click listener. Any exception during binding is caught and logged rather
 * than thrown.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.FlowLikeView;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AvatarPileUpViewTopic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TopicBannerScroller extends RecyclerView.Adapter<TopicBannerScroller.TopicViewHolder> {
    Context context;
    private List<TopicListBean> topics;
    /**
     * The FlowLikeView most recently created for position 1 and position 0 respectively; each
     * rebind of that position replaces it.
     */
    FlowLikeView likeViewRight;
    FlowLikeView likeViewLeft;
    /**
     * Posts the like-view runnables. It is created when the adapter is constructed, so the adapter
     * must be built on a thread that has a looper.
     */
    public Handler handler = new Handler();
    private String TAG = "MyRecyclerTopicAdapter";

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TopicBannerScroller(Context context, List<TopicListBean> topics) {
        this.context = context;
        this.topics = topics;
    }

    /**
     * Replaces only the list reference; the caller must notify the adapter before the RecyclerView
     * redraws.
     */
    public void setData(List<TopicListBean> topics) {
        this.topics = topics;
    }

    public TopicViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_topic, null);
        return new TopicViewHolder(view);
    }

    public void bindItem(final TopicViewHolder holder, final int position) {
        try {
            // Avatar buckets for this bind: left and right fill the pile for positions 0 and 1,
            // their remaining lists feed the FlowLikeView, and by fills the pile for every other
            // position.
            List<String> data_left = new ArrayList<>();

            List<String> data_right = new ArrayList<>();

            List<String> data_by = new ArrayList<>();
            List<String> data_left_remaining = new ArrayList<>();
            List<String> data_right_remaining = new ArrayList<>();

            if (topics != null && topics.size() > 0) {

                final TopicListBean bean = topics.get(position);
                // Cancels any background load still pending for this recycled holder, so a late
                // image for its previous topic does not reach this card's target.
                Glide.with(context).clear(holder.bgTarget);
                holder.bgTarget = null;
                if (!TextUtils.isEmpty(bean.getBgImageId())) {

                    holder.bgTarget = Glide.with(context).asBitmap().load(ApiUrls.originalImageUrl(bean.getBgImageId()))
                            .into(new TopicBackgroundTarget(this, holder));

                } else {
                    // With no background image, the card layout gets a transparent background
                    // color.
                    holder.cardLayout.setBackgroundColor(Color.parseColor("#00000000"));

                }


                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);


                // Example: if the screen is 1080 px wide and dp2px gives 90 px for 30 and 15 px
                // for 5, then width = 990 and each card is (990 - 15) / 2 = 487 px wide.
                int width = wm.getDefaultDisplay().getWidth() - DisplayUtils.dp2px(context, 30);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((width - DisplayUtils.dp2px(context, 5)) / 2, DisplayUtils.dp2px(context, 90));
                // The first two cards may show the head image icon and get a 13 dp top margin;
                // later cards get 5 dp.
                if (position == 0 || position == 1) {

                    if (!TextUtils.isEmpty(bean.getHeadImag())) {
                        holder.leftIcon.setVisibility(View.VISIBLE);
                        Glide.with(context).asBitmap()
                                .load(ApiUrls.originalImageUrl(bean.getHeadImag())).into(new TopicContextBackgroundTarget(this, holder));
                    } else {
                        holder.leftIcon.setVisibility(View.GONE);
                    }
                    // Both parity branches set the same margins, so odd and even positions are
                    // spaced alike.
                    if ((position + 1) % 2 == 0) {
                        layoutParams.setMargins(DisplayUtils.dp2px(context, 0), DisplayUtils.dp2px(context, 13), 0, 0);
                    } else {
                        layoutParams.setMargins(DisplayUtils.dp2px(context, 0), DisplayUtils.dp2px(context, 13), 0, 0);
                    }
                } else {

                    if ((position + 1) % 2 == 0) {
                        layoutParams.setMargins(DisplayUtils.dp2px(context, 0), DisplayUtils.dp2px(context, 5), 0, 0);
                    } else {
                        layoutParams.setMargins(DisplayUtils.dp2px(context, 0), DisplayUtils.dp2px(context, 5), 0, 0);
                    }
                }
                holder.cardLayout.setLayoutParams(layoutParams);
                if (bean != null && bean.getActionUserImages() != null && bean.getActionUserImages().size() > 0) {
                    List<String> allImages = bean.getActionUserImages();

                    // Example: with 8 avatar URLs at position 0, the first 6 go to the pile and
                    // the last 2 to the FlowLikeView; at position 4 the pile keeps up to 9, so all
                    // 8 go there.
                    for (int i = 0; i < allImages.size(); i++) {
                        if (position == 0) {// 第一个item
                            if (i < 6) {
                                data_left.add(topics.get(0).getActionUserImages().get(i));
                            } else {
                                data_left_remaining.add(topics.get(0).getActionUserImages().get(i));
                            }
                        } else if (position == 1) {
                            if (i < 6) {
                                data_right.add(topics.get(1).getActionUserImages().get(i));
                            } else {
                                data_right_remaining.add(topics.get(1).getActionUserImages().get(i));
                            }
                        } else {

                            if (i < 9) {
                                data_by.add(allImages.get(i));
                            }
                        }

                    }

                }
                // An extra empty-string entry is appended when a topic has more avatars than its
                // pile keeps: more than 6 for positions 0 and 1, more than 9 for the rest.
                if (bean.getActionUserImages() != null && bean.getActionUserImages().size() > 6) {
                    if (position == 0) {
                        data_left.add("");
                    } else if (position == 1) {
                        data_right.add("");
                    }

                }
                if (bean.getActionUserImages() != null && bean.getActionUserImages().size() > 9) {
                    if (position == 0 || position == 1) {
                    } else {
                        data_by.add("");
                    }
                }
                // Removes the FlowLikeView left over from this holder's previous bind, so a
                // recycled card never stacks two like views.
                if (holder.likeView != null) {
                    holder.likesContainer.removeView(holder.likeView);
                    holder.likeView = null;
                }
                if (position == 0 || position == 1) {
                    // Position 1 uses the right-hand buckets and runnable and position 0 the left;
                    // both pass 10 - 3 to showAvatars, while other positions pass 10.
                    if ((position + 1) % 2 == 0) {
                        holder.avatarPile.showAvatars(data_right, 10 - 3);

                        this.likeViewRight = new FlowLikeView(context);
                        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(context, 38), DisplayUtils.dp2px(context, 56));
                        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        likeViewRight.setLayoutParams(lp2);
                        holder.likesContainer.addView(likeViewRight);
                        holder.likeView = likeViewRight;
                        likeViewRight.setAvatars(data_right_remaining);
                        // Removing before posting leaves at most one pending copy of the runnable,
                        // however often position 1 is rebound.
                        handler.removeCallbacks(rightLikeRunnable);
                        handler.post(rightLikeRunnable);
                    } else {
                        holder.avatarPile.showAvatars(data_left, 10 - 3);

                        this.likeViewLeft = new FlowLikeView(context);
                        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(context, 38), DisplayUtils.dp2px(context, 56));
                        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        likeViewLeft.setLayoutParams(lp2);
                        holder.likesContainer.addView(likeViewLeft);
                        holder.likeView = likeViewLeft;
                        likeViewLeft.setAvatars(data_left_remaining);
                        handler.removeCallbacks(leftLikeRunnable);
                        handler.post(leftLikeRunnable);
                    }
                } else {
                    holder.leftIcon.setVisibility(View.GONE);
                    holder.avatarPile.showAvatars(data_by, 10);
                }
                // Example: the title Travel shows as #Travel#; an empty title shows nothing.
                String topic_title = "";
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    topic_title = "#" + bean.getTitle() + "#";
                }
                holder.titleView.setText(topic_title);
                // A dynamic count of zero leaves this line blank; otherwise formatCount shortens
                // it, so 12345 shows as 1.2万.
                holder.postedNumView.setText(bean.getDynamicCount() != 0 ? "已更新" + formatCount(bean.getDynamicCount()) + "条动态" : "");
                holder.cardView.setOnClickListener(new TopicCardClickListener(this, bean, position));
            }
        } catch (Exception e) {
            // An exception part way through, such as a position beyond a list that setData has
            // shrunk, leaves the card only partly bound.
            Logger.error(TAG, "e=" + e);
        }
    }

    /**
     * Counts above 10000 are shown in units of 万, rounded half-up to one decimal: 12345 gives 1.2万
     * and 20000 gives 2.0万, while 10000 itself stays as 10000.
     */
    private String formatCount(int num) {
        if (num > 10000) {
            BigDecimal bd = new BigDecimal((double) num / 10000);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            double d = bd.doubleValue();
            return d + "万";
        }
        return num + "";
    }


    @Override
    public int getItemCount() {
        // A null list reports zero items instead of failing.
        return topics == null ? 0 : topics.size();
    }

    /**
     * Holds the card's views plus per-holder state: the pending background request and the
     * attached FlowLikeView, both released on the next bind.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        View cardView;
        ImageView leftIcon;
        LinearLayout cardLayout;
        private RelativeLayout likesContainer;
        private AvatarPileUpViewTopic avatarPile;
        private TextView titleView;
        private TextView postedNumView;
        TopicBackgroundTarget bgTarget;
        FlowLikeView likeView;


        public TopicViewHolder(View itemView) {
            super(itemView);

            this.cardView = itemView;
            this.cardLayout = (LinearLayout) itemView.findViewById(R.id.lin_card);
            this.likesContainer = (RelativeLayout) itemView.findViewById(R.id.rela_card_all);
            this.avatarPile = (AvatarPileUpViewTopic) itemView.findViewById(R.id.topic_item_images);
            this.leftIcon = itemView.findViewById(R.id.img_topic_left_icon);
            this.titleView = (TextView) itemView.findViewById(R.id.text_topic_title_name);
            this.postedNumView = (TextView) itemView.findViewById(R.id.text_topic_posted_num);
        }
    }

    /**
     * Created once per adapter and reused, which lets removeCallbacks in bindItem find and cancel
     * a pending copy.
     */
    private Runnable rightLikeRunnable = new TopicAutoScrollRunnable(this);
    private Runnable leftLikeRunnable = new BannerScrollTask(this);

    /**
     * Builds a label of the form action_source_articleId_pos (for example open_list_99_2) and
     * reports it as a click on the subject page.
     */
    final void sendTopicStat(String action, String articleId, int pos, String source) {

        String extra = action + "_" + source + "_" + articleId + "_" + pos;

        new EventReporter().logView(EventReporter.ActionPage.SUBJECT, source, extra, EventReporter.ActionSource.SUBJECT, EventReporter.ActionExtra.CLICK, "", "");

    }
}
