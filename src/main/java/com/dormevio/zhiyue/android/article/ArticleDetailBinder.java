/*
 * Binds one VoArticleDetail into a reused ArticleViewHolder for a feed row, and holds the share,
 * agree-count and open-article actions that the row's click listeners call back into. bindView
 * builds an Article from the detail with ArticleBuilder, then fills the summary, title, author,
 * time, clip source, vote web page, agree, comment, share and media views. It attaches listener
 * objects that keep a reference to this binder and reach the activity, model, link helper and
 * share target list through the shared adapter field. Because the holder is reused across rows,
 * most views get their visibility set on both sides of each condition.
 */
package com.dormevio.zhiyue.android.article;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.article.ArticleDetailAdapter.ArticleViewHolder;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.community.ArticleShareContent;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.dormevio.zhiyue.android.view.commen.ClickableMovementMethod;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * Holds no per-row fields: each listener created in bindView captures the detail, holder or
 * Article it needs, so one binder can bind many rows.
 */
class ArticleDetailBinder extends BaseFeedItemHolder<VoArticleDetail> {

	/**
	 * Supplies the activity, model, link helper, loading callback, lazily created share target
	 * list and the inner comment and image adapters used below.
	 */
	final ArticleDetailAdapter adapter;

	ArticleDetailBinder(ArticleDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void bindView(final View view, final VoArticleDetail detail, final ListItemSupport.ItemPosition position) {
		super.bindView(view, detail);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// A row tap opens the article without screen mode, then reports a view statistic
				// whose page type is VIPCENTER_OTHER when the creator's id equals the logged-in
				// user's id and USER_ACTIVITYS otherwise; a null creator is compared as an empty
				// id.
				openArticle(detail, false);

				final UserInfo creator = detail.getCreator();
				// 添加统计
				StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(StringUtils.equals(creator != null ? creator.getUserId() : "", ZhiyueApplication.getInstance().getZhiyueModel().getUserId()) ? ArticleViewTask.ViewPageType.VIPCENTER_OTHER
						: ArticleViewTask.ViewPageType.USER_ACTIVITYS, detail.getItemId(), position.getPosition(), ArticleViewTask.kindOfBvoAlt(detail)));
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// Stays null if an exception is thrown before ArticleBuilder.make returns; the catch below
		// only prints it and the rest of the row is still bound, with this value passed on to the
		// like and share listeners.
		Article article = null;
		// The holder is read from the view tag, so it carries whatever the previous bind left in
		// it.
		final ArticleViewHolder holder = (ArticleViewHolder) view.getTag();
		try {
			HtmlParserImpl pariml = ZhiyueApplication.getInstance().getHtmlParserImpl();
			// Converts the API detail into an Article, using the app-wide HTML parser for both the
			// abstract transform and the content, and the model's maximum article image width.
			article = ArticleBuilder.make(detail, new ArticleAbstractTransform(pariml.getSize(), pariml), pariml, ZhiyueApplication.getInstance().getZhiyueModel().getMaxArticleImageWidth());

			SpannableStringBuilder spanner;
			// Picks the summary style: a vote with videos gets the video-styled text, a vote with
			// images gets the image-styled text, anything else gets the plain summary. Videos are
			// checked first, so a vote with both uses the video text.
			if (!TextUtils.isEmpty(detail.getVoteUrl()) && detail.getVideos() != null && detail.getVideos().size() > 0) {
				Logger.debug("OtherCenterDongtaiListController:", "投票且视频不为空");
				spanner = adapter.buildVideoText(adapter.activity, article.getSummary(), detail);
				holder.contentFull.setText(spanner);
				holder.contentShort.setText(spanner);
				// The clickable movement method lets spans inside the built text receive taps.
				holder.contentFull.setMovementMethod(ClickableMovementMethod.getInstance());
				holder.contentShort.setMovementMethod(ClickableMovementMethod.getInstance());
			} else if (!TextUtils.isEmpty(detail.getVoteUrl()) && detail.getImageIds() != null && detail.getImageIds().size() > 0) {
				Logger.debug("OtherCenterDongtaiListController:", "投票且图片不为空");
				spanner = adapter.buildImageText(adapter.activity, article.getSummary(), detail);
				holder.contentFull.setText(spanner);
				holder.contentShort.setText(spanner);
				holder.contentFull.setMovementMethod(ClickableMovementMethod.getInstance());
				holder.contentShort.setMovementMethod(ClickableMovementMethod.getInstance());
			} else {
				Logger.debug("OtherCenterDongtaiListController:", "无投票");
				holder.contentFull.setText(article.getSummary());
				holder.contentShort.setText(article.getSummary());
			}

			// 判断总是否需要展开、收缩
			int w = View.MeasureSpec.makeMeasureSpec(ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			holder.contentFull.measure(w, h);
			holder.contentShort.measure(w, h);
			if (holder.contentFull.getMeasuredHeight() > holder.contentShort.getMeasuredHeight()) {
				holder.expandButton.setVisibility(View.VISIBLE);
			} else {
				holder.expandButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs outside the try, so the second-hand block is bound even when building the summary
		// failed.
		bindSecondHand(holder, detail);

		String title = detail.getTitle();
		if (StringUtils.isBlank(title)) {
			holder.title.setVisibility(View.GONE);
		} else {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(title);
		}

		holder.userName.setText(detail.getCreator() == null ? "" : detail.getCreator().getName());

		// articleTime is in seconds; the 1000L makes the product a long in milliseconds, so
		// 1,500,000,000 becomes 1,500,000,000,000.
		holder.time.setText(DateUtils.formatTime(detail.getArticleTime() * 1000L));

		final String clip_name = String.format("来自 %1$s", detail.getClipName());
		SpannableString clip_span = new SpannableString(clip_name);
		// The span starts at index 2, right after the two characters of "来自", so the color covers
		// the space and the clip name.
		clip_span.setSpan(new ForegroundColorSpan(adapter.activity.getResources().getColor(R.color.iOS7_a__district)), 2, clip_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.clipSource.setText(clip_span);
		holder.clipSource.setOnClickListener(new ClipClickListener(this, detail));

		// set icon
		if (detail.getCreator() != null && StringUtils.hasContent(detail.getCreator().getAvatar())) {
			ImageLoader.getInstance().displayAvatar(detail.getCreator().getAvatar(), holder.avatar,
					ImageLoader.getAvatarOptions());
		} else {
			holder.avatar.setImageResource(R.drawable.default_avatar_ios7);
		}

		// Without a vote URL the web view is hidden; with one, JavaScript is enabled and the page
		// is loaded with the auth handler's request headers.
		if (TextUtils.isEmpty(detail.getVoteUrl())) {
			holder.webView.setVisibility(View.GONE);
		} else {
			holder.webView.getSettings().setJavaScriptEnabled(true);
			holder.webView.setVisibility(View.VISIBLE);
			holder.webView.initSettings();
			holder.webView.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
				}
			});
			holder.webView.loadUrl(detail.getVoteUrl(), ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders());
		}

		// Agree text and the agree-user strip come from the stat counts; the button icon then
		// reflects whether the current user has already agreed.
		bindAgrees(holder, detail.getStat().getAgrees(), detail.getAgreeUsers(), detail.getStat().getComments());
		if (detail.isAgreed()) {
			holder.agreeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agree_icon_down, 0, 0, 0);
		} else {
			holder.agreeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agree_icon, 0, 0, 0);
		}

		final Article ar = article;
		holder.agreeButton.setOnClickListener(new LikeClickListener(this, holder, detail, ar));

		holder.agreeUsersLayout.setOnClickListener(new AgreeUsersClickListener(this, detail));

		// set comments
		int comments = detail.getStat().getComments();
		if (comments == 0) {
			holder.commentButton.setText("评论");
			holder.commentList.setVisibility(View.GONE);
			holder.moreComments.setVisibility(View.GONE);
		} else {
			holder.commentButton.setText(String.valueOf(comments));
			holder.commentList.setVisibility(View.VISIBLE);
			holder.commentList.setAdapter(adapter.new ArticleCommentAdapter(detail.getComments()));

			if (comments > 3) {
				holder.moreComments.setVisibility(View.VISIBLE);
			} else {
				holder.moreComments.setVisibility(View.GONE);
			}
		}

		holder.commentButton.setOnClickListener(new ArticleRefreshClickListener(this, detail));
		holder.moreComments.setOnClickListener(new ArticleRetryClickListener(this, detail));

		// set share
		int shares = detail.getStat().getShares();
		// Zero shares shows the "分享" label instead of the number.
		if (shares == 0) {
			holder.shareButton.setText("分享");
		} else {
			holder.shareButton.setText(String.valueOf(shares));
		}

		final Article article2 = article;
		// Receives the Article built above, which is null if building it threw.
		holder.shareButton.setOnClickListener(new ArticleShareClickListener(this, article2));

		// Takes the image path when there is no first video. Several images go to the grid and
		// exactly one goes to the square single image with a tap handler for the image list; when
		// a vote URL is present all image views are hidden.
		if (detail.getVideos() == null || detail.getVideos().size() == 0 || detail.getVideos().get(0) == null) {
			holder.videoIcon.setVisibility(View.GONE); // 隐藏视频

			List<String> imageIds = detail.getImageIds();
			if (imageIds != null && imageIds.size() > 0) {
				if (TextUtils.isEmpty(detail.getVoteUrl())) {
					if (imageIds.size() > 1) {
						holder.imageGrid.setVisibility(View.VISIBLE);
						holder.singleImage.setVisibility(View.GONE);
						holder.imageGrid.setAdapter(adapter.new ArticleImagesHolder(imageIds));
					} else {
						holder.imageGrid.setVisibility(View.GONE);
						holder.singleImage.setVisibility(View.VISIBLE);
						holder.imageOverlay.setVisibility(View.GONE);

						ImageLoader.getInstance().displayImageWithOptions(imageIds.get(0), holder.singleImage,
								ImageLoader.getSquareOptions());
						holder.singleImage.setOnClickListener(new ImageListClickListener(this, imageIds));
					}
				} else {
					holder.imageGrid.setVisibility(View.GONE);
					holder.singleImage.setVisibility(View.GONE);
					holder.imageOverlay.setVisibility(View.GONE);
				}
			} else {
				holder.imageGrid.setVisibility(View.GONE);
				holder.singleImage.setVisibility(View.GONE);
			}
		} else {
			// Video path: only the first video is used, its cover image for display and its mp4
			// address for playback.
			String img = detail.getVideos().get(0).getImage();
			final String mp4 = detail.getVideos().get(0).getMp4();
			// Without a vote, the cover is shown in the single-image slot with the video icon on
			// top and the grid hidden.
			if (TextUtils.isEmpty(detail.getVoteUrl())) {
				ImageLoader.getInstance().displayImageWithOptions(img, holder.singleImage,
						ImageLoader.getSquareOptions());

				// Playback is wired only when an mp4 address exists; a tap first reports a video
				// statistic with play type "o" and the same page-type rule as the row click, then
				// starts the preview activity.
				if (!TextUtils.isEmpty(mp4)) {
					holder.singleImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSActionInstrumentation.onClickEventEnter(v, this);
							UserInfo creator = detail.getCreator();

							String playType = "o";
							// 添加统计
							StatisticalUtil.runArticleViewTask(ArticleViewTask.forVideo(playType, StringUtils.equals(creator != null ? creator.getUserId() : "", ZhiyueApplication.getInstance().getZhiyueModel().getUserId()) ? ArticleViewTask.ViewPageType.VIPCENTER_OTHER
									: ArticleViewTask.ViewPageType.USER_ACTIVITYS, detail.getItemId(), ArticleViewTask.kindOfBvoAlt(detail)));

							VideoPreviewActivity.start(adapter.activity, mp4);
							NBSActionInstrumentation.onClickEventExit();
						}
					});
				} else {
					holder.singleImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSActionInstrumentation.onClickEventEnter(v, this);
							NBSActionInstrumentation.onClickEventExit();
						}
					});
				}

				holder.imageGrid.setVisibility(View.GONE);
				holder.singleImage.setVisibility(View.VISIBLE);
				holder.videoIcon.setVisibility(View.VISIBLE);
			} else {
				if (!TextUtils.isEmpty(mp4)) {
					holder.imageGrid.setVisibility(View.GONE);
					holder.singleImage.setVisibility(View.GONE);
					holder.imageOverlay.setVisibility(View.GONE);
					holder.videoOverlay.setVisibility(View.GONE);
					holder.videoIcon.setVisibility(View.GONE);
				} else {
					holder.imageGrid.setVisibility(View.GONE);
					holder.singleImage.setVisibility(View.GONE);
					holder.imageOverlay.setVisibility(View.GONE);
					holder.videoOverlay.setVisibility(View.GONE);
					holder.videoIcon.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Builds a share item with image and opens the share dialog. The subject is the social-share
	 * title when one exists, else the article title when it has content, else "动态".
	 */
	void shareArticle(Article article) {
		List<ImageInfo> imageInfos = article.getContent().getImageInfos();
		String articleSubject = "动态";
		if (article.getSocialShare() != null) {
			articleSubject = article.getSocialShare().getTitle();
		} else {
			if (StringUtils.hasContent(article.getTitle()))
				articleSubject = article.getTitle();
		}
		CommunityItem item = new CommunityShareContentWithImage("", articleSubject, article.getId(),
				article.getItemId(), article.getShareText(), 0, article.getShareUrl(), imageInfos, null,
				ZhiyueApplication.getInstance().getAppConfig().getShareConfig().getShareSource());

		// The first content image, if any, is converted to a URL and used as the share item's
		// image.
		if (imageInfos != null && !imageInfos.isEmpty()) {
			ImageInfo imageInfo = imageInfos.get(0);
			item.setImageUrl(ZhiyueApplication.getInstance().getArticleContentTransform().getImageUrl(imageInfo.getImageId(), imageInfo));
		}

		// The share target list is created on first use and kept on the adapter, so both share
		// methods reuse it.
		if (adapter.shareTargetList == null)
			adapter.shareTargetList = new ShareTargetList(adapter.activity);

		List<ShareChannel> targets = adapter.shareTargetList.getShareTargets();
		// Differs from shareArticleWithRepost only in the item type and in passing 0 where that
		// method passes 3.
		ShareDialogHelper.show(ZhiyueApplication.getInstance(), adapter.activity, adapter.activity.getLayoutInflater(), targets, item, 0, null, null,
				1, false, "", article.getWeiboShareText());
	}

	/**
	 * Zero agrees shows the "点赞" label and hides the agree-user area. Otherwise the count is shown
	 * and 7 is passed to the agree-user view, the same threshold above which the "N人赞过" label is
	 * hidden: 5 agrees shows "5人赞过", 12 hides it.
	 */
	void bindAgrees(ArticleViewHolder holder, int agree, List<AgreeUser> agreeList, int comments) {
		if (agree == 0) {
			holder.agreeButton.setText("点赞");
			holder.agreeUsersLayout.setVisibility(View.GONE);
		} else {
			holder.agreeButton.setText(String.valueOf(agree));
			holder.agreeUsersLayout.setVisibility(View.VISIBLE);

			holder.agreeUsersView.setAgreeUsers(agreeList, agree, 7);
			if (agree > 7) {
				holder.agreeCount.setVisibility(View.GONE);
			} else {
				holder.agreeCount.setVisibility(View.VISIBLE);
				holder.agreeCount.setText(String.format("%1$s人赞过", agree));
			}

		}
	}

	/**
	 * Shares through ArticleShareContent using the article's share title, with the same
	 * first-image and share-target handling as shareArticle.
	 */
	void shareArticleWithRepost(Article article) {
		List<ImageInfo> imageInfos = article.getContent().getImageInfos();
		CommunityItem item = new ArticleShareContent(article.getShareTitle(), article.getId(),
				article.getShareText(), 0, article.getShareUrl(), imageInfos,
				ZhiyueApplication.getInstance().getAppConfig().getShareConfig().getShareSource(), false);

		if (imageInfos != null && !imageInfos.isEmpty()) {
			ImageInfo imageInfo = imageInfos.get(0);
			item.setImageUrl(ZhiyueApplication.getInstance().getArticleContentTransform().getImageUrl(imageInfo.getImageId(), imageInfo));
		}

		if (adapter.shareTargetList == null)
			adapter.shareTargetList = new ShareTargetList(adapter.activity);

		List<ShareChannel> targets = adapter.shareTargetList.getShareTargets();
		ShareDialogHelper.show(ZhiyueApplication.getInstance(), adapter.activity, adapter.activity.getLayoutInflater(), targets, item, 3,
				null, null, 1, false, "", article.getWeiboShareText());
	}

	/**
	 * The block appears only when the category is 9 and the trade type is sell. A sale price of 0
	 * shows "免费", a negative one shows "面议", and any other value is prefixed with "￥". The
	 * struck-through old price is blank when it is 0 or less.
	 */
	private void bindSecondHand(ArticleViewHolder holder, VoArticleDetail detail) {
		if (detail.getCat() != 9) {
			holder.secondHandLayout.setVisibility(View.GONE);
		} else {
			final ArticleBvo.SecondHand secondHand = detail.getSecondHand();
			if (secondHand.getTradeType() == ArticleBvo.SecondHand.TRADE_TYPE_SELL) {
				holder.secondHandLayout.setVisibility(View.VISIBLE);
				holder.oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				if (secondHand.getSalePrice() == 0) {
					holder.salePrice.setText("免费");
				} else if (secondHand.getSalePrice() < 0) {
					holder.salePrice.setText("面议");
				} else {
					holder.salePrice.setText(String.format("￥%1$s", secondHand.getSalePrice()));
				}

				if (secondHand.getOldPrice() <= 0) {
					holder.oldPrice.setText("");
				} else {
					holder.oldPrice.setText(String.format("￥%1$s", secondHand.getOldPrice()));
				}

				// Quality level 0 hides the label; level n reads entry n-1 of the quality_level
				// array, so level 1 shows its first entry.
				if (secondHand.getQualityLevel() == 0) {
					holder.qualityLevel.setVisibility(View.GONE);
				} else {
					holder.qualityLevel.setVisibility(View.VISIBLE);
					holder.qualityLevel.setText(adapter.activity.getResources().getStringArray(R.array.quality_level)[secondHand
							.getQualityLevel() - 1]);
				}
			} else {
				holder.secondHandLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A deleted article only shows a toast; otherwise a view event is logged and the link helper
	 * opens the article by id with caching, passing isScreen through.
	 */
	void openArticle(VoArticleDetail article, boolean isScreen) {
		if (article.isDeleted()) {
			ToastUtils.showToast(adapter.activity,
					"原文已删除，无法查看");
		} else {
			new EventReporter().logView(EventReporter.ActionPage.ME, EventReporter.ActionTarget.DYNAMIC, "", EventReporter.ActionSource.ARTICLE, "",
					article.getId(), "");
			adapter.linkHelper.gotoArticleIdWithCache(article.getId(), true, 0, 0, isScreen);
		}
	}

}
