/*
 * Builds the text row for a feed item in which a comment was liked, reading "赞了 <author> 的评论
 * <content>" with the author and the content in two colours, then shows the time of the like. The
 * superclass binding runs first, and this method then overwrites commentContentView and
 * createTimeView. The author name and content come from the item's comment, and the time comes
 * from its agree record.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * 评论点赞 信息
 */
public class AgreeCommentItemHolder extends CommentItemHolder {

	public AgreeCommentItemHolder(View view) {
		super(view);
	}

	@Override
	public void onFeedItemAction(Context context, MixFeedItemBvo mixFeedItemBvo, User user) {
		super.onFeedItemAction(context, mixFeedItemBvo, user);

		CommentBvo comment = mixFeedItemBvo.getComment();
		// A missing or deleted comment becomes a fixed placeholder. Otherwise the comment's text
		// is wrapped in quotes, or left empty when there is none, and the video, image and voice
		// descriptions from the inherited helpers are appended.
		String commentContent = (comment == null || comment.isDeleted() ? "(原回复已删除)"
				: (StringUtils.hasContent(comment.getText()) ? "\"" + comment.getText() + "\"" : "")
				+ videoText(comment)
				+ imageText(comment)
				+ voiceText(comment));
		String commentAuthorName = (comment != null && StringUtils.hasContent(comment.getName())) ? comment.getName() : "";
		String content = String.format("赞了 %1$s 的评论 %2$s", commentAuthorName, commentContent);

		SpannableStringBuilder ssb = new SpannableStringBuilder(content);
		// Offsets follow the fixed format. "赞了 " takes 3 characters, so the author starts at index
		// 3, and the span ends one character past the name, taking in the following space. The
		// content starts after 3 + n + 5 (" 的评论 ") = n + 8. Example with the name "Li": the author
		// span is 3..6, and the content starts at 10.
		ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.iOS7_d__district)), 3, commentAuthorName.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.iOS7_b__district)), commentAuthorName.length() + 8, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		commentContentView.setText(ssb);

		// With no agree record the time view is removed from the layout rather than left showing a
		// time from a recycled row.
		MixFeedItemBvo.Agree agree = mixFeedItemBvo.getAgree();
		if (agree != null) {
			createTimeView.setText(DateUtils.formatTime(agree.getCreateTime()));
			createTimeView.setVisibility(View.VISIBLE);
		} else {
			createTimeView.setVisibility(View.GONE);
		}
	}
}
