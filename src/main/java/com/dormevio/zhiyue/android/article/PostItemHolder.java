/*
 * Binds a post-type feed entry to a list row. The constructor finds the row's views and decides
 * once whether the row sits inside the corporate home activity. onFeedItemAction then fills the
 * title, location, vote page, video or images, author header and profile-only extras for each
 * item. Two flags drive the rest: isMine (the logged-in user wrote the article) and
 * isCorporateHome. When a row shows someone else's post in the corporate home, bindStats,
 * bindShareBar and bindCounters replace the base class's action bar with this row's own comment
 * bar and counters. The package's click listeners read the holder's article, flags and ids when
 * tapped, so binding must set them first.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.CommentPlaceholder;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.ViewContexts;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.dormevio.zhiyue.android.view.widget.LinkBarController;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("deprecation")
public class PostItemHolder extends BaseFeedViewHolder {

    protected View actionBar;

    protected View commentBar;

    protected View editButton;

    protected TextView msgCountView;

    protected TextView zanCountView;

    protected TextView shareCountView;

    protected ImageView shareIcon;

    protected TextView commentHintView;

    protected ImageView commentIcon;

    protected ImageView zanIcon;

    protected View newMsgView;

    protected View exposeLine;

    protected TextView exposeCountView;

    protected ImageView adminIcon;

    /**
     * User id supplied from outside through setUserId. PostItemClickListener reports it when
     * someone else's post is clicked in the corporate home.
     */
    String userid;

    public void setUserId(String userid) {
        this.userid = userid;
    }

    private ZhiyueApplication app;
    ZhiyueModel zhiyueModel;
    /**
     * Logged-in user id, refreshed on each bind when the model and the article's creator are both
     * available.
     */
    String currentUserId;
    /**
     * True when the bound article's creator is the logged-in user. It chooses between the base
     * class bindings and this holder's own comment bar, and it gates the profile-only exposure and
     * admin views.
     */
    boolean isMine;
    /**
     * Set once in the constructor and kept for the holder's lifetime, because the host activity
     * does not change while the row is reused.
     */
    boolean isCorporateHome;

    public PostItemHolder(View convertView) {
        super(convertView);
        timeText = (TextView) convertView.findViewById(R.id.tv_lilp_posts_title);
        summaryText = (TextView) convertView.findViewById(R.id.tv_lilp_posts_content);
        moreText = (TextView) convertView.findViewById(R.id.tv_lilp_posts_more);
        mediaLayout = (FrameLayout) convertView.findViewById(R.id.fl_lilp_posts_pics);
        linkLayout = (RelativeLayout) convertView.findViewById(R.id.rl_lilp_link_bar);
        webView = (JsWebView) convertView.findViewById(R.id.vote_web);
        linkView = new LinkBarController(convertView.getContext(), linkLayout);
        contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_lilp_picslayout_parent);
        footerLayout = (LinearLayout) convertView.findViewById(R.id.lin_location);
        titleText = (TextView) convertView.findViewById(R.id.text_location);
        actionBar = convertView.findViewById(R.id.ll_lilff_action);
        commentBar = convertView.findViewById(R.id.ll_lils_new_msg);
        editButton = convertView.findViewById(R.id.fl_lils_edit);
        msgCountView = (TextView) convertView.findViewById(R.id.tv_lils_msg_count);
        zanCountView = (TextView) convertView.findViewById(R.id.tv_lils_zan_count);
        shareCountView = (TextView) convertView.findViewById(R.id.tv_lils_share_count);
        shareIcon = (ImageView) convertView.findViewById(R.id.tv_lils_share);
        commentHintView = (TextView) convertView.findViewById(R.id.tv_lils_edit);
        commentIcon = (ImageView) convertView.findViewById(R.id.iv_lils_frontIcon);
        zanIcon = (ImageView) convertView.findViewById(R.id.tv_lils_zan);
        newMsgView = convertView.findViewById(R.id.ll_lils_newMsg);
        exposeLine = convertView.findViewById(R.id.line_lilhu_expose_num);
        exposeCountView = (TextView) convertView.findViewById(R.id.tv_lilhu_expose_num);
        adminIcon = (ImageView) convertView.findViewById(R.id.iv_my_feed_item_admin);

        // 所在页面是否为企业主页
        Activity activity = ViewContexts.findActivity(newMsgView);
        Activity activity3 = ViewContexts.findActivity(actionLayout3);
        // The default Object.toString has the form "className@hash". Cutting at the "@" leaves the
        // fully qualified class name, for example "com.example.CorporateHomeActivity@1a2b" becomes
        // "com.example.CorporateHomeActivity". Both views must be attached to an activity for
        // findActivity to return one.
        String actSimpleName = activity.toString();
        actSimpleName = actSimpleName.substring(0, actSimpleName.indexOf("@"));
        String actSimpleName3 = activity3.toString();
        actSimpleName3 = actSimpleName3.substring(0, actSimpleName3.indexOf("@"));
        // Both looked-up activities must be the corporate home activity for the flag to be set.
        if (actSimpleName.equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity")
                && actSimpleName3.equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity")) {
            isCorporateHome = true;
        } else {
            isCorporateHome = false;
        }
    }

    @Override
    public void onFeedItemAction(final Context context, MixFeedItemBvo feedItem, User user) {
        Logger.debug("PostsViewHolder", "setData is called");
        super.onFeedItemAction(context, feedItem, user);
        // The base class has already bound the common parts by this point. A post with no article
        // stops here, leaving the rest of the row as the base class set it.
        article = feedItem.getArticle();
        if (article == null) {
            return;
        }

        app = ZhiyueApplication.getInstance();
        if (app != null)
            zhiyueModel = app.getZhiyueModel();
        // isMine and currentUserId are updated only when both the model and the creator exist.
        // They must be set before the bind methods below, because those methods branch on them.
        if (zhiyueModel != null && article.getCreator() != null) {
            currentUserId = zhiyueModel.getUserId();
            isMine = zhiyueModel.isMe(article.getCreator().getUserId());

            // Own posts and every post in the corporate home show the new-message comment bar
            // instead of the action bar.
            if (isMine || isCorporateHome) {
                newMsgView.setVisibility(View.VISIBLE);
                actionBar.setVisibility(View.GONE);
            } else {
                if (!isMine && !isCorporateHome) {
                    newMsgView.setVisibility(View.GONE);
                    actionBar.setVisibility(View.VISIBLE);
                }
            }
        }

        // A title that is only whitespace trims to blank, and the title view (timeText) is then
        // hidden.
        String title = null;
        if (StringUtils.hasContent(article.getTitle())) {
            title = article.getTitle().trim();
        }

        if (StringUtils.isBlank(title)) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(title);
            timeText.setMaxLines(2);
            timeText.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Summary and "more" are hidden before bindSummary runs, so only that call decides whether
        // they appear.
        summaryText.setVisibility(View.GONE);
        moreText.setVisibility(View.GONE);
        Logger.debug("获取到的定位", article.getAddress() + "");
        if (article.getAddress() != null && !TextUtils.isEmpty(article.getAddress())) {
            footerLayout.setVisibility(View.VISIBLE);
            titleText.setText(article.getAddress());
        } else {
            footerLayout.setVisibility(View.GONE);
        }
        // The order matters: share bar, counters and stats are bound after the ownership flags are
        // computed above.
        bindSummary(article, context);
        bindShareBar(context);
        bindCounters(context);
        bindStats(context, feedItem);
        Logger.debug("SubjectArticleMyViewHolder:", "获取的VoteUrl:" + article.getVoteUrl() + "  所在文章是：" + article.getTitle());
        // The exposure count and admin button appear only for the logged-in user's own posts
        // opened from a profile. The text is "曝光度" followed by the stat's expose count.
        if (isMine && feedItem.isFromProfile) {

            if (article.getStat() != null) {
                exposeLine.setVisibility(View.VISIBLE);
                exposeCountView.setVisibility(View.VISIBLE);
                exposeCountView.setText("曝光度" + String.valueOf(article.getStat().getExposes()));
            }

            adminIcon.setVisibility(View.VISIBLE);
            bindAdminButton(context, adminIcon, article.getRefreshStatus(), article);

            // The source, time and exposure texts are shrunk to 11 dip so they fit on one line
            // together.
            fromView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            createTimeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            exposeCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        } else {
            exposeLine.setVisibility(View.GONE);
            exposeCountView.setVisibility(View.GONE);
            adminIcon.setVisibility(View.GONE);
        }
        /**
         * 调查问卷展示
         */
        if (!TextUtils.isEmpty(article.getVoteUrl())) {
            Logger.debug("SubjectArticleMyViewHolder:", "获取的VoteUrl不为空:" + article.getVoteUrl() + "  所在文章是：" + article.getTitle());
            // JavaScript is enabled and the settings initialised before the client is attached and
            // the page is loaded.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setVisibility(View.VISIBLE);
            webView.initSettings();
            webView.setWebViewClient(new VoteWebViewClient(this));
            // The vote page is loaded with the model's auth headers, so the request carries the
            // logged-in session.
            webView.loadUrl(article.getVoteUrl(), ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders());
        } else {
            webView.setVisibility(View.GONE);
            Logger.debug("SubjectArticleMyViewHolder:", "获取的VoteUrl为空");
        }

        // The media area is cleared on every bind, because the row may be reused from another
        // item.
        List<VideoBvo> videos = article.getVideos();
        mediaLayout.removeAllViews();
        if (videos != null && videos.size() > 0) {
            // Only the first video is shown. When a video list is present, images are not
            // considered at all, even if the video entry itself is null.
            VideoBvo video = videos.get(0);
            if (TextUtils.isEmpty(article.getVoteUrl())) {
                mediaLayout.setVisibility(View.VISIBLE);
                if (video != null) {
                    playVideo(context, video.getImage(), video.getMp4(), article.getClipId(), article.getId(), feedItem.getPostion(),
                            ArticleViewTask.kindOfBvo(article), feedItem, user);
                }
            } else {
                /**
                 * 有投票时不展示图片
                 */
                mediaLayout.setVisibility(View.GONE);
            }

        } else {
            // Images are bound only when there is no vote page and at least one image id. In every
            // other case the media area is hidden.
            List<String> imageIds = article.getImageIds();
            if (TextUtils.isEmpty(article.getVoteUrl())) {
                if (imageIds != null && imageIds.size() > 0) {
                    mediaLayout.setVisibility(View.VISIBLE);
                    bindImages(context, imageIds);
                } else {
                    mediaLayout.setVisibility(View.GONE);
                }
            } else {
                /**
                 * 有投票时不展示图片
                 */
                if (imageIds != null && imageIds.size() > 0) {
                    mediaLayout.setVisibility(View.GONE);
                } else {
                    mediaLayout.setVisibility(View.GONE);
                }
            }
        }

        // A new row listener replaces the previous one on each bind, so it always refers to the
        // current feed item.
        view.setOnClickListener(new PostItemClickListener(this, context, feedItem));

        // The author header is filled from the article's creator only when no user was passed in.
        if (user == null) {
            UserInfo creator = article.getCreator();
            if (creator != null) {
                ImageLoader.getInstance().displayImageUrl(creator.getAvatar(), avatarView);
                nameView.setText(creator.getName());
                avatarView.setOnClickListener(new AvatarClickListener(this, creator, context));

                final String gender = creator.getGender();
                creator.getLevel();

                // Corporate authors never get a gender icon. For other authors, gender "1" and "2"
                // choose between two drawables, and any other value, including null, clears the
                // icon.
                if (creator.getIsCorporate()) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    if (StringUtils.equals(gender, "1")) {
                        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_article_user_man, 0);
                    } else if (StringUtils.equals(gender, "2")) {
                        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_article_user_woman, 0);
                    } else {

                        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }

                if (!TextUtils.isEmpty(creator.getvIcon())) {
                    vipView.setData(creator.getvIcon(), creator.getvLink());
                }
                boolean isLongWriteTalent = creator.isTalent();
                boolean isNewsTalent = creator.isBooleanBreakNewsTalent();
                boolean isSharedTalent = creator.isBooleanShareTalent();
                // Talent icons appear only for non-corporate authors who have at least one of the
                // three talent flags. Otherwise all three icons are cleared.
                if ((isLongWriteTalent || isNewsTalent || isSharedTalent) && !creator.getIsCorporate()) {
                    updateTalentIcons(isLongWriteTalent, isNewsTalent, isSharedTalent);
                } else {
                    updateTalentIcons(false, false, false);
                }

                // The ticket label is shown only for a ticket status of exactly 1.
                if (creator.getTicketStatus() == 1) {
                    ticketLabelView.setVisibility(View.VISIBLE);
                } else {
                    ticketLabelView.setVisibility(View.GONE);
                }

                // The whole block runs when either the clip name or the clip id is present. The
                // label is shown only when the name has content, and the tap action is attached
                // only when the id has content.
                if (!TextUtils.isEmpty(article.getClipName()) || !TextUtils.isEmpty(article.getClipId())) {
                    String clipName = article.getClipName();
                    String fromClipText = String.format("来自 %1$s", clipName);
                    String clipId = article.getClipId();
                    if (StringUtils.hasContent(clipName)) {
                        SpannableString mSpannableString = new SpannableString(fromClipText);
                        // The colour span starts at index 2, after the two-character prefix, and
                        // runs to the end. For a clip name "AB", the text "来自 AB" has length 5, so
                        // the span covers indices 2 to 5: the space and the name.
                        mSpannableString.setSpan(
                                new ForegroundColorSpan(context.getResources().getColor(R.color.iOS7_b__district)), 2, fromClipText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fromView2.setText(mSpannableString);
                        fromView2.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                    } else {
                        fromView2.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                    }
                    if (StringUtils.hasContent(clipId)) {
                        fromView2.setOnClickListener(new PostItemClipClickListener(this, clipId, context));
                    } else {
                        // With no clip id, no new listener is attached here. The label is only
                        // marked non-clickable.
                        fromView2.setClickable(false);
                    }
                } else {
                    fromView2.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                }

                vipView.setData(creator.getvIcon(), creator.getvLink());

                hgView.setImage(creator.getHgIcon());
                // The spacer next to the hg icon is shown only when the creator has an hg icon.
                whiteForHg.setVisibility(TextUtils.isEmpty(creator.getHgIcon()) ? View.GONE : View.VISIBLE);
            } else {
                if (user == null) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    updateTalentIcons(false, false, false);
                }
            }
        }

        // Profile rows show the article's own time and drop the name icon, VIP mark and ticket
        // label. The cast applies before the multiplication, so seconds are turned into
        // milliseconds in long arithmetic: 1,500,000,000 s becomes 1,500,000,000,000 ms without
        // int overflow.
        if (feedItem.isFromProfile) {
            createTimeView.setText(DateUtils.formatTime((long) article.getArticleTime() * 1000));
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vipView.setVisibility(View.GONE);
            ticketLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Own posts and posts outside the corporate home get the base class's full agree action.
     * Someone else's post in the corporate home binds only the agree icon and count on this row's
     * own views.
     */
    @Override
    protected void bindStats(final Context context, final MixFeedItemBvo feedItem) {
        if (isMine || !isCorporateHome) {
            bindAgreeAction(context, feedItem);
        } else {
            super.bindAgreeIcon(context, feedItem, zanIcon, zanCountView);
        }
    }

    /**
     * Same split as bindStats: the base share bar, or only the share button on this row's
     * shareIcon.
     */
    @Override
    protected void bindShareBar(final Context context) {
        if (isMine || !isCorporateHome) {
            super.bindShareBar(context);
        } else {
            bindShareButton(shareIcon, context);
        }
    }

    /**
     * Same split as bindStats. In the else branch, this row's own comment bar, counters and
     * listeners are bound in place of the base class's.
     */
    @Override
    protected void bindCounters(final Context context) {
        if (isMine || !isCorporateHome) {
            super.bindCounters(context);
        } else {
            // Each count greater than zero is shown formatted. Zero or a negative count shows the
            // label "评论", "点赞" or "分享" instead.
            if (article != null && article.getStat() != null) {
                if (article.getStat().getComments() > 0) {
                    msgCountView.setVisibility(View.VISIBLE);
                    msgCountView.setText(formatCount(article.getStat().getComments()));
                } else {
                    msgCountView.setVisibility(View.VISIBLE);
                    msgCountView.setText("评论");
                }

                if (article.getStat().getAgrees() > 0) {
                    zanCountView.setVisibility(View.VISIBLE);
                    zanCountView.setText(formatCount(article.getStat().getAgrees()));
                } else {
                    zanCountView.setVisibility(View.VISIBLE);
                    zanCountView.setText("点赞");
                }

                if (article.getStat().getShares() > 0) {
                    shareCountView.setVisibility(View.VISIBLE);
                    shareCountView.setText(formatCount(article.getStat().getShares()));
                } else {
                    shareCountView.setVisibility(View.VISIBLE);
                    shareCountView.setText("分享");
                }
            }

            if (article != null && commentHintView != null) {
                UserInfo creator = article.getCreator();
                CommentPlaceholder placeholder = article.getCommentPlaceholder();
                // The comment hint is chosen in this order: the article's placeholder text, then
                // "回复" plus the author's name, then "写评论...". The comment icon is hidden only in
                // the last case.
                if ((placeholder != null) && StringUtils.hasContent(placeholder.getText())) {
                    if (StringUtils.hasContent(article.getCommentPlaceholder().getFrontIcon())) {
                        commentIcon.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImageUrlRound(article.getCommentPlaceholder().getFrontIcon(), commentIcon);
                    } else {
                        ImageLoader.getInstance().displayImageUrlRound(String.valueOf(R.drawable.icon_article_comment), commentIcon);
                    }
                    commentHintView.setText(placeholder.getText());
                } else if (creator != null && StringUtils.hasContent(creator.getName())) {
                    String name = creator.getName();
                    // Names longer than 4 characters are cut to 4 and end with "...", so "ABCDEF"
                    // gives "回复ABCD...".
                    if (name.length() > 4) {
                        commentHintView.setText("回复" + name.substring(0, 4) + "...");
                    } else {
                        commentHintView.setText("回复" + name);
                    }
                    ImageLoader.getInstance().displayImageUrlRound(String.valueOf(R.drawable.icon_article_comment), commentIcon);
                } else {
                    commentIcon.setVisibility(View.GONE);
                    commentHintView.setText("写评论...");
                }
            }

            // These listeners are attached only in this branch, since the base class binds its own
            // in the other case.
            commentBar.setOnClickListener(new PostItemCommentClickListener(this, context));
            editButton.setOnClickListener(new PostItemReplyClickListener(this, context));
            commentBar.setOnTouchListener(new PostItemNavTouchListener(this, context));
        }
    }

    /**
     * Counts above 10000 are shown in units of 万, rounded half up to one decimal. For example,
     * 12345 gives 1.2345, then 1.2, so the text is "1.2万". 19999 gives "2.0万". Exactly 10000 is
     * not above the limit and prints as "10000".
     */
    private String formatCount(int count) {
        if (count > 10000)
            return new BigDecimal((double) count / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
        else
            return "" + count;
    }

    /**
     * Reports a content click from the corporate home. The label is clipId_subkind_userId, and the
     * clip id is empty when clip is null. For example, clip "c1", item "i9" and user "u3" give
     * "c1_i9_u3". PostItemClickListener passes the article's item id as subkind.
     */
    void trackClipClick(ClipInfo clip, String subkind, String currentUserID) {
        // 专区首页 --> 频道动态点击
        new EventReporter().logViewEvent(EventReporter.EventSource.ME, EventReporter.NetworkType.UNKNOWN,
                EventReporter.ActionPage.CORPORATE_HOME, EventReporter.ActionTarget.CONTENT,
                EventReporter.CollectActions.DYNAMIC, EventReporter.ActionSource.CLICK, "",
                (clip != null ? clip.getClipId() : "") + "_" + subkind + "_" + currentUserID);
    }
}
