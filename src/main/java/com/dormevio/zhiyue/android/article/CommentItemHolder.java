/*
 * Binds a comment-type feed item into a list row. After FeedUserHolder fills its own views, it
 * shows the comment time and one text line: a reply prefix, the comment body, then bracketed
 * markers for video, images and voice. It then shows the referenced article as a thumbnail or clip
 * badge with a title. Each helper (quoteText, videoText, imageText, voiceText) returns an empty
 * string when its part is absent, so joining them skips that part. Taps on the reference block go
 * through RefArticleClickListener back to openArticleAndTrack, which opens the article and records
 * a view event.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.utils.VoiceDurationFormatter;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.community.message.CommentType;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

public class CommentItemHolder extends FeedUserHolder {
    TextView commentContentView;
    TextView titleView;
    ImageView picView;
    TextView clipTextView;
    /**
     * refLayout is the clickable reference block; picContainer is emptied and refilled on every
     * bind.
     */
    LinearLayout refLayout;
    FrameLayout picContainer;

    public CommentItemHolder(View v) {
        super(v);
        commentContentView = (TextView) v.findViewById(R.id.tv_lilc_comment_content);
        titleView = (TextView) v.findViewById(R.id.tv_lilpq_title);
        picView = (ImageView) v.findViewById(R.id.iv_lilpq_pic);
        clipTextView = (TextView)v.findViewById(R.id.text_lilpq);
        refLayout = (LinearLayout) v.findViewById(R.id.ll_lilpq);
        picContainer = (FrameLayout) v.findViewById(R.id.fl_lilpq_pic);
    }

    @Override
    public void onFeedItemAction(final Context context, final MixFeedItemBvo feedItem,final User user) {
        // Runs first so the inherited views, including createTimeView, are filled; createTimeView
        // is overwritten below when the item carries a comment.
        super.onFeedItemAction(context, feedItem, user);
        CommentBvo comment = feedItem.getComment();
        if (comment != null) {
            // createTime is multiplied by 1000 (seconds to milliseconds) before formatting; the
            // long literal keeps the product in long arithmetic.
            this.createTimeView.setText(DateUtils.formatTime(comment.getCreateTime()*1000L));
            // Order is fixed as reply prefix, body, video marker, image markers, voice marker;
            // absent parts contribute empty strings.
            String tempComments = quoteText(comment)+comment.getText()+videoText(comment)+imageText(comment)+voiceText(comment);
            if(StringUtils.hasContent(quoteText(comment))) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tempComments);
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.iOS7_f__district));
                // The span starts after the 4-character prefix and stops before the trailing
                // colon. Example: quote name "Ann" gives a 8-character prefix, so indices 4 to 7
                // cover just "Ann".
                spannableStringBuilder.setSpan(span, " 回复 ".length(), quoteText(comment).length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentContentView.setText(spannableStringBuilder);
            } else {
                commentContentView.setText(tempComments);
            }
        }

        MixFeedItemBvo.RefArticle refArticle = feedItem.getRefArticle();
        if(refArticle == null) {
            // Without a referenced article nothing below runs, so the picture container and title
            // are not touched.
            return;
        }

        // Clears whatever the previous bind added so the container holds only this item's views;
        // picView and clipTextView are re-added as needed.
        picContainer.removeAllViews();
        if(StringUtils.hasContent(refArticle.getImageId())) {
            ImageLoader.getInstance().displayImageWithOptions(refArticle.getImageId(),
                    picView, ImageLoader.getSquareOptions());
            picContainer.addView(picView);
        } else {
            // Falls back to a clip badge only when the article has no image; buildClipView returns
            // null when the item has no clip, leaving the container empty.
            View clipView = buildClipView(context, feedItem,clipTextView);
            if (clipView != null) {
                picContainer.addView(clipView);
            }
        }

        if(refArticle.isDeleted()) {
            titleView.setText("原贴已删除");
            titleView.setTextColor(context.getResources().getColor(R.color.iOS7_c__district));
            // setOnClickListener in the other branch makes the view clickable again when the
            // holder is rebound to a live article.
            refLayout.setClickable(false);
            // The semi-transparent placeholder is added on top of any image or clip badge already
            // placed above.
            picContainer.addView(createDeletedPlaceholder(context));          
        } else {
            TopicListBean topic = feedItem.getSubject();
            // The subject title is optional; null means only the article title is shown.
            setTitle(context, refArticle.getTitle(), topic == null ? null : topic.getTitle());

            refLayout.setOnClickListener(new RefArticleClickListener(this,context, refArticle, feedItem,user));
        }
    }


    private void setTitle(Context context, String title, String topicTitle) {
        // Restores the default color and empty text first, because the topic-only branch changes
        // the color and the holder is reused across items.
        resetTitle(context);

        if(StringUtils.hasContent(title) && StringUtils.hasContent(topicTitle)) {
            String contentText = String.format("# %1$s # %2$s", topicTitle, title);
            SpannableStringBuilder spannableTitle = new SpannableStringBuilder(contentText);
            // The span length topicTitle.length()+4 covers "# ", the topic and " #". Example:
            // topic "Cats" gives indices 0 to 8, exactly "# Cats #", leaving the article title in
            // the default color.
            spannableTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.iOS7_f__district)),
                    0, topicTitle.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableTitle);
        } else if(StringUtils.hasContent(title)) {
            titleView.setText(title);
        } else if(StringUtils.hasContent(topicTitle)) {
            titleView.setText(String.format("# %1$s #", topicTitle));
            titleView.setTextColor(context.getResources().getColor(R.color.iOS7_f__district));
        } else {
            titleView.setText("");
        }
    }

    private void resetTitle(Context context) {
        titleView.setTextColor(context.getResources().getColor(R.color.iOS7_a__district));
        titleView.setText("");
    }



    private View createDeletedPlaceholder(Context context) {
        ImageView img = new ImageView(context);
        // A 45dp by 45dp square converted to pixels for the current density.
        img.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 45),DisplayUtils.dp2px(context, 45)));
        img.setBackgroundResource(R.drawable.bg_quote_img_fff);
        img.setAlpha(0.7f);
        return img;
    }

    private View buildClipView(Context context,MixFeedItemBvo feedItemBvo,TextView clipTextView) {
        String clipName = null;
        if(feedItemBvo.getClip() != null) {
            clipName = feedItemBvo.getClip().getName();

            // Horizontal padding is added only for names of 1 to 4 characters; longer names keep
            // the view's existing padding and wrap to at most two lines.
            if(StringUtils.hasContent(clipName) && clipName.length() <= 4) {
                clipTextView.setPadding(10, 0, 10, 0);
            }

            clipTextView.setMaxLines(2);
            clipTextView.setIncludeFontPadding(false);
            clipTextView.setGravity(Gravity.CENTER);

            String clipId = feedItemBvo.getClip().getClipId();
            // The last character of clipId, parsed as a number and taken mod 3, picks one of three
            // backgrounds. Example: an id ending in '7' gives 7 % 3 = 1, the second background.
            int count = NumberUtils.parseInt(String.valueOf(clipId.charAt(clipId.length() - 1))) % 3;
            if (count == 0) clipTextView.setBackgroundResource(R.drawable.bg_quote_img_01);
            else if (count == 1) clipTextView.setBackgroundResource(R.drawable.bg_quote_img_02);
            else if (count == 2) clipTextView.setBackgroundResource(R.drawable.bg_quote_img_03);

            clipTextView.setText(clipName);
            clipTextView.setTextColor(Color.WHITE);
            clipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            return clipTextView;
        }
        return null;
    }

    protected String quoteText (CommentBvo commentBvo) {
        if (commentBvo.getQuote() != null) {
            return String.format(" 回复 %1$s：",commentBvo.getQuote().getName());
        }
        return "";
    }

    protected String voiceText (CommentBvo commentBvo) {
        if (CommentType.VOICE == CommentType.fromValue(commentBvo.getType())) {
            // Appends the duration from VoiceDurationFormatter only for comments whose type maps
            // to CommentType.VOICE.
            return String.format("[语音] %1$s秒",String.valueOf(VoiceDurationFormatter.formatSeconds(commentBvo.getSeconds())));
        }
        return "";
    }

    protected String imageText (CommentBvo commentBvo) {
        StringBuilder mBuilder = new StringBuilder();
        if (StringUtils.hasContent(commentBvo.getImages())) {
            // Appends one image marker per element returned by splitting the images string on ';';
            // the loop variable is only counted.
            for (String imgUrl : StringUtils.split(commentBvo.getImages(), ";")) {
                mBuilder.append("[图片]");
            }
            return mBuilder.toString();
        }
        return "";
    }

    protected String videoText (CommentBvo commentBvo) {
        StringBuilder mBuilder = new StringBuilder();
        // A marker is added only when the video has non-empty mp4 content; a null comment or video
        // yields "".
        if (commentBvo != null && commentBvo.getVideo() != null && StringUtils.hasContent(commentBvo.getVideo().getMp4())) {
            return mBuilder.append("[视频]").toString();
        }
        return "";
    }

    protected void openArticleAndTrack(Context context, String itemId, int position, boolean instantComment, User user) {
        // context must be an Activity, since it is cast for ArticleOpener.
        new ArticleOpener((Activity) context).gotoArticleItemId(itemId, true, 0, 0, instantComment);
        // Records VIPCENTER_OTHER when the given user's id equals the logged-in user's id,
        // otherwise USER_ACTIVITYS; a null user compares "" against that id.
        StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(StringUtils.equals(null != user ? user.getId() : "", ZhiyueApplication.getInstance().getZhiyueModel().getUserId()) ? ArticleViewTask.ViewPageType.VIPCENTER_OTHER : ArticleViewTask.ViewPageType.USER_ACTIVITYS, itemId, position, ArticleViewTask.ArticleKind.UNKNOW));
    }
}
