/*
 * Binds one row of a liked-article list: the title with an optional share badge, one thumbnail or
 * video cover, the source name and avatar, an update date and a comment count. Two entry points
 * run the same binding steps: onAtomAction for a card atom, and onFeedItemAction for a mixed feed
 * item, which also attaches row click and long-press listeners through bindClick. Each bind first
 * resets images and reloads user context, because one holder is reused for many rows. A video
 * takes priority over images, and its click listener carries a view stamp for statistics.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.PostCache;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed.FeedType;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Views are looked up once in the constructor and rebound on every bind call.
 */
public class ForumItemHolder extends ListItemSupport.BaseViewHolder implements ItemHolder,
        ClipListAdapter.AtomActionListener {
    Context context;
    int position;
    boolean isCorporate; // 是否是企业页面
    /**
     * Filled by loadUserContext from the application model; it keeps its last value when the model
     * is null.
     */
    String userId;
    private ZhiyueModel zhiyueModel;
    View view;
    TextView titleView;
    LinearLayout imagesLayout;
    FrameLayout image1Frame;
    RoundImageView image1;
    TextView imagesCountText;
    FrameLayout avatarLayout;
    ImageView avatarImage;
    TextView sourceNameText;
    TextView dateText, dateText2;
    TextView commentsCountText;
    TextView shareText;
    ImageView videoMaskImage; // 视频标志
    ImageView commentsIcon;
    /**
     * Set only in onFeedItemAction and read by bindClick, so bindClick must run after that
     * assignment.
     */
    ZhiyueApplication app;

    public ForumItemHolder(View view, Context context, int position) {
        this.view = view;
        this.context = context;
        // Stored once at construction and not updated on rebinding.
        this.position = position;

        // View lookups happen once here; later binds only change text, images, visibility and
        // listeners.
        titleView = (TextView) view.findViewById(R.id.text_title);
        imagesLayout = (LinearLayout) view.findViewById(R.id.lay_images);
        image1Frame = (FrameLayout) view.findViewById(R.id.frame_image_1);
        image1 = (RoundImageView) view.findViewById(R.id.image_1);
        image1.setDrawingCacheEnabled(false);
        imagesCountText = (TextView) view.findViewById(R.id.text_images_count);
        avatarLayout = (FrameLayout) view.findViewById(R.id.lay_user_avatar);
        avatarImage = (ImageView) view.findViewById(R.id.image_user_avatar);
        sourceNameText = (TextView) view.findViewById(R.id.text_user_name);
        dateText = (TextView) view.findViewById(R.id.text_date);
        dateText2 = (TextView) view.findViewById(R.id.text_date2);
        commentsCountText = (TextView) view
                .findViewById(R.id.text_comments_count);
        shareText = (TextView) view.findViewById(R.id.text_share);
        videoMaskImage = (ImageView) view.findViewById(R.id.iv_fin_video_mask);
        commentsIcon = (ImageView) view.findViewById(R.id.image_comments_count);
    }

    @Override
    public void onAtomAction(final CardMetaAtom atom) {
        try {
            // Clears the previous avatar and thumbnail first, so a reused row shows no image from
            // its earlier article when this article has none.
            resetImages();
            loadUserContext();

            titleView.setText(atom.getArticleTitle());
            if (atom.getArticle() != null
                    && atom.getArticle().getShareExtScore() == 1) {
                // With a share score of exactly 1, the title gets leading spaces and shareText is
                // shown. It uses the article's own share text, or the default string when that
                // text is empty.
                titleView.setText("　　  " + atom.getArticleTitle());
                shareText.setVisibility(View.VISIBLE);
                if (StringUtils.hasContent(atom.getArticle()
                        .getShareExtScoreText())) {
                    shareText
                            .setText(atom.getArticle().getShareExtScoreText());

                } else {
                    shareText.setText(R.string.text_share_item_list);
                }
            } else {
                shareText.setVisibility(View.GONE);

            }
            Article article = atom.getArticle();

            // 图集
            imagesLayout.setVisibility(View.GONE);

            // The thumbnail area starts hidden and is shown only when a video cover or an image is
            // found; with no content it stays hidden.
            if (article.getContent() != null) {
                // 视频
                List<VideoBvo> video = article.getVideos();
                // A first video takes priority over images: its cover is bound, and a MY_LIKE view
                // stamp for the article with detail "video" is built for the play click.
                if (video != null && video.size() != 0 && video.get(0) != null) {
                    // 页面统计信息
                    ArticleViewTask.ViewStamp clipStat = ArticleViewTask
                            .forOther(
                                    ArticleViewTask.ViewPageType.MY_LIKE,
                                    atom.getArticleId(),
                                    0,
                                    ArticleViewTask.kindOfMeta(atom
                                            .getArticle()));
                    clipStat.detail = "video";

                    bindVideos(video, clipStat);

                } else {
                    // On the image path the mask is hidden. The article's chosen image id is
                    // looked up in the images map, falling back to the first entry of the image
                    // list.
                    videoMaskImage.setVisibility(View.GONE);

                    HashMap<String, ImageInfo> images = article.getContent()
                            .getImages();
                    ImageInfo imageInfo = null;
                    if (StringUtils.hasContent(article.getImageId())
                            && images != null) {
                        imageInfo = images.get(article.getImageId());
                    }
                    if (imageInfo == null
                            && article.getContent().getImageInfos() != null
                            && article.getContent().getImageInfos().size() > 0) {
                        imageInfo = article.getContent().getImageInfos().get(0);
                    }
                    // 文章的缩略图
                    if (imageInfo != null) {
                        imagesLayout.setVisibility(View.VISIBLE);

                        ArrayList<String> mediaArrayList = new ArrayList<>(0);

                        bindImage(image1, image1Frame, imageInfo,
                                mediaArrayList, 0, article);

                        // The count is the size of the full image list, not the map. For example,
                        // 3 infos show the formatted count, while 0 or 1 leave the text INVISIBLE
                        // so it still takes its space.
                        int imagesCount = article.getContent().getImageInfos() == null ? 0
                                : article.getContent().getImageInfos().size();

                        imagesCountText.setText(String.format(context
                                .getString(R.string.forum_images_count),
                                imagesCount));
                        if (imagesCount > 1) {
                            imagesCountText.setVisibility(View.VISIBLE);
                        } else {
                            imagesCountText.setVisibility(View.INVISIBLE);
                        }

                    }

                }
            }

            // 更新用户信息
            sourceNameText.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.VISIBLE);
            avatarLayout.setVisibility(View.VISIBLE);
            String sourceName = article.getSourceName();
            String sourceImageId = article.getSourceImageId();
            // An empty source name falls back to the admin name string, and an empty source image
            // id falls back to the launcher icon.
            sourceNameText.setText(TextUtils.isEmpty(sourceName) ? context
                    .getString(R.string.admin_name) : sourceName);
            if (TextUtils.isEmpty(sourceImageId)) {
                ImageLoader.getInstance().displayImageResource(
                        R.drawable.ic_launcher, avatarImage);
            } else {
                ImageLoader.getInstance().displayImageUrlSmall(sourceImageId,
                        avatarImage);
            }

            // A clip meta id of "1028" hides both dates, with dateText INVISIBLE so its space is
            // kept.
            if (atom.getClip() != null && atom.getClip().getMeta() != null
                    && StringUtils.equals(atom.getClip().getMeta().getId(),
                    "1028")) {
                dateText.setVisibility(View.INVISIBLE);
                dateText2.setVisibility(View.GONE);

            } else {
                // With comments the date goes in dateText, otherwise in dateText2, so exactly one
                // of the two is visible; getStat must not be null here.
                if (article.getStat().getCommentCount() > 0) {
                    dateText.setVisibility(View.VISIBLE);
                    dateText.setText(DateUtils.formatDate(article
                            .getUpdateTime()));
                    dateText2.setVisibility(View.GONE);
                } else {
                    dateText2.setVisibility(View.VISIBLE);
                    dateText2.setText(DateUtils.formatDate(article
                            .getUpdateTime()));
                    dateText.setVisibility(View.GONE);
                }
            }

            // The icon and the count are shown together only when the count is above 0, e.g. 12
            // shows "12".
            if (article.getStat().getCommentCount() > 0) {
                commentsIcon.setVisibility(View.VISIBLE);
                commentsCountText.setVisibility(View.VISIBLE);
                commentsCountText.setText(Integer.toString(article.getStat()
                        .getCommentCount()));
            } else {
                commentsIcon.setVisibility(View.GONE);
                commentsCountText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.errorWithThrowable("NormalViewHolder", "setData error ", e);
        }
    }

    /**
     * Finds the activities hosting the title and source name views, and sets isCorporate only when
     * both are CorporateHomeActivity. The class name is cut from toString at the first "@", e.g.
     * "a.b.CorporateHomeActivity@1f2e" gives "a.b.CorporateHomeActivity". This depends on the
     * default Object toString and on both lookups returning an activity.
     */
    private void loadUserContext() {
        Activity activityFromView1 = PostCache.getActivityFromView(titleView);
        Activity activityFromView2 = PostCache.getActivityFromView(sourceNameText);
        Logger.debug("收藏的帖子", "activityFromView1=" + activityFromView1);
        Logger.debug("收藏的帖子", "activityFromView2=" + activityFromView2);
        String activityString1 = activityFromView1.toString();
        String activityName1 = activityString1.substring(0,
                activityString1.indexOf("@"));
        String activityString2 = activityFromView2.toString();
        String activityName2 = activityString2.substring(0,
                activityString2.indexOf("@"));
        if ((activityName1
                .equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity"))
                && (activityName2
                .equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity"))) {
            isCorporate = true;
        } else {
            isCorporate = false;
        }
        // userId is refreshed from the application model on each bind.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        if (zhiyueModel != null) {
            userId = zhiyueModel.getUserId();
        }
    }

    // 设置视频的点击事件
    private void bindVideos(List<VideoBvo> video,
                            final ArticleViewTask.ViewStamp clipStat) {
        // With no usable first video, the thumbnail area is hidden and no click listener is set.
        if (video == null || video.size() == 0 || video.get(0) == null) {
            image1Frame.setVisibility(View.GONE);
            imagesLayout.setVisibility(View.GONE);
            return;
        }
        String image = video.get(0).getImage();

        final String mp4 = video.get(0).getMp4();
        // With a cover image, the frame, image and play mask are shown and the count is hidden.
        // Without one, every part of the thumbnail area is hidden, though a click listener is
        // still set below.
        if (!TextUtils.isEmpty(image)) {
            // 播放按钮
            imagesCountText.setVisibility(View.GONE);
            imagesLayout.setVisibility(View.VISIBLE);
            image1Frame.setVisibility(View.VISIBLE);
            image1.setVisibility(View.VISIBLE);
            videoMaskImage.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImageUrl(image, image1);

        } else {
            imagesLayout.setVisibility(View.GONE);
            image1Frame.setVisibility(View.GONE);
            image1.setVisibility(View.GONE);
            imagesCountText.setVisibility(View.GONE);
            videoMaskImage.setVisibility(View.GONE);

        }
        // The frame's listener is replaced on every bind so a reused row never plays an earlier
        // row's video; an empty mp4 URL gets a NoOpCardClickListener instead.
        if (!TextUtils.isEmpty(mp4)) {
            image1Frame.setOnClickListener(new VideoPlayClickListener(this, clipStat, mp4));
        } else {
            image1Frame.setOnClickListener(new NoOpCardClickListener(this));
        }
    }

    /**
     * Puts the default avatar back and clears the thumbnail, since resource 0 sets no drawable.
     */
    private void resetImages() {
        avatarImage.setImageResource(R.drawable.default_avatar);
        image1.setImageResource(0);
    }

    /**
     * Clears any listener left on the frame, such as a video listener from an earlier bind, before
     * showing the image. A missing image id makes the frame INVISIBLE so it keeps its space.
     */
    private void bindImage(final ImageView imageView,
                           FrameLayout imageFrame, ImageInfo imageInfo,
                           List<String> images, int index, Article article) {
        imageFrame.setOnClickListener(null);
        imageFrame.setClickable(false);
        // 加载图片
        if (imageInfo != null && StringUtils.hasContent(imageInfo.getImageId())) {
            imageFrame.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImageInfo(imageInfo, imageView);
        } else {
            imageFrame.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Empty: user events leave this row unchanged.
     */
    @Override
    public void onUserAction(Context context, User user) {

    }

    /**
     * Runs the same binding as onAtomAction, on the feed item's atom but with no catch. It then
     * attaches row listeners through bindClick, which reads app, so app is set first.
     */
    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, User user) {
        // item and its atom must be non-null; clipInfo may be null and is only passed on to the
        // click listener.
        final CardMetaAtom atom = item.getAtom();
        final ClipInfo clipInfo = item.getClip();
        app = ZhiyueApplication.getInstance();

        resetImages();
        loadUserContext();

        titleView.setText(atom.getArticleTitle());
        if (atom.getArticle() != null
                && atom.getArticle().getShareExtScore() == 1) {
            titleView.setText("　　  " + atom.getArticleTitle());
            shareText.setVisibility(View.VISIBLE);
            if (StringUtils.hasContent(atom.getArticle().getShareExtScoreText())) {
                shareText.setText(atom.getArticle().getShareExtScoreText());

            } else {
                shareText.setText(R.string.text_share_item_list);
            }
        } else {
            shareText.setVisibility(View.GONE);

        }
        final Article article = atom.getArticle();
        // A null article stops binding after the title. The image, source, date and comment views
        // and the row listeners stay as the previous bind left them.
        if (article == null) {
            return;
        }

        // 图集
        imagesLayout.setVisibility(View.GONE);

        if (article.getContent() != null) {
            // 视频
            List<VideoBvo> video = article.getVideos();
            // The thumbnail choice matches onAtomAction: first video, else the article's image id
            // in the map, else the first image info.
            if (video != null && video.size() != 0 && video.get(0) != null) {
                // 页面统计信息
                ArticleViewTask.ViewStamp clipStat = ArticleViewTask.forOther(
                        ArticleViewTask.ViewPageType.MY_LIKE, atom.getArticleId(), 0, ArticleViewTask.kindOfMeta(atom.getArticle()));
                clipStat.detail = "video";
                bindVideos(video, clipStat);

            } else {
                videoMaskImage.setVisibility(View.GONE);

                HashMap<String, ImageInfo> images = article.getContent().getImages();
                ImageInfo imageInfo = null;
                if (StringUtils.hasContent(article.getImageId()) && images != null) {
                    imageInfo = images.get(article.getImageId());
                }
                if (imageInfo == null && article.getContent().getImageInfos() != null
                        && article.getContent().getImageInfos().size() > 0) {
                    imageInfo = article.getContent().getImageInfos().get(0);
                }
                // 文章的缩略图
                if (imageInfo != null) {
                    imagesLayout.setVisibility(View.VISIBLE);
                    ArrayList<String> mediaArrayList = new ArrayList<String>(0);
                    bindImage(image1, image1Frame, imageInfo, mediaArrayList, 0, article);
                    int imagesCount = article.getContent().getImageInfos() == null ? 0 : article.getContent().getImageInfos().size();
                    imagesCountText.setText(String.format(context.getString(R.string.forum_images_count), imagesCount));
                    if (imagesCount > 1) {
                        imagesCountText.setVisibility(View.VISIBLE);
                    } else {
                        imagesCountText.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // 更新用户信息
        sourceNameText.setVisibility(View.VISIBLE);
        avatarImage.setVisibility(View.VISIBLE);
        avatarLayout.setVisibility(View.VISIBLE);
        String sourceName = article.getSourceName();
        String sourceImageId = article.getSourceImageId();
        sourceNameText.setText(TextUtils.isEmpty(sourceName) ? context.getString(R.string.admin_name) : sourceName);
        if (TextUtils.isEmpty(sourceImageId)) {
            ImageLoader.getInstance().displayImageResource(
                    R.drawable.ic_launcher, avatarImage);
        } else {
            ImageLoader.getInstance().displayImageUrlSmall(sourceImageId, avatarImage);
        }

        if (atom.getClip() != null && atom.getClip().getMeta() != null
                && StringUtils.equals(atom.getClip().getMeta().getId(), "1028")) {
            dateText.setVisibility(View.INVISIBLE);
            dateText2.setVisibility(View.GONE);
        } else {
            if (article.getStat().getCommentCount() > 0) {
                dateText.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(article.getUpdateTime()));
                dateText2.setVisibility(View.GONE);
            } else {
                dateText2.setVisibility(View.VISIBLE);
                dateText2.setText(DateUtils.formatDate(article.getUpdateTime()));
                dateText.setVisibility(View.GONE);
            }
        }

        if (article.getStat().getCommentCount() > 0) {
            commentsIcon.setVisibility(View.VISIBLE);
            commentsCountText.setVisibility(View.VISIBLE);
            commentsCountText.setText(Integer.toString(article.getStat().getCommentCount()));
        } else {
            commentsIcon.setVisibility(View.GONE);
            commentsCountText.setVisibility(View.GONE);
        }
        bindClick(clipInfo, atom);
    }

    /**
     * Builds a fresh CardHolder on each bind for a MYLIKE_FEED row: the application's default card
     * type, no clip id, the NO_SUB ordinal, clip tag hidden and my-like on. Row click and
     * long-press listeners are replaced every time so they hold the current atom and clip info.
     */
    private void bindClick(ClipInfo clipInfo, final CardMetaAtom atom) {

        CardHolder cardHolder =new CardHolder();
        cardHolder.setFeedType(FeedType.MYLIKE_FEED);
        cardHolder.setShowType(app.getDefaultCardType());
        cardHolder.setClipId(null);
        cardHolder.setSub(ClipMeta.SubType.NO_SUB.ordinal());
        cardHolder.setShowClipTag(false);
        cardHolder.setMyLike(true);
        view.setOnClickListener(new CardArticleClickListener(this, atom, cardHolder, clipInfo));
        view.setOnLongClickListener(new CardLongClickListener(this, atom));
    }

    /**
     * Sets userid, a different field from the userId that loadUserContext fills.
     */
    public void setUserId(String userid) {
        this.userid = userid;
    }

    private String userid;

    /**
     * Logs a collect-item click event from the ME source on the corporate home page, with an empty
     * channel. The label joins clip id, division id and article id with underscores, e.g.
     * "c1_d2_a3", or "_d2_a3" when clipInfo is null.
     */
    final void logStatistic(ClipInfo clipInfo,
                            String divisionId, String articleId) {
        String channel = "";

        EventReporter reporter = new EventReporter();
        reporter.logViewEvent(EventReporter.EventSource.ME, EventReporter.NetworkType.UNKNOWN,
                EventReporter.ActionPage.CORPORATE_HOME, EventReporter.ActionTarget.CONTENT,
                EventReporter.CollectActions.COLLECT_ITEM, EventReporter.ActionSource.CLICK,
                channel, (clipInfo != null ? clipInfo.getClipId() : "") + "_"
                        + divisionId + "_" + articleId);
    }

    public void setListener(ArticleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set through setListener and null until a host calls it.
     */
    ArticleClickListener listener;

    /**
     * Callback for hosts that handle taps on an article row; implementers must supply
     * onArticleClick.
     */
    public interface ArticleClickListener {
        void onArticleClick(Article article, View view);

        /** A long press on the row (signed-in users only); hosts without a long-press action keep this. */
        default void onArticleLongClick(Article article, View view) {
        }
    }
}
