/*
 * Binds article comments into rows of a list and keeps the rows in step with changes to likes and
 * replies. fillData reads each ArticleComment and sets up its row: the text with a clickable
 * @quote span, a link to its images or a voice player, the reply and like labels, the section
 * header on the first row, and a highlighted background. updateReplyCount, updateLikeStates and
 * LikeCallback change the items held in getData() and then ask for a redraw, so the next fillData
 * pass shows the new counts. Every row's voice view plays through the one AudioPlayer the adapter
 * creates.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.utils.utils.VoiceDurationFormatter;
import com.dormevio.zhiyue.android.view.commen.ClickableMovementMethod;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.VoiceCommentView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

public class TabloidCommentAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<ArticleComment> {
    /**
     * One player is created per adapter and passed to every voice row through bindVoice.
     */
    private AudioPlayer voiceHelper;
    ZhiyueModel zhiyueModel;
    Activity activity;
    String articleId;
    String articleItemId;

    /**
     * The layout id is passed to the base adapter, which uses it as the row layout.
     */
    TabloidCommentAdapter(Activity context, String articleId, String articleItemId, RecyclerView recyclerView, int layout) {
        super(recyclerView, layout);
        this.activity = context;
        this.articleId = articleId;
        this.voiceHelper = new AudioPlayer();
        this.articleItemId = articleItemId;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    @Override
    protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(ViewGroup parent,
            int viewType) {
        // viewType is used directly as the layout resource to inflate.
        View view = LayoutInflater.from(this.mContext).inflate(viewType, parent, false);
        // Every row gets a CommentHeaderViewHolder, so the cast in fillData holds for rows made
        // here.
        return new CommentHeaderViewHolder(this, view);
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, final ArticleComment item) {
        // A null item returns at once, and the recycled row keeps what an earlier bind put in it.
        if (item != null) {
            final CommentHeaderViewHolder headerViewHolder = (CommentHeaderViewHolder) helper.getRecyclerViewHolder();
            // A new VoiceCommentView wraps the row's audioView on each bind, so old voice state is
            // not carried across.
            VoiceCommentView voiceCommentView = new VoiceCommentView(this.activity, headerViewHolder.audioView);
            voiceCommentView.attachActivity(this.activity);
            ImageLoader.getInstance().displayImageUrlRound(item.getUserImageId(), headerViewHolder.userAvatar);
            String content = item.getText();
            String quoteStr = "";
            // Type 0 is a text comment that may have images, and type 1 is a voice comment. Other
            // types match no case, so the text, image link and voice mode are not set for them
            // here.
            switch (item.getType()) {
                case 0:
                    if (item.getQuote() != null && StringUtils.hasContent(item.getQuote().getName())) {
                        quoteStr = "@" + item.getQuote().getName();
                    }

                    if (StringUtils.hasContent(quoteStr)) {
                        headerViewHolder.commentText.setVisibility(View.VISIBLE);
                        // quoteContent always starts with quoteStr, so _start is 0. For example,
                        // quote name "Li" and text "hi" give "@Lihi": the user span covers 0 to 3
                        // and the menu span covers 3 to 5.
                        String quoteContent = quoteStr + content;
                        int _start = quoteContent.indexOf(quoteStr);
                        int _end = _start + quoteStr.length();
                        SpannableString span = new SpannableString(quoteContent);
                        // EXCLUSIVE_INCLUSIVE makes the quote span grow over any text inserted
                        // right after it.
                        span.setSpan(new QuoteUserSpan(this, item), _start, _end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        span.setSpan(new CommentMenuClickListener(this, item), _end, quoteContent.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        headerViewHolder.commentText.setText(span);
                        // The movement method lets the ClickableSpans receive taps. Without it the
                        // spans would be drawn but would not respond.
                        headerViewHolder.commentText.setMovementMethod(new ClickableMovementMethod());
                    } else if (StringUtils.hasContent(content)) {
                        headerViewHolder.commentText.setText(content);
                        headerViewHolder.commentText.setVisibility(View.VISIBLE);
                    } else {
                        headerViewHolder.commentText.setVisibility(View.GONE);
                    }

                    voiceCommentView.setVoiceMode(false);
                    if (item.getImages() != null && item.getImages().length > 0) {
                        final String[] images = item.getImages();
                        headerViewHolder.goToImageText.setVisibility(View.VISIBLE);
                        // The label embeds the image count, so three images put 3 into the fixed
                        // text.
                        headerViewHolder.goToImageText.setText("点击查看" + item.getImages().length + "张图片");
                        headerViewHolder.goToImageText.setOnClickListener(new ImageUrlsClickListener(this, images));
                    } else {
                        headerViewHolder.goToImageText.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    headerViewHolder.goToImageText.setVisibility(View.GONE);
                    voiceCommentView.setVoiceMode(true);
                    // Below SDK 12 the voice player is turned off again and a fixed message shows
                    // in its place.
                    if (SystemManagers.getSdkVersion() < 12) {
                        headerViewHolder.commentText.setVisibility(View.VISIBLE);
                        voiceCommentView.setVoiceMode(false);
                        headerViewHolder.commentText.setText(R.string.voice_view_system_version_too_low);
                    } else {
                        // The comment id identifies the voice to play, and the shared voiceHelper
                        // plays it.
                        voiceCommentView.bindVoice(this.activity, this.voiceHelper, null, item.getId(), false);
                        voiceCommentView.setVoiceLength(VoiceDurationFormatter.format(item.getSecond()));
                        // A voice comment shows only the @name span and never its text.
                        if (item.getQuote() != null && StringUtils.hasContent(item.getQuote().getName())) {
                            quoteStr = "@" + item.getQuote().getName();
                            headerViewHolder.commentText.setVisibility(View.VISIBLE);
                            SpannableString span = new SpannableString(quoteStr);
                            span.setSpan(new QuoteUserClickListener(this, item), 0, quoteStr.length(),
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            headerViewHolder.commentText.setText(span);
                            headerViewHolder.commentText.setMovementMethod(new ClickableMovementMethod());
                        } else {
                            headerViewHolder.commentText.setVisibility(View.GONE);
                        }
                    }
            }

            // Listeners are built again on each bind so that they hold the item now in this row.
            headerViewHolder.agreeCountText.setOnClickListener(new HeaderLikeClickListener(this, headerViewHolder, item));
            headerViewHolder.replyCountText.setOnClickListener(new CommentReplyClickListener(this, item));
            headerViewHolder.nameText.setText(item.getUserName());
            // A zero reply count shows a fixed label instead of "0". The like count below follows
            // the same rule.
            if (item.getReplies() > 0) {
                headerViewHolder.replyCountText.setText("" + item.getReplies());
            } else {
                headerViewHolder.replyCountText.setText("回复");
            }

            if (item.getLikes() > 0) {
                headerViewHolder.agreeCountText.setText("" + item.getLikes());
            } else {
                headerViewHolder.agreeCountText.setText("点赞");
            }

            // Only a liked value of 1 selects the button; any other value leaves it unselected.
            if (item.getLiked() == 1) {
                headerViewHolder.agreeCountText.setSelected(true);
            } else {
                headerViewHolder.agreeCountText.setSelected(false);
            }

            // Only the first position shows the header, and recycled rows hide it again.
            if (position == 0) {
                headerViewHolder.headerLayout.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.headerLayout.setVisibility(View.GONE);
            }

            // One of the first three rows is highlighted only when the list holds at least four
            // items and the row has any likes or replies. For example, with 5 items, position 1, 0
            // likes and 2 replies, the row is highlighted; with 3 items it stays plain.
            if (position < 3) {
                if (this.getItemCount() < 4) {
                    headerViewHolder.contentLayout.setBackgroundResource(R.drawable.shape_m_4_e0_1);
                } else if (item.getLikes() + item.getReplies() > 0) {
                    headerViewHolder.contentLayout.setBackgroundResource(R.drawable.shape_m_4_2dd4ae_1);
                } else {
                    headerViewHolder.contentLayout.setBackgroundResource(R.drawable.shape_m_4_e0_1);
                }
            } else {
                headerViewHolder.contentLayout.setBackgroundResource(R.drawable.shape_m_4_e0_1);
            }

            // A tap anywhere on the row goes to CommentMoreClickListener for this item.
            headerViewHolder.itemView.setOnClickListener(new CommentMoreClickListener(this, item));
        }
    }

    /**
     * Adds one reply to every comment with this id, calling notifyDataSetChangedWrapper() after each match. An id
     * without content changes nothing.
     */
    void updateReplyCount(String commentId) {
        if (StringUtils.hasContent(commentId)) {
            for (int i = 0; i < this.getData().size(); i++) {
                if (StringUtils.equals(this.getData().get(i).getId(), commentId)) {
                    this.getData().get(i).setReplies(this.getData().get(i).getReplies() + 1);
                    this.notifyDataSetChangedWrapper();
                }
            }
        }

    }

    /**
     * true sets liked and adds one like; false clears it and subtracts one. The change is not
     * checked against the current liked flag, so applying the same map twice changes counts twice.
     * A null value throws on booleanValue. notifyDataSetChangedWrapper() runs once per map entry.
     */
    void updateLikeStates(Map<String, Boolean> likeMaps) {
        for (Map.Entry<String, Boolean> entry : likeMaps.entrySet()) {
            String key = entry.getKey();
            boolean isLiked = entry.getValue().booleanValue();
            for (ArticleComment comment : this.getData()) {
                if (StringUtils.equals(key, comment.getId())) {
                    if (isLiked) {
                        comment.setLiked(1);
                        comment.setLikes(comment.getLikes() + 1);
                    } else {
                        comment.setLiked(0);
                        comment.setLikes(comment.getLikes() - 1);
                    }
                }
            }

            this.notifyDataSetChangedWrapper();
        }

    }

    /**
     * The click records only the instrumentation enter and exit. Drawing removes the underline and
     * uses the iOS7_d__district color.
     */
    @NBSInstrumented
    class ContentSpan extends ClickableSpan {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(TabloidCommentAdapter.this.activity.getResources().getColor(R.color.iOS7_d__district));
        }
    }

    /**
     * Works like ContentSpan but draws with the iOS7_a__district color.
     */
    @NBSInstrumented
    class AtMentionSpan extends ClickableSpan {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(TabloidCommentAdapter.this.activity.getResources().getColor(R.color.iOS7_a__district));
        }
    }

    /**
     * Applies a like or unlike result to one comment and to its like button. The button is
     * expected to have been disabled while the request ran.
     */
    class LikeCallback implements AsyncQueryTask.LoadCallback {
        TextView likeButton;
        ArticleComment likedComment;

        @Override
        public void handle(Exception e, Object data, int id) {
            // data must be a LikeCommentMeta or null; any other type throws ClassCastException
            // here.
            this.onLikeResult(e, (LikeCommentMeta) data, id);
        }

        @Override
        public void onBegin() {
        }

        LikeCallback(ArticleComment likeComment, TextView likeButton) {
            this.likeButton = likeButton;
            this.likedComment = likeComment;
        }

        public void onLikeResult(Exception e, LikeCommentMeta data, int code) {
            // The button is enabled again whatever the outcome, even when e is set or data is
            // null.
            this.likeButton.setEnabled(true);
            this.likeButton.setClickable(true);
            // Only a result code of 0 changes state. The toggle follows the comment's current
            // liked flag: 0 becomes liked with one more like, and any other value becomes unliked
            // with one fewer.
            if (data != null && data.getCode() == 0) {
                if (this.likedComment.getLiked() == 0) {
                    this.likeButton.setSelected(true);
                    this.likedComment.setLikes(this.likedComment.getLikes() + 1);
                    this.likedComment.setLiked(1);
                    this.likeButton.setText("" + this.likedComment.getLikes());
                    // fillData runs again for the rows and reads the changed item, so the
                    // selection and count stay consistent.
                    TabloidCommentAdapter.this.notifyDataSetChanged();
                } else {
                    this.likeButton.setSelected(false);
                    this.likedComment.setLikes(this.likedComment.getLikes() - 1);
                    this.likedComment.setLiked(0);
                    // This follows fillData's rule: a count of zero shows the fixed label instead
                    // of "0".
                    if (this.likedComment.getLikes() > 0) {
                        this.likeButton.setText("" + this.likedComment.getLikes());
                    } else {
                        this.likeButton.setText("点赞");
                    }

                    TabloidCommentAdapter.this.notifyDataSetChanged();
                }
            }

        }
    }
}
