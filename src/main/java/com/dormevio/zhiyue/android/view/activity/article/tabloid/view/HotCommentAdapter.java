/*
 * Binds a tabloid item's hot comments into list rows and runs each comment's like toggle. getView
 * reuses a HotCommentViewHolder stored as the row tag. It writes the comment text, with a
 * clickable @name when a quote exists, plus the like icon, the count and a progress bar showing
 * the comment's share of totalLikes, then wires the click listeners. Like taps send a server
 * request whose LikeCallback updates the comment, the shared totalLikes and the row, then calls
 * notifyDataSetChanged. The listeners read their views from currentHolder, so it must point at the
 * tapped row when they run.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.utils.VoiceDurationFormatter;
import com.dormevio.zhiyue.android.view.commen.ClickableMovementMethod;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.HorizontalProgressBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class HotCommentAdapter extends BaseAdapter{
    Activity activity;
    private List<CommentBvo> commentList;
    /**
     * tabloidItemId and position identify the tabloid item these comments belong to.
     * ArticleClickListener sends both with the view statistic.
     */
    long tabloidItemId;
    /**
     * Sum of likes used as the denominator of every row's progress bar. LikeCallback adds or
     * removes one on each successful toggle.
     */
    private int totalLikes;
    int position;

    DecimalFormat likeFormat;
    {
        // Formatter with no fraction digits and half-up rounding, so 2.5 formats as 3 and 2.4 as
        // 2.
        likeFormat = (DecimalFormat) NumberFormat.getInstance();
        likeFormat.setMaximumFractionDigits(0);
        likeFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to it show on the
     * next getCount and getView.
     */
    HotCommentAdapter(Activity activity, List<CommentBvo> commentList, long tabloidItemId, int totalLikes, int positionAtList) {
        this.activity = activity;
        this.commentList = commentList;
        this.tabloidItemId = tabloidItemId;
        this.position = positionAtList;
        this.totalLikes = totalLikes;
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id changes if the list order changes.
        return position;
    }

    /**
     * Holds the holder bound by the most recent getView call, or by the row whose like control was
     * last tapped. The click listeners read their views from this field.
     */
    HotCommentViewHolder currentHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentBvo comment = commentList.get(position);
        if (convertView == null) {
            // Inflating with a null parent means the layout_ attributes on the row's root in the
            // XML are not applied.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_hot_comment_rv_paper_list, null);
            currentHolder = new HotCommentViewHolder(convertView);
            // Storing the holder as the tag lets a recycled row skip the view lookups.
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (HotCommentViewHolder) convertView.getTag();
        }
        // A null comment skips all binding, so a recycled row keeps what it showed before.
        if (comment != null) {
            String commentContent = comment.getText();
            String nickName = "";
            // Type 0 builds the text from getText and images, and type 1 shows a voice label. Any
            // other type sets no text, so a reused row keeps its earlier text.
            switch (comment.getType()) {
                case 0:
                    if (StringUtils.hasContent(comment.getImages())) {
                        String[] split = StringUtils.split(comment.getImages(), ";");
                        if (split != null) {
                            // One [图片] marker is appended per entry returned by the split, so two
                            // entries give the text followed by [图片][图片].
                            for (String s : split) {
                                commentContent = commentContent + "[图片]";
                            }
                        }
                    }
                    if (comment.getQuote() != null && StringUtils.hasContent(comment.getQuote().getName())) {
                        nickName = "@" + comment.getQuote().getName();
                    }
                    if (StringUtils.hasContent(nickName)) {
                        String wholeText = nickName + commentContent;
                        // nickName is the prefix of wholeText, so start is always 0. For "@Li" and
                        // "hi", the quote span covers 0 to 3 and ActiveLinkSpan covers 3 to 5.
                        int start = wholeText.indexOf(nickName);
                        int end = start + nickName.length();
                        SpannableStringBuilder commentSpan = new SpannableStringBuilder(wholeText);
                        commentSpan.setSpan(new QuoteTextUserSpan(this, comment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        commentSpan.setSpan(new ActiveLinkSpan(), end, wholeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        currentHolder.contentView.setText(commentSpan);
                        // The custom movement method is installed so the spans' onClick can run
                        // when the text is tapped.
                        currentHolder.contentView.setMovementMethod(new ClickableMovementMethod());
                    } else {
                        currentHolder.contentView.setText(commentContent);
                    }
                    break;
                case 1:
                    if (comment.getQuote() != null && StringUtils.hasContent(comment.getQuote().getName())) {
                        String nickNameV = "@" + comment.getQuote().getName();
                        // Voice text is the @name, a [语音] marker, the formatted duration and 秒.
                        // The @name sits at index 0.
                        String wholeTextVoice = nickNameV + "[语音]" + VoiceDurationFormatter.formatSeconds(comment.getSeconds()) + "秒";
                        int startV = wholeTextVoice.indexOf(nickNameV);
                        int endV = startV + nickNameV.length();
                        SpannableStringBuilder commentSpanV = new SpannableStringBuilder(wholeTextVoice);
                        // SPAN_EXCLUSIVE_INCLUSIVE lets the quote span grow over text inserted at
                        // its end, unlike the exclusive quote span in the text branch.
                        commentSpanV.setSpan(new QuoteVoiceUserSpan(this, comment), startV, endV, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        commentSpanV.setSpan(new ActiveLinkSpan(), endV, wholeTextVoice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        currentHolder.contentView.setText(commentSpanV);
                        currentHolder.contentView.setMovementMethod(new ClickableMovementMethod());
                    } else {
                        String commentVoice = "[语音]" + VoiceDurationFormatter.formatSeconds(comment.getSeconds()) + "秒";
                        currentHolder.contentView.setText(commentVoice);
                    }
                    break;
            }
            // 点赞
            if (comment.getLiked() == 1) {
                // 已点赞
                currentHolder.agreeIcon.setSelected(true);
            } else {
                // 未点赞
                currentHolder.agreeIcon.setSelected(false);
            }
            // With no likes, the count is hidden and the 16dp icon gets a 3dp top margin. With
            // likes, the count shows and the margin is zero. LikeCallback applies the same two
            // layouts.
            if (comment.getLikes() == 0) {
                currentHolder.agreeCountView.setText("");
                currentHolder.agreeCountView.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(activity, 16), DisplayUtils.dp2px(activity, 16));
                layoutParams.setMargins(0, DisplayUtils.dp2px(activity, 3), 0, 0);
                currentHolder.agreeIcon.setLayoutParams(layoutParams);
            } else {
                currentHolder.agreeCountView.setVisibility(View.VISIBLE);
                currentHolder.agreeCountView.setText(comment.getLikes() + "");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(activity, 16), DisplayUtils.dp2px(activity, 16));
                layoutParams.setMargins(0, 0, 0, 0);
                currentHolder.agreeIcon.setLayoutParams(layoutParams);
            }
            // This guard avoids dividing by zero. Otherwise the bar shows this comment's share
            // truncated: 3 likes out of 8 gives 37.5, which is set as 37.
            if (totalLikes == 0) {
                currentHolder.progressBar.setProgress(0);
            } else {
                double percent = 1.0 * comment.getLikes() / (totalLikes * 1.0) * 100;
                currentHolder.progressBar.setProgress((int) percent);
            }
            // currentHolder is rebound on every getView call. Each row's listeners therefore
            // capture their own holder here and put it back into currentHolder before delegating.
            // Without this, a tap would lock and update whichever row was bound last.
            final HotCommentViewHolder rowHolder = currentHolder;
            final View.OnClickListener agreeListener = new AgreeClickListener(this, comment);
            final View.OnClickListener disagreeListener = new DisagreeClickListener(this, comment);
            // 点赞‘同意’激活点击事件
            currentHolder.agreeUsersLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentHolder = rowHolder;
                    agreeListener.onClick(v);
                }
            });
            // ‘同意’图标点击事件，有同样效果
            currentHolder.agreeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Icon taps go to DisagreeClickListener, which runs the same toggle request as
                    // the agree listener.
                    currentHolder = rowHolder;
                    disagreeListener.onClick(v);
                }
            });
            // 跳转到文章详情
            currentHolder.contentView.setOnClickListener(new ArticleClickListener(this, comment));
        }
        return convertView;
    }

    @NBSInstrumented
    class PlainLinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(activity.getResources().getColor(R.color.iOS7_d__district));
        }


        @Override
        public void onClick(View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    private class ActiveLinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(activity.getResources().getColor(R.color.iOS7_a__district));
        }

        @Override
        public void onClick(View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    // 取消赞或赞回调
    class LikeCallback  implements AsyncQueryTask.LoadCallback {
        @Override
        public void onBegin() {

        }
        @Override
        public void handle(Exception e, Object result, int flag) {
            // The result is cast to LikeCommentMeta, so a non-null result of another type throws
            // ClassCastException here.
            updateLikeState(e, (LikeCommentMeta) result, flag);
        }

        TextView agreeCountView;
        CommentBvo commentBvo;
        HorizontalProgressBar progressBar;
        ImageView agreeIcon;
        LinearLayout agreeUsersLayout;

        LikeCallback(CommentBvo comment, TextView agreeCountView, LinearLayout agreeUsersLayout, ImageView agreeIcon, HorizontalProgressBar progressBar) {
            this.agreeCountView = agreeCountView;
            this.commentBvo = comment;
            this.progressBar = progressBar;
            this.agreeIcon = agreeIcon;
            this.agreeUsersLayout = agreeUsersLayout;
        }

        public void updateLikeState(Exception e, LikeCommentMeta result, int flag) {
            // The controls are enabled first, on every result including errors, which undoes the
            // lock set by the click listeners.
            agreeCountView.setEnabled(true);
            agreeCountView.setClickable(true);
            agreeIcon.setEnabled(true);
            agreeIcon.setClickable(true);
            agreeUsersLayout.setEnabled(true);
            agreeUsersLayout.setClickable(true);

            // Only a non-null result with code 0 changes state. Otherwise the row stays as it was,
            // apart from the controls being enabled again.
            if (result != null && result.getCode() == 0) {
                // 请求成功
                if (commentBvo.getLiked() == 0) {
                    // 点喜欢
                    agreeIcon.setSelected(true);
                    // Example: likes 3 and totalLikes 8 become likes 4 and totalLikes 9, so the
                    // bar shows 44 (44.4 truncated).
                    commentBvo.setLikes(commentBvo.getLikes() + 1);
                    commentBvo.setLiked(1);
                    agreeCountView.setText(commentBvo.getLikes() + "");
                    agreeCountView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(activity, 16), DisplayUtils.dp2px(activity, 16));
                    layoutParams.setMargins(0, 0, 0, 0);
                    agreeIcon.setLayoutParams(layoutParams);
                    totalLikes = totalLikes + 1;
                    if (totalLikes == 0) {
                        progressBar.setProgress(0);
                    } else {
                        double percent = 1.0 * commentBvo.getLikes() / (totalLikes * 1.0) * 100;
                        progressBar.setProgress((int) percent);
                    }
                    // notifyDataSetChanged re-runs getView for the shown rows, so every bar is
                    // recomputed against the new totalLikes.
                    notifyDataSetChanged();
                } else {
                    // 取消点赞
                    agreeIcon.setSelected(false);
                    // Unliking mirrors the like branch. Dropping to zero likes hides the count and
                    // restores the 3dp icon margin.
                    commentBvo.setLikes(commentBvo.getLikes() - 1);
                    commentBvo.setLiked(0);
                    if (commentBvo.getLikes() == 0) {
                        agreeCountView.setText("");
                        agreeCountView.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(activity, 16), DisplayUtils.dp2px(activity, 16));
                        layoutParams.setMargins(0, DisplayUtils.dp2px(activity, 3), 0, 0);
                        agreeIcon.setLayoutParams(layoutParams);
                    } else {
                        agreeCountView.setText(commentBvo.getLikes() + "");
                    }
                    totalLikes = totalLikes - 1;
                    // If totalLikes drops to 0, the guard sets the bar to 0 instead of dividing.
                    if (totalLikes == 0) {
                        progressBar.setProgress(0);
                    } else {
                        double percent = 1.0 * commentBvo.getLikes() / (totalLikes * 1.0) * 100;
                        progressBar.setProgress((int) percent);
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }

}
