/*
 * Binds article comments into RecyclerView rows, all inflated from one layout: getItemViewType
 * returns that layout id, and createItemViewHolder inflates whatever id it receives. fillData
 * fills each ArticleCommentViewHolder with the author's avatar, name, title or level, region, date
 * and like count. It then shows either a voice clip (type 1) or text with optional images (type
 * 0), and wires click listeners that are given this adapter and the comment. The inner
 * LikeCallback updates the comment after a successful like toggle, records the new state in
 * likeStates and rebinds every row.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.utils.utils.VoiceDurationFormatter;
import com.dormevio.zhiyue.android.view.commen.ClickableMovementMethod;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.VoiceCommentView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

public class CommentListAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<ArticleComment> {

	/**
	 * Parsed once and painted only on the row whose id matches highlightCommentId.
	 */
	private static final int HIGHLIGHT_COLOR = Color.parseColor("#1A3ca1fe");

	Activity activity;
	private AudioPlayer audioPlayer;
	ZhiyueModel zhiyueModel;

	String articleId;

	String articleItemId;

	/**
	 * Maps a comment id to its liked flag. LikeCallback writes it after each successful toggle and
	 * getLikeStates hands it out; rows are bound from the comment's own liked field, not from this
	 * map.
	 */
	private Map<String, Boolean> likeStates;

	/**
	 * Taken from the constructor's commentId; fillData compares it with each row's id.
	 */
	private String highlightCommentId;

	CommentListAdapter(Activity activity, RecyclerView recyclerView,
					   String articleId, String articleItemId, String commentId) {
		super(recyclerView);

		this.activity = activity;

		this.articleId = articleId;
		this.articleItemId = articleItemId;
		this.highlightCommentId = commentId;
		// One player for the whole adapter, passed to every voice row's bindVoice.
		this.audioPlayer = new AudioPlayer();

		this.likeStates = new HashMap<>();
		// Read from the application singleton; setRegionText branches on its isCity flag.
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
	}

	@Override
	public int getItemCount() { return getData().size(); }


	/**
	 * viewType is the layout resource id from getItemViewType, so it is inflated directly;
	 * attachToRoot is false because the RecyclerView attaches the row itself.
	 */
	@Override
	protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(ViewGroup parent,
			int viewType) {
		View contentView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
		return new ArticleCommentViewHolder(this, contentView);
	}

	/**
	 * In city mode the user's bigcityAreaName is shown, otherwise the region's name, and an empty
	 * value hides locationLayout. A name longer than five characters is cut to its first four plus
	 * "...", so "ABCDEF" becomes "ABCD..." while "ABCDE" stays whole.
	 */
	public void setRegionText(PortalRegion region, UserInfo userInfo, TextView creatorLocationText, View locationLayout) {
		if (zhiyueModel.isCity()) {
			String bigcityAreaName = userInfo.getBigcityAreaName();
			if (TextUtils.isEmpty(bigcityAreaName)) {
				locationLayout.setVisibility(View.GONE);
			} else {
				if (bigcityAreaName.length() > 5) {
					creatorLocationText.setText(bigcityAreaName.substring(0, 4) + "...");
				} else {
					creatorLocationText.setText(bigcityAreaName);
				}
				locationLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (region != null && StringUtils.hasContent(region.getName())) {
				String regionName = "" + region.getName();

				// These two fixed names are blanked, yet the layout is still made visible, so the
				// row shows an empty location.
				if ("未选地区".equals(regionName) || "未选小区".equals(regionName)) {
					regionName = "";
				}

				if (regionName != null && regionName.length() > 5) {
					creatorLocationText.setText(regionName.substring(0, 4) + "...");
				} else {
					creatorLocationText.setText(regionName);
				}
				locationLayout.setVisibility(View.VISIBLE);
			} else {
				locationLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder, int position, ArticleComment model) {

		// A null model leaves the recycled row showing whatever it showed before.
		if (model != null) {
			ArticleCommentViewHolder articleCommentHolder = (ArticleCommentViewHolder) viewHolder.getRecyclerViewHolder();

			// A fresh VoiceCommentView wraps the holder's audioView on every bind, and both
			// content branches below set its voice mode.
			VoiceCommentView v = new VoiceCommentView(activity, articleCommentHolder.audioView);
			v.attachActivity(activity);

			ImageLoader.getInstance().displayImageUrlSmallest(
					model.getUserImageId(), articleCommentHolder.creatorAvatar, null);
			articleCommentHolder.creatorName.setText(model.getUserName());
			// A role title wins over the level, which otherwise shows as "Lv." plus the number,
			// e.g. level 3 gives "Lv.3".
			if (StringUtils.hasContent(model.getUser().getRoleTitle())) {
				articleCommentHolder.ownerLevelText.setText(model.getUser().getRoleTitle());
			} else {
				articleCommentHolder.ownerLevelText.setText("Lv." + model.getUser().getLevel());
			}
			if (model.getUser().isTalent()) {
				articleCommentHolder.talentLayout.setVisibility(View.GONE);
			} else {
				articleCommentHolder.talentLayout.setVisibility(View.GONE);
			}

			// Both branches set the background on every bind, because a recycled row would
			// otherwise keep the highlight.
			if (StringUtils.equals(model.getId(), highlightCommentId)) {
				articleCommentHolder.itemView.setBackgroundColor(HIGHLIGHT_COLOR);
			} else {
				articleCommentHolder.itemView.setBackgroundResource(R.color.iOS7_m__district);
			}
			setRegionText(model.getUser().getRegion(), model.getUser(), articleCommentHolder.creatorLocationText, articleCommentHolder.locationLayout);
			// A createTime of zero or less shows "0" instead of a formatted time.
			articleCommentHolder.publishDateText.setText(model.getCreateTime() > 0 ? DateUtils.formatTime(model.getCreateTime()) : "0");
			if (model.getLiked() == 1) {
				articleCommentHolder.likeView.setSelected(true);
			} else {
				articleCommentHolder.likeView.setSelected(false);
			}
			// A count of zero shows the fixed label instead of "0"; LikeCallback applies the same
			// rule after a toggle.
			if (model.getLikes() > 0) {
				articleCommentHolder.likeView.setText(model.getLikes() + "");
			} else {
				articleCommentHolder.likeView.setText("点赞");
			}

			String text = model.getText();
			String atName = "";
			// Only types 1 and 0 are handled. Any other type leaves the text, image link and voice
			// view as the recycled row had them, though the like and row listeners are still set.
			switch (model.getType()) {

			case 1: {
				// 语音评论
				articleCommentHolder.goToImageText.setVisibility(View.GONE);
				v.setVoiceMode(true);
				// Voice needs SDK 12 or higher. Below that, commentText shows the version-too-low
				// message and voice mode is turned off.
				if (SystemManagers.getSdkVersion() >= 12) {
					v.bindVoice(activity, audioPlayer, null, model.getId(), false);
					v.setVoiceLength(VoiceDurationFormatter.format(model.getSecond()));

					String quoteName;
					if (model.getQuote() != null
							&& StringUtils.hasContent(model.getQuote().getName())) {
						quoteName = "@" + model.getQuote().getName();
						articleCommentHolder.commentText.setVisibility(View.VISIBLE);

						SpannableString spannableString = new SpannableString(
								quoteName);
						// For voice comments, commentText holds only the clickable "@name" link,
						// made tappable by ClickableMovementMethod; without a quote it is hidden.
						spannableString.setSpan(new QuoteNameClickListener(this, model), 0,
								quoteName.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
						articleCommentHolder.commentText.setText(spannableString);
						articleCommentHolder.commentText.setMovementMethod(new ClickableMovementMethod());
					} else {
						articleCommentHolder.commentText.setVisibility(View.GONE);
					}
				} else {
					articleCommentHolder.commentText.setVisibility(View.VISIBLE);
					v.setVoiceMode(false);
					articleCommentHolder.commentText
							.setText(R.string.voice_view_system_version_too_low);
				}

				break;
			}
			case 0:
				// 文字评论，可带引用用户名和图片
				if (model.getQuote() != null
						&& StringUtils.hasContent(model.getQuote().getName())) {
					atName = "@" + model.getQuote().getName();
				}
				if (StringUtils.hasContent(atName)) {
					articleCommentHolder.commentText.setVisibility(View.VISIBLE);
					// atName is the prefix, so start is always 0. For example, "@Li" plus "hello"
					// gives a quote span over 0 to 3 and a menu span over 3 to 8.
					String content = atName + text;
					int start = content.indexOf(atName);
					int end = atName.length() + start;
					SpannableString spannableString = new SpannableString(content);
					spannableString.setSpan(new QuoteAvatarClickListener(this, model), start, end,
							SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new CommentListMenuClickListener(this, model), end, content.length(),
							SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
					articleCommentHolder.commentText.setText(spannableString);
					articleCommentHolder.commentText.setMovementMethod(new ClickableMovementMethod());
				} else if (StringUtils.hasContent(text)) {
					articleCommentHolder.commentText.setText(text);
					articleCommentHolder.commentText.setVisibility(View.VISIBLE);
				} else {
					articleCommentHolder.commentText.setVisibility(View.GONE);
				}
				v.setVoiceMode(false);
				// The link text counts the images, and the click listener receives the raw array.
				if (model.getImages() != null && model.getImages().length > 0) {
					String[] images = model.getImages();
					articleCommentHolder.goToImageText.setVisibility(View.VISIBLE);
					articleCommentHolder.goToImageText.setText("点击查看" + model.getImages().length + "张图片");
					articleCommentHolder.goToImageText.setOnClickListener(new ImageUrlsClickListener(this, images));
				} else {
					articleCommentHolder.goToImageText.setVisibility(View.GONE);
				}
				break;
			}
			
			// 点赞
			articleCommentHolder.likeView.setOnClickListener(new LikeClickListener(this, articleCommentHolder, model));
			// Both listeners are replaced on every bind, so a recycled row never acts on the
			// comment it showed before.
			articleCommentHolder.itemView.setOnClickListener(new CommentOptionsClickListener(this, model));
		}
	}

	/**
	 * Returns the adapter's own map, so updates made by LikeCallback are seen by callers.
	 */
	Map<String, Boolean> getLikeStates() {
		return likeStates;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position uses the same layout, and its id doubles as the view type that
		// createItemViewHolder inflates.
		return R.layout.item_rv_article_tabloid_comment;
	}
	
	class LikeCallback implements AsyncQueryTask.LoadCallback {

		TextView likeText;
		ArticleComment comment;

		LikeCallback(ArticleComment comment, TextView likeText) {
			this.likeText = likeText;
			this.comment = comment;
		}

		@Override
		public void handle(Exception exception, Object result, int taskId) {
			// The result is cast to LikeCommentMeta, so the task must deliver that type or null.
			applyLikeResult(exception, (LikeCommentMeta) result, taskId);
		}

		@Override
		public void onBegin() {
		}

		public void applyLikeResult(Exception exception,
                                    LikeCommentMeta likeCommentMeta, int taskId) {
			// The view is re-enabled before the result is checked, so it stays tappable even after
			// a failed request.
			likeText.setEnabled(true);
			likeText.setClickable(true);
			// Only code 0 changes anything; an exception, a null result or any other code leaves
			// the count and state as they were.
			if (likeCommentMeta != null && likeCommentMeta.getCode() == 0) {
				// The direction comes from the current liked flag. From 0 the count rises, e.g. 4
				// to 5; from any other value it falls, e.g. 1 to 0, which then shows the fixed
				// label.
				if (comment.getLiked() == 0) {
					likeText.setSelected(true);
					comment.setLikes(comment.getLikes() + 1);
					comment.setLiked(1);
					likeStates.put(comment.getId(), true);
					likeText.setText(comment.getLikes() + "");
					// Rebinds every row from the updated comment data.
					notifyDataSetChanged();
				} else {
					likeText.setSelected(false);
					comment.setLikes(comment.getLikes() - 1);
					comment.setLiked(0);
					likeStates.put(comment.getId(), false);
					if (comment.getLikes() > 0) {
						likeText.setText(comment.getLikes() + "");
					} else {
						likeText.setText("点赞");
					}
					notifyDataSetChanged();
				}
			}
		}

	}

	/**
	 * Span style with no underline and the iOS7_a__district color; its click only records
	 * instrumentation.
	 */
	@NBSInstrumented
	class CommentMenuBase extends ClickableSpan {
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false); // 去除超链接的下划线
			ds.setColor(activity.getResources().getColor(R.color.iOS7_a__district));
		}

		@Override
		public void onClick(View widget) {
			NBSActionInstrumentation.onClickEventEnter(widget, this);
			NBSActionInstrumentation.onClickEventExit();
		}

	}




	/**
	 * Same as CommentMenuBase, but colored with iOS7_d__district.
	 */
	@NBSInstrumented
	class CommentQuoteBase extends ClickableSpan {

		@Override
		public void updateDrawState(TextPaint ds) {

			super.updateDrawState(ds);
			ds.setUnderlineText(false); // 去除超链接的下划线
			ds.setColor(activity.getResources().getColor(R.color.iOS7_d__district));
		}

		@Override
		public void onClick(View widget) {
			NBSActionInstrumentation.onClickEventEnter(widget, this);
			NBSActionInstrumentation.onClickEventExit();
		}
	}

}
