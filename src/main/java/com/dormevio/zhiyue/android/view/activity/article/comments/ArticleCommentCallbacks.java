/*
 * Adapts a list of article comments for an Android list view, optionally preceded by a header row,
 * and binds each comment's author, text, voice clip, images, quote, video and like state into
 * recycled rows. getCount and getView choose between the header, a loading or no-comment
 * placeholder, and comment rows. createCommentView inflates one of two layouts depending on
 * isArticleDetail and stores a CommentViewHolder as the view tag, and its bindComment refills the
 * row on every call. Image sizes are computed once in the constructor from screen width and
 * density. LikeResultCallback handles the like or unlike response, updates the comment object and
 * its row in place, reports through CommentLikeListener and redraws the list.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSTBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextView;
import com.dormevio.zhiyue.android.view.activity.creator.UserInfoHolder;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.JoinUsersAvatarLayout;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.VoiceViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回调
 *
 */
public class ArticleCommentCallbacks extends BaseAdapter {
    /**
     * 对评论的行为的回调
     *
     */
    public interface CommentLikeListener {

        /**
         * Called by LikeResultCallback after a response with code 0 for action 0, once the
         * comment's liked flag and like count have already been raised.
         */
        void onLiked(ArticleComment comment);

        /**
         * Called after a response with code 0 for action 1, once the comment's like count has
         * already been lowered and its liked flag cleared.
         */
        void onUnliked(ArticleComment comment);
    }

    public interface CommentActionListener {

        void onKeyboardClosed();
    }

    final Activity activity;
    /**
     * Passed unchanged to bindVoice for voice comments; images are loaded through
     * ImageLoader.getInstance() instead of through this field.
     */
    final com.dormevio.zhiyue.android.utils.utils.AudioPlayer imageLoader;

    /**
     * When non-null, row 0 is the header and every comment index is shifted down by one in getView
     * and getCount.
     */
    View headerView;
    CommentActionListener loadMoreListener;
    /**
     * Receives onLiked and onUnliked from LikeResultCallback; it may stay null, which the callback
     * checks before each call.
     */
    CommentLikeListener actionListener;
    UserInfo currentUser;
    /**
     * Same list object as the one given to the constructor; setData, appendData and updateComment
     * change its contents rather than replacing it, so the caller's list changes too.
     */
    List<ArticleComment> comments;
    ArticleCallbacks.OnSelectListener replyListener;
    ArticleCallbacks.OnActionListener quoteListener;
    /**
     * Only read when the list is empty: true shows the loading placeholder row, false the
     * no-comment row. setData resets it to false.
     */
    boolean isLoading = false;
    String articleId;
    EiSTBean eiSTBean;
    private EiSourceBean eiSourceBean;
    EiDataBean eiDataBean;
    EventInfoBean eventInfoBean;
    String areaId;
    ZhiyueModel zhiyueModel;
    boolean isArticleDetail;
    /**
     * Upper limit handed to JoinUsersAvatarLayout.setAvatars for how many liker avatars a row
     * shows.
     */
    private final int maxAvatars = 5;

    //点赞功能相关
    private boolean likeEnabled;
    /**
     * Forwarded unchanged to UserInfoHolder.bindUserInfo for every comment row.
     */
    String ownerId;

    /**
     * Forwarded unchanged to UserInfoHolder.bindUserInfo; setCommentType changes it without
     * redrawing.
     */
    int commentType;
    /**
     * When 0, the no-comment placeholder loses its icon and padding; the shorter constructor sets
     * it to 1.
     */
    int cmtAble;

    /**
     * When false, bindComment hides the reply and like buttons on every row; setShowActions
     * changes it and redraws.
     */
    boolean showActions = true;

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Used in gridImageSize as the number of 8dp gaps between the three grid columns.
     */
    private int spanCount = 2;
    private int gridImageSize = 0;
    private int singleImageWidth;
    private int singleImageHeight;
    private int twoImageSize;
    private int gridSpacing;
    private int twoImageSpacing;
    /**
     * Wrapper that holds headerView for row 0; getView replaces it on every header request.
     */
    LinearLayout headerLayout = null;
    /**
     * Full width and wrapped height, used only when adding headerView to headerLayout.
     */
    LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    float density;

    public ArticleCommentCallbacks(final Activity activity, View headerView,
                                   final CommentActionListener loadMoreListener, UserInfo currentUser,
                                   com.dormevio.zhiyue.android.utils.utils.AudioPlayer loader, List<ArticleComment> comments,
                                   ArticleCallbacks.OnSelectListener replyListener, ArticleCallbacks.OnActionListener onActionListener,
                                   boolean likeEnabled, String ownerId, boolean isArticleDetail) {
        // Delegates with cmtAble fixed to 1, so an empty list keeps the placeholder icon and
        // padding.
        this(activity, headerView, loadMoreListener, currentUser, loader,
                comments, replyListener, onActionListener, likeEnabled, ownerId, isArticleDetail, 1);
    }

    /**
     * Stores the collaborators and precomputes the image sizes used later by bindImages and
     * createImageView.
     */
    public ArticleCommentCallbacks(final Activity activity, View headerView,
                                   final CommentActionListener loadMoreListener, UserInfo currentUser,
                                   com.dormevio.zhiyue.android.utils.utils.AudioPlayer loader, List<ArticleComment> comments,
                                   ArticleCallbacks.OnSelectListener replyListener, ArticleCallbacks.OnActionListener onActionListener,
                                   boolean likeEnabled, String ownerId, boolean isArticleDetail, int cmtAble) {
        super();
        this.activity = activity;
        this.headerView = headerView;

        this.loadMoreListener = loadMoreListener;
        this.imageLoader = loader;
        this.comments = comments;
        this.replyListener = replyListener;
        this.quoteListener = onActionListener;
        this.currentUser = currentUser;
        this.isArticleDetail = isArticleDetail;
        //点赞功能相关
        this.likeEnabled = likeEnabled;
        this.ownerId = ownerId;
        this.cmtAble = cmtAble;

        // The activity's application must be a ZhiyueApplication or this cast fails; zhiyueModel
        // later supplies the current user when a like is applied.
        zhiyueModel = ((ZhiyueApplication) activity.getApplication()).getZhiyueModel();
        density = activity.getResources().getDisplayMetrics().density;
        float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // Single image width is the screen width minus 209dp of fixed margins; at 1080px and
        // density 3 this is 1080 − 168 − 459 = 453px.
        singleImageWidth = (int) (screenWidth - 56 * density - 153 * density);
        // Keeps a 166:124 width to height ratio; for a 453px width this gives 453 × 124 / 166 =
        // 338px after integer division.
        singleImageHeight = singleImageWidth * 124 / 166;

        // Width of each of two side-by-side images, with a 12dp gap removed first; at 1080px and
        // density 3, (1080 − 168 − 393 − 36) / 2 = 241px.
        twoImageSize = (int) ((screenWidth - 56 * density - 131 * density - 12 * density) / 2);
        gridSpacing = DisplayUtils.dp2px(activity, 8);
        twoImageSpacing = DisplayUtils.dp2px(activity, 12);
        //三张及以上图片时，网格距离
        gridImageSize = (int) ((screenWidth - 56 * density - 69 * density - spanCount * 8 * density) / 3);
    }

    public List<ArticleComment> getComments() {
        return comments;
    }

    /**
     * Empties and refills the existing list, then redraws. If comments is null nothing is filled
     * and no redraw happens; a null argument leaves the list empty. isLoading is cleared in every
     * case.
     */
    public void setData(List<ArticleComment> list) {
        isLoading = false;
        if (comments != null) {
            comments.clear();
            if (list != null) {
                comments.addAll(list);
            } else {
                comments.addAll(new ArrayList<ArticleComment>());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws at once so every visible row shows or hides its reply and like buttons.
     */
    public void setShowActions(boolean show) {
        showActions = show;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input changes nothing and skips the redraw; comments must be non-null for this
     * to work.
     */
    public void appendData(List<ArticleComment> list) {
        if (list != null && list.size() > 0) {
            comments.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The like listener may be set at any time; LikeResultCallback reads the current value when a
     * response arrives.
     */
    public void setActionListener(CommentLikeListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCommentType(int type) {
        commentType = type;
    }

    /**
     * Redraws so an empty list switches between the loading placeholder and the no-comment
     * placeholder.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    // 用新数据替换相同 id 的评论
    public void updateComment(ArticleComment comment) {
        // Matches by StringUtils.equals on ids and replaces each match in place. It does not call
        // notifyDataSetChanged, so the new data shows only on the next redraw.
        if (comment != null) {
            for (ArticleComment item : comments) {
                if (StringUtils.equals(comment.getId(), item.getId())) {
                    comments.set(comments.indexOf(item), comment);
                }
            }
        }
    }

    @Override
    public Object getItem(int i) {
        // Always null; rows are built from comments directly in getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        // With a header, an empty list still yields two rows, the header and one placeholder; for
        // example 0 comments give 2 rows and 3 comments give 4.
        if (headerView != null) {
            if (comments.size() == 0) {
                return comments.size() + 2;
            } else {
                return comments.size() + 1;
            }

        }
        return comments.size();
    }

    /**
     * Builds one row: the header at position 0, a placeholder when there are no comments, or a
     * bound comment row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A View can have only one parent, so the previous wrapper's removeAllViews detaches
        // headerView before it is added to the new wrapper; without it addView would throw.
        if (position == 0 && headerView != null) {
            if (headerLayout != null) {
                headerLayout.removeAllViews();
            }
            headerLayout = null;
            headerLayout = new LinearLayout(activity);
            headerLayout.addView(headerView, itemLayoutParams);
            return headerLayout;
        }

        if (headerView != null) {
            // After this step position indexes comments directly.
            position--;
        }

        // In this case position is 0, the only non-header row an empty list produces.
        if (comments.size() == 0) {
            // 当前所有评论为空，分两种：正在加载/无任何评论
            if (isLoading) {
                return activity.getLayoutInflater().inflate(
                        R.layout.forum_post_loading, null);
            } else {
                View view = activity.getLayoutInflater().inflate(
                        R.layout.forum_post_none, null);
                // Comments are disabled, so the placeholder drops its icon and its padding.
                if (cmtAble == 0) {
                    View noneView = view.findViewById(R.id.fpn_iv_none);
                    noneView.setVisibility(View.GONE);
                    LinearLayout none = (LinearLayout) view.findViewById(R.id.fpn_ll_forum_post_none);
                    none.setPadding(0, 0, 0, 0);
                }
                return view;
            }
        }

        View itemView;
        // Reuses only views tagged with a CommentViewHolder, so the header wrapper and the
        // placeholder rows, which carry no such tag, are never recycled as comment rows.
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag() instanceof CommentViewHolder) {
            itemView = convertView;
        } else {
            // The new holder keeps the comment it was built with, but bindComment below receives
            // the current comment as an argument.
            itemView = createCommentView(comments.get(position));
        }

        ArticleComment comment = comments.get(position);

        CommentViewHolder holder = (CommentViewHolder) itemView.getTag();

        // Every part of the row is rebound on each call, because a recycled view may still show
        // another comment.
        holder.bindComment(comment, position);
        // A new touch listener is attached on every bind, replacing the one from the view's
        // earlier use.
        itemView.setOnTouchListener(new TouchDownListener(this));

        return itemView;
    }

    /**
     * Picks the detail or forum layout from isArticleDetail and stores the holder as the tag so
     * that getView can recycle the view later.
     */
    private View createCommentView(ArticleComment comment) {
        View commentView;
        if (isArticleDetail) {
            commentView = activity.getLayoutInflater().inflate(
                    R.layout.article_detail_comment_item, null);
        } else {
            commentView = activity.getLayoutInflater().inflate(
                    R.layout.forum_post, null);
        }
        CommentViewHolder holder = new CommentViewHolder(commentView, comment);
        commentView.setTag(holder);

        return commentView;
    }

    /**
     * Caches the row's views and binds one comment. The voice fields used here, such as
     * playButton, progressBar and playingAnimation, are inherited from VoiceViewHolder.
     */
    class CommentViewHolder extends VoiceViewHolder {
        final ArticleCommentCallbacks outer = ArticleCommentCallbacks.this;

        EmoticonTextView contentText;

        View voiceLayout;

        GridViewForEmbed imageGrid;

        UserInfoHolder commentItemView;
        UserInfoHolder postView;

        TextView likeText;
        ImageView likeIcon;
        LinearLayout likeButton;
        TextView likeCountText;
        JoinUsersAvatarLayout avatarLayout;
        View replyView;
        ImageView replyIcon;
        LinearLayout replyButton;

        View quoteLayout;
        RelativeLayout voicePlayLayout;
        TextView quoteName;
        TextView quoteFloor;
        EmoticonTextView quoteMessage;
        List<ImageView> imageViews;
        View lineView;

        View view;

        ArticleComment comment;

        CommentViewHolder(View view, ArticleComment comment) {
            this.view = view;
            this.comment = comment;

            // rootView and the voice controls below are inherited fields, filled here before
            // initVoice runs.
            rootView = view;

            contentText = (EmoticonTextView) view.findViewById(R.id.post_text);

            voiceLayout = view.findViewById(R.id.post_voice);
            playButton = (ImageView) voiceLayout.findViewById(R.id.btn_play);
            pauseButton = (ImageView) voiceLayout.findViewById(R.id.btn_pause);
            continueButton = (ImageView) voiceLayout.findViewById(R.id.btn_continue);
            lengthText = (EmoticonTextView) voiceLayout
                    .findViewById(R.id.comment_length);
            progressBar = (ProgressBar) voiceLayout
                    .findViewById(R.id.progressBar);

            imageGrid = (GridViewForEmbed) view
                    .findViewById(R.id.post_images_grid);

            // The detail layout fills commentItemView and the forum layout postView (both UserInfoHolder);
            // only one of the two is ever set.
            if (isArticleDetail) {
                commentItemView = new UserInfoHolder(view);
            } else {
                postView = new UserInfoHolder(view);
            }

            // Reply and like controls are looked up by the same ids whichever of the two layouts
            // was inflated.
            replyView = view.findViewById(R.id.tv_fp_reply);
            replyIcon = (ImageView) view.findViewById(R.id.iv_fp_reply);
            replyButton = (LinearLayout) view.findViewById(R.id.ll_fp_reply);

            likeText = (TextView) view.findViewById(R.id.tv_fp_like);
            likeIcon = (ImageView) view.findViewById(R.id.iv_fp_like);
            likeButton = (LinearLayout) view.findViewById(R.id.ll_fp_like);
            likeCountText = (TextView) view.findViewById(R.id.tv_comment_like_count);
            avatarLayout = (JoinUsersAvatarLayout) view.findViewById(R.id.agree_images_layout);

            quoteLayout = view.findViewById(R.id.lay_comment_quote);
            voicePlayLayout = (RelativeLayout) view.findViewById(R.id.lay_voice_play);
            quoteName = (TextView) view.findViewById(R.id.text_quote_name);
            quoteFloor = (TextView) view.findViewById(R.id.text_quote_floor);
            quoteMessage = (EmoticonTextView) view.findViewById(R.id.text_quote_message);

            imageViews = new ArrayList<>();
            lineView = view.findViewById(R.id.line_article_item);

            // Runs last, after every inherited voice view has been looked up.
            initVoice(outer.activity);
        }

        @Override
        protected void onPlayStateChanged(int state) {
            // Sets the four voice controls for each state: 0 shows only play, 1 adds the progress
            // bar, 2 shows pause with the animation running, 3 shows pause and continue with the
            // animation stopped. Other values leave the views unchanged.
            switch (state) {
                case 0:
                    playButton.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    pauseButton
                            .setVisibility(View.INVISIBLE);
                    playingAnimation.stop();
                    break;
                case 1:
                    playButton.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    pauseButton
                            .setVisibility(View.INVISIBLE);
                    playingAnimation.stop();
                    break;
                case 2:
                    playButton.setVisibility(View.GONE);
                    continueButton.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.VISIBLE);
                    playingAnimation.start();
                    break;
                case 3:
                    playButton.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.VISIBLE);
                    playingAnimation.stop();
                    break;
                default:
            }
        }

        /**
         * A null comment hides the row and stops. Comment types other than 0 and 1 also hide the
         * row, but the quote and the video are still bound after the switch.
         */
        void bindComment(ArticleComment comment, final int position) {
            if (comment == null) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setVisibility(View.VISIBLE);
            //去掉评论与评论之间的多余分割线
            if (position == 0) {
                // The first row shows its top line only in the detail layout; every later row
                // shows it in both layouts.
                if (isArticleDetail == true) {
                    view.findViewById(R.id.frist_line_item).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.frist_line_item).setVisibility(View.GONE);
                }
            } else {
                view.findViewById(R.id.frist_line_item).setVisibility(View.VISIBLE);
            }

            UserInfo user = comment.getUser();

            //设置评论者和回复者信息
            if (user != null) {

                if (commentItemView != null) {
                    Logger.debug("ForumPostAdapter-->deliberateImage11:", comment.getDeliberateImage());
                    // A creation time of 0 or less is shown as "0" instead of being formatted, and
                    // the floor text comes from the forum_replayer_no format. Only the detail
                    // layout receives the deliberate image.
                    commentItemView.bindUserInfo(activity, comment.getCreater(), ownerId,
                            comment.getCreateTime() > 0 ? DateUtils.formatTime(comment
                                    .getCreateTime()) : "0", String.format(
                                    activity.getString(R.string.forum_replayer_no), comment
                                            .getFloor()), user, commentType, comment.getDeliberateImage());
                }
                if (postView != null) {
                    postView.bindUserInfo(activity, comment.getCreater(),
                            ownerId, comment.getCreateTime() > 0 ? DateUtils.formatTime(comment.getCreateTime())
                                    : "0", String
                                    .format(activity
                                            .getString(R.string.forum_replayer_no), comment
                                            .getFloor()), user, commentType, null);
                }
                // An author click listener is set only when the comment has a user object.
                view.findViewById(R.id.lay_user_info)
                        .setOnClickListener(
                                new CommentAuthorClickListener(this, comment));
            } else {
                // Without a user object, name and avatar come from the comment's own fields, and
                // the time is formatted even when it is zero.
                UserInfo userInfo = new UserInfo();
                userInfo.setName(comment.getUserName());
                userInfo.setAvatar(comment.getUserImageId());
                if (commentItemView != null) {
                    Logger.debug("ForumPostAdapter-->deliberateImage22:", comment.getDeliberateImage());
                    commentItemView.bindUserInfo(activity, comment.getCreater(), ownerId,
                            DateUtils.formatTime(comment.getCreateTime()), String.format(
                                    activity.getString(R.string.forum_replayer_no), comment
                                            .getFloor()), userInfo, commentType, comment.getDeliberateImage());
                }
                if (postView != null) {
                    postView.bindUserInfo(activity, comment.getCreater(),
                            ownerId, DateUtils.formatTime(comment.getCreateTime()), String
                                    .format(activity
                                            .getString(R.string.forum_replayer_no), comment
                                            .getFloor()), userInfo, commentType, null);
                }
            }

            //回复、点赞、评论列表
            if (showActions) {
                replyButton.setVisibility(View.VISIBLE);
                likeButton.setVisibility(View.VISIBLE);
            } else {
                replyButton.setVisibility(View.GONE);
                likeButton.setVisibility(View.GONE);
            }
            replyButton.setOnClickListener(new CommentReplyClickListener(this, comment));

            if (comment != null) {
                // When likes are disabled, the like button is hidden even if showActions made it
                // visible just above.
                if (likeEnabled) {
                    //点赞
                    if (comment.getLiked() == 0) {
                        likeIcon.setSelected(false);
                    } else {
                        likeIcon.setSelected(true);
                    }

                    // For example, 12 likes show formatCount(12) followed by "人" and the same
                    // count on the button; 0 likes show an empty count and the like_with_num text.
                    if (comment.getLikes() > 0) {
                        likeCountText.setText(StringUtils.formatCount(comment.getLikes()) + "人");
                        likeText.setText(StringUtils.formatCount(comment.getLikes()));
                    } else {
                        likeCountText.setText("");
                        likeText.setText(R.string.like_with_num);
                    }

                    //点赞用户头像
                    if (comment.getAgreeUsers() != null && comment.getAgreeUsers().size() > 0) {
                        List<String> avatars = new ArrayList<>();
                        for (AgreeUser agree : comment.getAgreeUsers()) {
                            if (agree != null && agree.getAvatar() != null) {
                                avatars.add(agree.getAvatar());
                            }
                        }
                        avatarLayout.setAvatars(avatars, comment.getLikes(), maxAvatars);
                        avatarLayout.setOnClickListener(new AgreeUsersClickListener(this, comment));
                    } else {
                        // Clears the avatar row for a comment that has no likers.
                        avatarLayout.setAvatars(null, 0, maxAvatars);
                    }

                    //点赞按钮
                    likeButton.setOnClickListener(new AgreeClickListener(this, comment));

                } else {
                    likeButton.setVisibility(View.GONE);

                }
            }

            // Click on the whole row; the content text, the quote and the voice area each get
            // their own listener below.
            view.setOnClickListener(new CommentMenuClickListener(this, comment));

            contentText.setOnClickListener(new ProxyClickListener(this));
            quoteMessage.setOnClickListener(new SecondProxyClickListener(this));
            voicePlayLayout.setOnClickListener(new AudioPlayClickListener(this));

            // Type 0 is text with optional images and type 1 is voice; any other type hides the
            // row.
            switch (comment.getType()) {
                case 0:
                    if (StringUtils.hasContent(comment.getText())) {
                        contentText.setText(comment.getText(),
                                comment.getAtUsers());
                        contentText.setVisibility(View.VISIBLE);
                    } else {
                        contentText.setVisibility(View.GONE);
                    }

                    voiceLayout.setVisibility(View.GONE);

                    // When image display is disabled in the app, the images are hidden and the
                    // break leaves the switch; the quote and the video are still handled after it.
                    if (!((ZhiyueApplication) activity.getApplication()).isImageDisplayEnabled()) {
                        imageGrid.setVisibility(View.GONE);
                        // root_img_comment is null-checked because not every inflated layout
                        // contains it.
                        if (view.findViewById(R.id.root_img_comment) != null) {
                            view.findViewById(R.id.root_img_comment).setVisibility(View.GONE);
                        }
                        break;
                    }

                    // 图片
                    String[] imageIds = comment.getImages();
                    if (imageIds == null || imageIds.length <= 0) {
                        imageGrid.setVisibility(View.GONE);
                        if (view.findViewById(R.id.root_img_comment) != null) {
                            view.findViewById(R.id.root_img_comment).setVisibility(View.GONE);
                        }
                        break;
                    }

                    List<String> imageList = new ArrayList<>(
                            imageIds.length);
                    ZhiyueApplication application = (ZhiyueApplication) activity
                            .getApplication();
                    // Each id becomes a URL sized to the screen width, so imageList keeps the same
                    // length and order as imageIds.
                    for (String imageId : imageIds) {
                        imageList.add(ApiUrls.imageUrl(imageId, application.getResources().getDisplayMetrics()
                                .widthPixels, 0));
                    }

                    // Only the detail layout uses the one, two or grid split in bindImages; the
                    // forum layout always uses the grid.
                    if (commentItemView != null && postView == null) {
                        bindImages(imageIds, imageList);
                    } else {
                        imageGrid.setAdapter(new ImageGridAdapter(imageIds,
                                imageList));
                        imageGrid.setVisibility(View.VISIBLE);
                        if (view.findViewById(R.id.root_img_comment) != null) {
                            view.findViewById(R.id.root_img_comment).setVisibility(View.GONE);
                        }
                    }

                    break;

                case 1:
                    imageGrid.setVisibility(View.GONE);
                    if (view.findViewById(R.id.root_img_comment) != null) {
                        view.findViewById(R.id.root_img_comment).setVisibility(View.GONE);
                    }
                    // Voice playback needs API level 12 (HONEYCOMB_MR1) or later; older devices
                    // show a text notice in its place.
                    if (SystemManagers.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        bindVoice(activity, imageLoader,
                                null, comment.getId(), false);
                        contentText.setVisibility(View.GONE);
                        voiceLayout.setVisibility(View.VISIBLE);

                        // The duration from getSecond() is formatted before it is shown as the
                        // voice length.
                        String second = com.dormevio.zhiyue.android.utils.utils.VoiceDurationFormatter.format(comment.getSecond());
                        setVoiceLength(second);
                    } else {
                        contentText.setVisibility(View.VISIBLE);
                        voiceLayout.setVisibility(View.GONE);
                        contentText
                                .setText(R.string.voice_view_system_version_too_low);
                    }
                    break;

                default:
                    // Unknown types hide the row; the setVisibility(VISIBLE) call at the top of
                    // this method shows it again when the view is reused.
                    view.setVisibility(View.GONE);
                    break;
            }

            // 引用
            if (comment.getQuote() != null) {
                // The quote's floor uses the same forum_replayer_no format as the author line.
                quoteLayout.setVisibility(View.VISIBLE);
                quoteName.setText(comment.getQuote().getName());
                quoteMessage.setText(comment.getQuote().getMessage());
                quoteFloor.setText(String.format(
                        activity.getString(R.string.forum_replayer_no),
                        comment.getQuote().getFloor()));
            } else {
                quoteLayout.setVisibility(View.GONE);
            }

            // 视频
            ImageView videoImage = (ImageView) view.findViewById(R.id.img_video);
            ImageView videoPlay = (ImageView) view.findViewById(R.id.img_play_video);
            RelativeLayout rela_video = (RelativeLayout) view.findViewById(R.id.rela_video);
            // A video shows only when both a cover image and an mp4 are non-empty; rela_video is
            // null-checked because the inflated layout may not contain it.
            if (comment != null && comment.getVideo() != null && !TextUtils.isEmpty(comment.getVideo().getImage()) && !TextUtils.isEmpty(comment.getVideo().getMp4())) {
                if (rela_video != null) {
                    rela_video.setVisibility(View.VISIBLE);
                    // The cover is loaded from its original image URL.
                    ImageLoader.getInstance().displayImage(
                            ApiUrls.originalImageUrl(comment.getVideo().getImage()), videoImage);
                    rela_video.setOnClickListener(new VideoPlayClickListener(this, comment));
                }
            } else {
                if (rela_video != null) {
                    rela_video.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Detail-layout images: one image fills alone_image_comment, two are placed side by side
         * in two_images_root_view, and three or more go to the grid. The two unused containers are
         * hidden each time. The image views load the raw ids, while the click listeners receive
         * the URL list.
         */
        private void bindImages(String[] imageIds, List<String> imageList) {
            Logger.debug("评论展示视频3333", "imageIds.size()=" + imageIds.length);
            if (view.findViewById(R.id.root_img_comment) != null) {
                view.findViewById(R.id.root_img_comment).setVisibility(View.VISIBLE);
            }

            if (imageList.size() == 1) {
                // Loaded at singleImageWidth × singleImageHeight, for example 453 × 338 on a
                // 1080px screen at density 3.
                ImageLoader.getInstance().displayImageSized(
                        (ImageView) view.findViewById(R.id.alone_image_comment),
                        imageIds[0], singleImageWidth, singleImageHeight);
                view.findViewById(R.id.alone_image_comment).setVisibility(View.VISIBLE);

                view.findViewById(R.id.alone_image_comment).setOnClickListener(new ImageListClickListener(this, imageList));

                view.findViewById(R.id.two_images_root_view).setVisibility(View.GONE);
                imageGrid.setVisibility(View.GONE);
            } else if (imageList.size() == 2) {
                ((LinearLayout) view.findViewById(R.id.two_images_root_view)).removeAllViews();
                // The index of each image is given to its click listener together with the full
                // URL list.
                int index = 0;
                for (String item : imageIds) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout
                            .LayoutParams(twoImageSize, twoImageSize);
                    // Right margin on every image, the last one included.
                    layoutParams.setMargins(0, 0, twoImageSpacing, 0);
                    ImageView imageView = new ImageView(activity);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Not focusable, so the image does not take focus away from the list row.
                    imageView.setFocusable(false);
                    ImageLoader.getInstance().displayImageSized(imageView, item, twoImageSize, twoImageSize);
                    ((LinearLayout) view.findViewById(R.id.two_images_root_view)).addView(imageView);

                    imageView.setOnClickListener(new ImagePositionClickListener(this, imageList, index));

                    index++;
                }
                view.findViewById(R.id.alone_image_comment).setVisibility(View.GONE);
                view.findViewById(R.id.two_images_root_view).setVisibility(View.VISIBLE);
                imageGrid.setVisibility(View.GONE);
            } else {
                // Cells size themselves through createImageView, with gridSpacing (8dp) between
                // rows and columns.
                imageGrid.setAdapter(new ImageGridAdapter(imageIds, imageList));
                imageGrid.setVerticalSpacing(gridSpacing);
                imageGrid.setHorizontalSpacing(gridSpacing);

                view.findViewById(R.id.alone_image_comment)
                        .setVisibility(View.GONE);
                view.findViewById(R.id.two_images_root_view).setVisibility(View.GONE);
                imageGrid.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Feeds up to nine images into a GridViewForEmbed. bindComment passes the raw image ids as
     * imageUrlArray and the matching URLs as imageUrls.
     */
    public class ImageGridAdapter extends BaseAdapter {
        final ArticleCommentCallbacks outer = ArticleCommentCallbacks.this;

        String[] imageUrlArray;
        List<String> imageUrls;


        public ImageGridAdapter(String[] imageUrlArray, List<String> imageUrls) {
            this.imageUrlArray = imageUrlArray;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // Capped at nine; for example 12 images show 9 cells, and null or empty shows none.
            if (imageUrlArray != null && imageUrlArray.length > 0) {
                return imageUrlArray.length <= 9 ? imageUrlArray.length : 9;
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return imageUrlArray[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewgroup) {
            // A new ImageView is built on every call and the recycled view argument is ignored.
            String imageUrl = imageUrlArray[position];

            ImageView imageView = createImageView(imageUrl);
            // The listener receives this adapter and the cell's position.
            imageView.setOnClickListener(new ImageClickListener(this, position));
            return imageView;
        }
    }

    /**
     * Builds a square cell of gridImageSize; the image is requested at 300 × 300 whatever the cell
     * size is.
     */
    private ImageView createImageView(String item) {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(gridImageSize, gridImageSize);

        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setFocusable(false);

        ImageLoader.getInstance().displayImageSized(imageView, item, 300, 300);
        return imageView;
    }

    // 点赞/取消点赞请求的回调
    class LikeResultCallback implements AsyncQueryTask.LoadCallback {
        private ArticleComment comment;
        private LinearLayout likeButton;
        private ImageView likeIcon;
        private TextView likeText;
        TextView likeCountText;
        private JoinUsersAvatarLayout avatarLayout;
        private int action;

        /**
         * The icon and text are found by id inside likeButton, so the button passed in must
         * contain iv_fp_like and tv_fp_like.
         */
        public LikeResultCallback(ArticleComment comment,
                            LinearLayout likeButton,
                            TextView likeCountView,
                            JoinUsersAvatarLayout avatarLayout,
                            int action) {
            super();
            this.comment = comment;
            this.likeButton = likeButton;
            this.likeCountText = likeCountView;
            this.avatarLayout = avatarLayout;
            this.action = action;

            likeIcon = (ImageView) likeButton.findViewById(R.id.iv_fp_like);
            likeText = (TextView) likeButton.findViewById(R.id.tv_fp_like);
        }

        @Override
        public void onBegin() {
        }

        /**
         * json must be a LikeCommentMeta or null, because it is cast without a check.
         */
        @Override
        public void handle(Exception e, Object json, int code) {
            onLikeResult(e, (LikeCommentMeta) json, code);
        }

        /**
         * Returns without doing anything if the activity is finishing. Only code 0 changes the
         * like state, depending on action; any other code shows the server message. In both
         * outcome branches the like button is re-enabled.
         */
        public void onLikeResult(Exception e, LikeCommentMeta res, int updateBehaviors) {
            if (activity.isFinishing()) {
                return;
            }

            // An exception or a null response shows a generic failure toast and leaves the like
            // state unchanged.
            if (e == null && res != null) {
                switch (res.getCode()) {
                    case -1:
                        ToastUtils.showToast(activity, res.getMessage());
                    default:
                        ToastUtils.showToast(activity, res.getMessage());
                        break;
                    case 0:
                        //点赞
                        if (action == 0) {
                            applyLike(comment);
                            if (actionListener != null) {
                                actionListener.onLiked(comment);
                            }
                        } else if (action == 1) {
                            applyUnlike(comment);
                            if (actionListener != null) {
                                actionListener.onUnliked(comment);
                            }
                        }
                        break;
                }
                likeButton.setEnabled(true);
                likeButton.setClickable(true);
            } else {
                ToastUtils.showToast(activity, "操作失败");
                likeButton.setEnabled(true);
                likeButton.setClickable(true);
            }

        }

        /**
         * Updates the model object and this row's views directly, then redraws the list; for
         * example 4 likes become 5 and the count shows "5人".
         */
        private void applyLike(ArticleComment comment) {
            int likeCount = comment.getLikes() + 1;
            comment.setLiked(1);
            comment.setLikes(likeCount);
            likeIcon.setSelected(true);
            likeCountText.setText(StringUtils.formatCount(likeCount) + "人");
            likeText.setText(StringUtils.formatCount(likeCount));

            ToastUtils.showToast(activity, "点赞成功");
            updateAgreeUsers(comment, true, likeCount);
            notifyDataSetChanged();
        }

        /**
         * For example, 1 like becomes 0, so the count is cleared and the button shows
         * like_with_num; 3 likes become 2 and show "2人".
         */
        private void applyUnlike(ArticleComment comment) {
            int likeCount = comment.getLikes() - 1;
            comment.setLiked(0);
            comment.setLikes(likeCount);
            likeIcon.setSelected(false);
            if (likeCount < 1) {
                likeCountText.setText("");
                likeText.setText(activity.getString(R.string.like_with_num));
            } else {
                likeCountText.setText(StringUtils.formatCount(likeCount) + "人");
                likeText.setText(StringUtils.formatCount(likeCount));
            }

            ToastUtils.showToast(activity, "已取消点赞");
            updateAgreeUsers(comment, false, likeCount);
            notifyDataSetChanged();
        }

        /**
         * Keeps the comment's liker list and the avatar row in step with the current user from
         * zhiyueModel, matching entries by user id.
         */
        private void updateAgreeUsers(ArticleComment comment, boolean isLike, int likeCount) {
            User user = zhiyueModel.getUser();
            List<AgreeUser> users = comment.getAgreeUsers();
            List<AgreeUser> needRemoveUser = new ArrayList<>();
            List<String> newAgreeUsers = new ArrayList<>();
            //取消点赞时
            if (!isLike) {
                //移除当前用户
                if (users != null && users.size() > 0) {
                    // Matching entries are collected first and removed after the loop, because
                    // removing from a list during a for-each over it would break the iteration.
                    for (AgreeUser agreeUser : users) {
                        if (StringUtils.equals(user.getId(), agreeUser.getUserId())) {
                            //移除
                            needRemoveUser.add(agreeUser);
                        } else {
                            newAgreeUsers.add(agreeUser.getAvatar());
                        }
                    }
                    users.removeAll(needRemoveUser);
                }
                // If the comment had no liker list, it stays null here.
                comment.setAgreeUsers(users);
            } else {
                AgreeUser agreeUser = new AgreeUser();
                agreeUser.setUserId(user.getId());
                agreeUser.setAvatar(user.getAvatar());
                if (users != null) {
                    for (AgreeUser inListUser : users) {
                        newAgreeUsers.add(inListUser.getAvatar());
                    }
                } else {
                    users = new ArrayList<>();
                }
                //点赞在开头添加
                newAgreeUsers.add(0, user.getAvatar());
                // The new liker goes first in both the model list and the avatar list, so the
                // current user's avatar is shown first.
                users.add(0, agreeUser);

                comment.setAgreeUsers(users);
            }
            // The total passed in is likeCount, not the size of the avatar list.
            avatarLayout.setAvatars(newAgreeUsers, likeCount, maxAvatars);
        }
    }

    /**
     * 重置事件统计相关数据
     */
    final void cleanData() {
        // Each of the four event-statistics beans is replaced by a new empty instance.
        eiDataBean = null;
        eiDataBean = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
        eiSTBean = null;
        eiSTBean = new EiSTBean();
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
