/*
 * Binds one subject article from a mixed feed into the views of a feed row and wires its click
 * handlers. bindItem takes the feed item, pulls out its subject and article, and fills in the
 * time, title, media, counters, share bar, comments, author and helper rows, calling the
 * overridden bindStats, bindCounters and bindShareBar along the way. The bound article, subject
 * and feed item stay on the holder, so the listener classes (author, comment, reply, feed click,
 * area hide) read them when tapped rather than when bound. The constructor decides once whether
 * the row sits in the corporate home activity, and that flag later turns on click reporting.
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

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.article.CommentPlaceholder;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.ViewContexts;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.location.LocationBanner;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Feed item holder for an article of a subject.
 */
public class ArticleItemHolder extends SubjectArticleViewHolder {
	/**
	 * Passed as the user part of the corporate-home click label when FeedItemClickListener reports
	 * a tap.
	 */
	String userid;
	/**
	 * Subject of the last bound feed item; FeedItemClickListener reads its clip id, subject id and
	 * article for statistics.
	 */
	TopicListBean subject;

	public ArticleItemHolder(View view) {
		super(view);

		// Both layouts are resolved to their hosting activity, and the default toString form
		// "ClassName@hash" is cut at '@' to compare class names; inCorporateHome is set only when
		// both match the corporate home activity.
		Activity newMsgActivity = ViewContexts.findActivity(newMsgLayout);
		Activity actionActivity = ViewContexts.findActivity(actionLayout);
		String newMsgActivityName = newMsgActivity.toString();
		String newMsgActivityFullName = newMsgActivityName.substring(0, newMsgActivityName.indexOf("@"));
		String actionActivityName = actionActivity.toString();
		String actionActivityFullName = actionActivityName.substring(0, actionActivityName.indexOf("@"));
		if (newMsgActivityFullName.equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity")
				&& actionActivityFullName.equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity")) {
			inCorporateHome = true;
		} else {
			inCorporateHome = false;
		}
		// For this row type the new-message bar is shown and the action bar hidden from
		// construction on.
		newMsgLayout.setVisibility(View.VISIBLE);
		actionLayout.setVisibility(View.GONE);
	}

	// Reports a click on a feed item shown in the corporate home page
	void reportClipClick(ClipInfo clip, String itemId, String userId) {
		// The label joins clip id, item id and user id with underscores, and a missing clip leaves
		// the first part empty; for example clip null, item "42", user "7" gives "_42_7".
		new EventReporter().logClickEvent(EventReporter.ActionPage.CORPORATE_HOME, EventReporter.NetworkType.UNKNOWN,
				EventReporter.ActionPage.FEED, EventReporter.ActionTarget.CONTENT, EventReporter.ActionExtra.LIST,
				EventReporter.ActionSource.CLICK, "",
				(clip != null ? clip.getClipId() : "") + "_" + itemId + "_" + userId);
	}

	@Override
	protected void bindItem(Context context, final MixFeedItemBvo feedItem, final User user) {
		// Actions and callback are read again from the view on each bind instead of being cached
		// at construction.
		this.itemActions = FeedItemActionHelper.getItemActions(view);
		this.actionHandler = FeedItemActionHelper.getItemCallback(view);
		this.feedItem = feedItem;
		pos = feedItem.getPostion();
		from = feedItem.getFrom();
		subject = feedItem.getSubject();
		// Agree and helper rows start hidden; only the skill or help-count branch at the end of
		// this method shows the helper row again.
		agreeContainer.setVisibility(View.GONE);
		helperContainer.setVisibility(View.GONE);
		if (subject != null) {
			article = subject.getArticleBvo();
			if (article != null) {
				// The dynamic area is cleared first so a rebound row does not keep an earlier
				// banner.
				dynamicRootLayout.removeAllViews();
				// In city mode a closed area description hides the whole row; otherwise the banner
				// is created once, rebound on later binds, and added back.
				if (zhiyueModel.isCity()) {
					if (feedItem.getAreaDesc() != null) {
						if (feedItem.getAreaDesc().isClose()) {
							rootLayout.setVisibility(View.GONE);
						} else {
							if (cityAreaView == null) {
								cityAreaView = new LocationBanner((Activity) context, feedItem.getAreaDesc(),
										new HideAreaClickListener(this));
							} else {
								cityAreaView.bindAreaDesc(feedItem.getAreaDesc());
							}
							dynamicRootLayout.addView(cityAreaView.getRootView());
							rootLayout.setVisibility(View.VISIBLE);
						}
					}
				}

				// Both times are multiplied by 1000L before formatting; for a feed opened from the
				// profile this text is overwritten again further down with the article time.
				if (feedItem.isFromDing) {// 来自订阅的窗口,显示更新时间
					createTimeView.setText(DateUtils.formatTime(article.getUpdateTime() * 1000L));
				} else {
					createTimeView.setText(DateUtils.formatTime(article.getArticleTime() * 1000L));
				}

				bindTitle(context, article, subject);

				// isMe is false when the article has no creator, so the admin button and exposure
				// count appear only for the user's own article seen from the profile.
				boolean isMe = (article.getCreator() != null) ? zhiyueModel.isMe(article.getCreator().getUserId())
						: false;
				if (feedItem.isFromProfile) {// 来自个人中心
					frontIcon.setVisibility(View.VISIBLE);
					frontIcon.setImageResource(R.drawable.icon_input_place);
					editView.setText("写评论...");
				}
				if (isMe && feedItem.isFromProfile) {
					if (article.getStat() != null) {// 个人中心显示曝光度
						exposeNumLine.setVisibility(View.VISIBLE);
						exposeNumView.setVisibility(View.VISIBLE);
						exposeNumView.setText("曝光度" + String.valueOf(article.getStat().getExposes()));
					}
					adminIcon.setVisibility(View.VISIBLE);
					bindAdminButton(context, adminIcon, article.getRefreshStatus(), article);
					fromView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
					createTimeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
					exposeNumView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
				} else {
					exposeNumLine.setVisibility(View.GONE);
					exposeNumView.setVisibility(View.GONE);
					adminIcon.setVisibility(View.GONE);
				}

				// A vote URL enables JavaScript in the web view and loads the page with the auth
				// headers from the app model; the media block below stays hidden whenever a vote
				// URL is present.
				if (TextUtils.isEmpty(article.getVoteUrl())) {
					voteWebView.setVisibility(View.GONE);
				} else {
					voteWebView.getSettings().setJavaScriptEnabled(true);
					voteWebView.setVisibility(View.VISIBLE);
					voteWebView.initSettings();
					voteWebView.setWebViewClient(new VoteWebViewClient(this));
					voteWebView.loadUrl(article.getVoteUrl(), ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders());
				}

				bindSummary(article, context);

				// Only the first video is played; without videos the image ids are used instead,
				// and with a vote URL the media stays hidden either way.
				List<VideoBvo> videos = article.getVideos();
				mediaLayout.removeAllViews();
				if (videos != null && videos.size() > 0) {
					VideoBvo videoBvo = videos.get(0);
					if (TextUtils.isEmpty(article.getVoteUrl())) {
						mediaLayout.setVisibility(View.VISIBLE);
						if (videoBvo != null) {
							playVideo(context, videoBvo.getImage(), videoBvo.getMp4(), article.getClipId(),
									article.getId(), feedItem.getPostion(), ArticleViewTask.kindOfBvo(article),
									feedItem, user);
						}
					} else {
						mediaLayout.setVisibility(View.GONE);
					}
				} else {
					List<String> imgIds = article.getImageIds();
					if (TextUtils.isEmpty(article.getVoteUrl())) {
						if (imgIds != null && imgIds.size() > 0) {
							mediaLayout.setVisibility(View.VISIBLE);
							bindImages(context, imgIds);
						} else {
							mediaLayout.setVisibility(View.GONE);
						}
					} else {
						if (imgIds != null && imgIds.size() > 0) {
							mediaLayout.setVisibility(View.GONE);
						} else {
							mediaLayout.setVisibility(View.GONE);
						}
					}
				}
				// Link, stats, counters and share bar are bound after the summary; bindCounters
				// also sets the comment placeholder and the listeners of the comment bar.
				bindLink(context);

				bindStats(context, feedItem);
				bindCounters(context);

				bindShareBar(context);

				UserInfo creator = article.getCreator();

				// Comments start hidden and are rendered only when the feed item asks for them.
				commentContainer.setVisibility(View.GONE);
				if (feedItem.isShowComment()) {
					showComments(article.getComments(), context);
				}
				// A share-extra score of exactly 1 shows the award badge, with the article's own
				// text or the default "有奖" label.
				if (article.getShareExtScore() == 1) {
					awardLayout.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(article.getShareExtScoreText())) {
						awardTextView.setText(article.getShareExtScoreText());
					} else {
						awardTextView.setText("有奖");
					}
				} else {
					awardLayout.setVisibility(View.GONE);
				}

				adIcon.setVisibility(View.GONE);

				// 个人中心显示发文时间
				if (feedItem.isFromProfile) {
					createTimeView.setText(DateUtils.formatTime(article.getArticleTime() * 1000L));
				}

				// 绑定文章作者头像、头衔、个人信息
				if (creator != null && user == null) {
					fromView2.setVisibility(View.GONE);
					lineView.setVisibility(View.GONE);
					fromView2.setOnClickListener(null);
					ImageLoader.getInstance().displayImageUrl(creator.getAvatar(), avatarView);

					nameView.setText(creator.getName());

					avatarView.setOnClickListener(new AuthorClickListener(this, creator, context));
					nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					updateTalentIcons(false, false, false);

					// //开启板块跳转
					if (!TextUtils.isEmpty(article.getClipName())) {
						// The span starts at index 2, after the two-character "来自" prefix, so the
						// space and the clip name get the district colour; for example clip "Food"
						// gives "来自 Food", with characters 2 to 7 coloured.
						String fromClipName = String.format("来自 %1$s", article.getClipName());
						final String fromClipId = article.getClipId();
						SpannableString lableName = new SpannableString(fromClipName);
						lableName.setSpan(
								new ForegroundColorSpan(context.getResources().getColor(R.color.iOS7_b__district)), 2,
								fromClipName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						fromView2.setText(lableName);
						fromView2.setVisibility(View.VISIBLE);
						lineView.setVisibility(View.VISIBLE);

						// The label becomes clickable only when the clip id has content.
						if (StringUtils.hasContent(fromClipId)) {
							fromView2.setOnClickListener(new ArticleItemClipClickListener(this, fromClipId, context));
						}
					}

					// 绑定头衔
					vipView.setData(creator.getvIcon(), "");
					hgView.setImage(creator.getHgIcon());
					whiteForHg.setVisibility(TextUtils.isEmpty(creator.getHgIcon()) ? View.GONE : View.VISIBLE);
					attentionView.setVisibility(View.GONE);

					// The ticket label shows only for status 1.
					if (creator.getTicketStatus() == 1) {
						ticketLabelView.setVisibility(View.VISIBLE);
					} else {
						ticketLabelView.setVisibility(View.GONE);
					}
				}

				setLocation();

				// A tap on the whole row opens the article through FeedItemClickListener, which
				// ignores repeat taps on the same article.
				view.setClickable(true);
				view.setOnClickListener(new FeedItemClickListener(this, feedItem, context));

				if (feedItem.isFromProfile) {// 个人中心，授衔和推号都不显示
					vipView.setVisibility(View.GONE);
					ticketLabelView.setVisibility(View.GONE);
				}
			}

			// The article is read again from the subject into a local variable; the helper row
			// below is filled only when no clip label is visible.
			ArticleBvo article = subject.getArticleBvo();
			if (article != null) {
				onBindExtra(article);

				if (fromView2.getVisibility() != View.VISIBLE) {
					UserInfo creator = subject.getArticleBvo().getCreator();
					if (creator != null) {
						String skillDesc = creator.getSkillDesc();
						if (StringUtils.hasContent(skillDesc)) {
							helperContainer.setVisibility(View.VISIBLE);
							helperCountIcon.setVisibility(View.GONE);
							helperUserView.setTextColor(context.getResources().getColor(R.color.iOS7_a));
							// With the title flag visible, the skill text is shown whole;
							// otherwise another user's text longer than 12 characters is cut to
							// its first 9 characters plus "...", so 15 characters become 12.
							if (titleFlagView.getVisibility() == View.VISIBLE) {
								helperUserView.setText(skillDesc);
							} else {
								if (!zhiyueModel.isMe(creator.getUserId()) && skillDesc.length() > 12) {
									helperUserView.setText(skillDesc.substring(0, 9) + "...");
								} else {
									helperUserView.setText(skillDesc);
								}
							}

						} else {
							// Without a skill text, a positive help count shows "帮助了N人" with the
							// count icon; a zero count or missing help user leaves the row hidden.
							HelpUser helpUser = creator.getHelpUser();
							if (helpUser != null && helpUser.getHelpCnt() > 0) {
								helperUserView.setText(String.format("帮助了%1$s人", helpUser.getHelpCnt()));
								helperContainer.setVisibility(View.VISIBLE);
								helperCountIcon.setVisibility(View.VISIBLE);
								helperUserView.setTextColor(context.getResources().getColor(R.color.iOS7_h0__district));

							}
						}
					}
				}
			}
		}
	}

	@Override
	protected void bindStats(Context context, MixFeedItemBvo feedItem) {
		// The agree view gets 0 when the article has no stat object.
		super.bindAgreeView(context, feedItem, zanIcon, zanCountView,
				article.getStat() != null ? article.getStat().getAgrees() : 0, "点赞");
	}

	@Override
	protected void bindShareBar(Context context) {

		super.bindShareButton(shareIcon, context);
	}

	@Override
	protected void bindCounters(Context context) {
		// Each counter shows its number when it is positive, or its label word otherwise; with no
		// stat object the three counters keep whatever text they had before.
		if (article != null) {
			if (article.getStat() != null) {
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
		}

		if (article != null && editView != null) {
			UserInfo creator = article.getCreator();
			CommentPlaceholder commentPlaceholder = article.getCommentPlaceholder();
			// The placeholder is chosen in this order: the server's placeholder text with its
			// icon; else "回复" plus the author's name cut to 4 characters; else a plain
			// write-comment hint. For example the name "ABCDEFG" gives "回复ABCD...".
			if (commentPlaceholder != null && StringUtils.hasContent(commentPlaceholder.getText())) {
				frontIcon.setVisibility(View.VISIBLE);
				if (StringUtils.hasContent(article.getCommentPlaceholder().getFrontIcon())) {
					ImageLoader.getInstance().displayImageUrlRound(article.getCommentPlaceholder().getFrontIcon(),
							frontIcon);
				} else {
					frontIcon.setImageResource(R.drawable.icon_article_comment);
				}
				editView.setText(commentPlaceholder.getText());
				editView.setMaxEms(8);
				editView.setEllipsize(TextUtils.TruncateAt.END);
			} else if (creator != null && StringUtils.hasContent(creator.getName())) {
				String name = creator.getName();
				if (name.length() > 4)
					editView.setText("回复" + name.substring(0, 4) + "...");
				else
					editView.setText("回复" + name);
				frontIcon.setVisibility(View.VISIBLE);
				frontIcon.setImageResource(R.drawable.icon_article_comment);
			} else {
				frontIcon.setVisibility(View.GONE);
				editView.setText("写评论...");
			}
		}
		// 新的评论点击事件
		newMsgView.setOnClickListener(new CommentClickListener(this, context));

		// 请回复点击事件
		editLayout.setOnClickListener(new ReplyClickListener(this, context));

		newMsgView.setOnTouchListener(new NavTouchListener(this, context));

	}

	/**
	 * Counts above 10000 are shown in units of 万, rounded half-up to one decimal, so 12345 becomes
	 * 1.2345 and then "1.2万"; 10000 and below print as plain digits. The value passes through
	 * doubleValue, so 20000 prints as "2.0万".
	 */
	private String formatCount(int count) {
		if (count > 10000) {
			BigDecimal b = new BigDecimal(count / 10000.0);
			return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
		}
		return "" + count;
	}

}
